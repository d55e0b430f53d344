#!/usr/bin/env bash
# Starts Radio Service Software: builds it if needed, prepares its install folder
# (RSS_HOME, default target/install: common.properties naming it, the data and user
# folders, connection.properties for the station stand-in) and runs RssMain there.
# Serial ports reach the station stand-in through RSS_PORTS (default COM1=127.0.0.1:4001);
# RSS_SWDL_IP, if set, is the address software download uses after a SLIP connect
# (front and back port), e.g. the stand-in's FTP address in its namespace (README.md).
set -euo pipefail
root=$(cd "$(dirname "$0")" && pwd)
home=${RSS_HOME:-$root/target/install}
cd "$root"
if [ ! -f target/classpath.txt ] || [ -n "$(find src stubs pom.xml -newer target/classpath.txt -print -quit)" ]; then
    mvn -q -DskipTests compile dependency:build-classpath -DincludeScope=runtime -Dmdep.outputFile=target/classpath.txt </dev/null
fi
mkdir -p "$home/data/temp" "$home/user/archive"
cat > "$home/common.properties" <<PROPERTIES
rss.install_dir=$home
rss.data_dir=$home/data
rss.user_dir=$home/user
os.version=$(uname -r)
PROPERTIES
if [ ! -f "$home/data/connection.properties" ]; then
    cat > "$home/data/connection.properties" <<PROPERTIES
connectionType=serial
deviceType=serial
serial.baudRate=9600
serial.port=COM1
moscad.multiplier=1
modem.phoneNumber=
PROPERTIES
fi
cd "$home"
swdl=()
if [ -n "${RSS_SWDL_IP:-}" ]; then
    swdl=(-Dcss.swdl.frontPortIp="$RSS_SWDL_IP" -Dcss.swdl.backPortIp="$RSS_SWDL_IP")
fi
exec java -Djavax.comm.ports="${RSS_PORTS:-COM1=127.0.0.1:4001}" "${swdl[@]}" \
    -cp "$root/target/classes:$(cat "$root/target/classpath.txt")" rss.gui.shell.RssMain "$@"
