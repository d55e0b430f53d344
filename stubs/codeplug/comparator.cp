RSS CODEPLUG ASTROTAC 3.02
attr.lastUser=RSS SAMPLE
attr.date=12/01/26
attr.comment=Sample AstroTAC comparator codeplug.
header.deviceId=CMP0004567
header.ipAddress=10.1.1.20
header.physicalAddress=0001AF004567
header.application=R020.14.034
header.boot1=R020.14.001
header.boot2=R020.14.002
header.wireline=R020.14.010
form.DHWCFG.0.serial_number=CMP0004567
form.DHWCFG.0.comparator_name=SAMPLE CMP
form.DHWCFG.0.system_type=SMARTZONE
form.DHWCFG.0.simulcast=ENABLED
form.DHWCFG.0.simul_lt_delay=120
