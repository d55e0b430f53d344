package rss.bridge;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.Forms;
import rss.util.RssCoreConstants;
import rss.util.RssCoreErrorCodes;
import rss.util.RssErrorCodes;

/**
 * The RSS core's transfers with the device, over the station's console in its RSS
 * mode: reading and writing the codeplug and wildcard memories (read as hexadecimal
 * bytes, written as Motorola S3 records), the codeplug header, and the hardware facts
 * that validate a hardware configuration form. A station error, a time-out or a
 * cancel is told to the user and leaves the loaded codeplug as it was.
 */
final class DeviceTransfer implements RssCoreConstants, RssErrorCodes
{
    private static Logger log = Logger.getLogger(DeviceTransfer.class.getName());

    private static final String READ_TITLE = "Read Configuration From Device";
    private static final String WRITE_TITLE = "Write Configuration To Device";
    private static final String VALIDATE_TITLE = "Validate Configuration";

    /** Bytes read by one RD command and written by one S3 record. */
    private static final int READ_CHUNK = 1024;
    private static final int RECORD_DATA = 128;

    /** The header and the station commands that give it, in CodeplugHeaderInformation order. */
    private static final String[] HEADER_COMMANDS =
        { "GET STN SN", "GET ADDR IP", "GET ADDR PHYS", "GET FW_VER SC.O", "GET FW_VER BOOT.O", "GET FW_VER BOOT2.O",
          "GET FW_VER WL.O" };

    /** The hardware facts of DSTCG and DHWCFG: form, field, station command. */
    private static final String[][] HARDWARE =
    {
        { Forms.DSTCG, "serial_number", "GET STN SN" },
        { Forms.DSTCG, "station_name", "GET STN NAME" },
        { Forms.DSTCG, "hw_platform", "GET HW_VER" },
        { Forms.DSTCG, "system_type", "GET STN SYS" },
        { Forms.DSTCG, "modulation", "GET TX COMPA" },
        { Forms.DSTCG, "rx_freq_band", "GET RX FREQ_BAND" },
        { Forms.DSTCG, "pa_freq_band", "GET TX FREQ_BAND" },
        { Forms.DSTCG, "rx_freq_band2", "GET RX2 FREQ_BAND" },
        { Forms.DSTCG, "pa_rated", "GET PA ORD_PWR" },
        { Forms.DSTCG, "power_supply", "GET PS RATED_PWR" },
        { Forms.DSTCG, "battery_type", "GET PS BATT_TYPE" },
        { Forms.DSTCG, "wireline", "GET WL PORT_STAT" },
        { Forms.DSTCG, "ref_selection", "GET REF_TYPE" },
        { Forms.DHWCFG, "serial_number", "GET STN SN" },
        { Forms.DHWCFG, "comparator_name", "GET STN NAME" },
        { Forms.DHWCFG, "system_type", "GET STN SYS" },
        { Forms.DHWCFG, "battery", "GET PS BATT_TYPE" },
    };

    private DeviceTransfer()
    {
    }

    /**
     * A failure of a transfer: the code returned and the message the user is told.
     */
    private static class TransferException extends Exception
    {
        private final int m_code;

        TransferException(int code, String message)
        {
            super(message);
            m_code = code;
        }
    }

    /**
     * @return a part of the codeplug as the device's memory holds it
     */
    static byte[] image(Codeplug cp, int part)
    {
        try
        {
            return CodeplugText.write(cp, part).getBytes(BridgeController.CHARSET);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Puts the station in its RSS mode.
     */
    private static void enterRssMode() throws TransferException
    {
        int result = Core.getDevice().changePrompt("DORSS", "RSS:");
        if (result == RssCoreErrorCodes.PASSWORD_INCORRECT)
        {
            throw new TransferException(result, "The Password You Have Entered Does Not Match The Connected Device Password.");
        }
        if (result == RssCoreErrorCodes.MUST_ENTER_PASSWORD)
        {
            throw new TransferException(result, "The Connected Device Is Password Protected. You Must Enter A Valid Password Before You Can Access The Device.");
        }
        if (result != 0 && result != RssCoreErrorCodes.WRONG_PROMPT_RECEIVED)
        {
            throw new TransferException(result, "The station does not answer. Check the connection and the communication settings.");
        }
        // the station echoes commands until told not to; the program's own prompt changes do the same
        send("PCTL -ECHO OFF");
    }

    /**
     * Sends a command to the station in RSS mode.
     *
     * @return the reply's lines, without the prompt
     */
    private static List<String> send(String command) throws TransferException
    {
        Object[] answer = Core.getDevice().sendCommand(command);
        int error = ((Integer) answer[0]).intValue();
        String reply = (answer[1] == null) ? "" : answer[1].toString();
        if (error != 0 || reply.length() == 0)
        {
            throw new TransferException(error != 0 ? error : RssCoreErrorCodes.NO_RESPONSE_FROM_STATION,
                                        "The station did not answer \"" + command + "\".");
        }
        List<String> lines = new ArrayList<String>();
        String[] split = reply.split("[\r\n]+");
        for (int i = 0; i < split.length; i++)
        {
            String line = split[i].trim();
            int failure = line.indexOf("?(");
            if (failure >= 0)
            {
                throw new TransferException(DEVICE_ERROR, "The station refused \"" + command + "\" with the error "
                                            + line.substring(failure) + ".");
            }
            if (line.length() > 0 && !line.equals("RSS:"))
            {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The code a station error is returned with. */
    private static final int DEVICE_ERROR = -1;

    /**
     * @return the value a station query answers: the text after "NAME =" of its reply
     */
    private static String query(String command) throws TransferException
    {
        List<String> lines = send(command);
        for (int i = 0; i < lines.size(); i++)
        {
            String line = lines.get(i);
            int equal = line.indexOf('=');
            if (equal >= 0)
            {
                return line.substring(equal + 1).trim();
            }
        }
        throw new TransferException(DEVICE_ERROR, "The station's answer to \"" + command + "\" is not understood.");
    }

    /**
     * Reads the station's codeplug: its kind, header, codeplug and wildcard memories.
     *
     * @return 0, or an error code
     */
    static int load()
    {
        OutputModuleIf output = Core.getOutput();
        if (Core.getDevice() == null)
        {
            return -1;
        }
        boolean progress = false;
        try
        {
            enterRssMode();
            String hardware = query("GET HW_VER");
            boolean comparator = isComparator(hardware);
            String[] header = new String[HEADER_COMMANDS.length];
            for (int i = 0; i < header.length; i++)
            {
                // a firmware version comes with its TIMESTAMP; the header keeps the version
                header[i] = query(HEADER_COMMANDS[i]).split("\\s+")[0];
            }
            int codeplugSize = Integer.parseInt(query("GET CP SIZE"));
            int wildcardSize = comparator ? 0 : Integer.parseInt(query("GET WC SIZE"));
            output.openProgressBar("Reading the codeplug from the device...");
            progress = true;
            byte[] codeplug = readMemory("CP", codeplugSize, 0, codeplugSize + wildcardSize);
            byte[] wildcard = readMemory("WC", wildcardSize, codeplugSize, codeplugSize + wildcardSize);
            Codeplug cp = CodeplugText.read(new String(codeplug, BridgeController.CHARSET));
            if (wildcard.length > 0)
            {
                CodeplugText.readWildcard(cp, new String(wildcard, BridgeController.CHARSET));
            }
            if (cp.isComparator() != comparator)
            {
                throw new TransferException(DEVICE_TYPE_MISMATCH, "The codeplug in the device is not of the device's kind ("
                                            + hardware + ").");
            }
            for (int i = 0; i < header.length; i++)
            {
                cp.getAttributes().getCodeplugHeaderInformation().set(i, header[i]);
            }
            output.closeProgressBar();
            Core.setCodeplug(cp);
            return 0;
        }
        catch (TransferException e)
        {
            return fail(READ_TITLE, e.getMessage(), e.m_code, progress);
        }
        catch (IOException e)
        {
            return fail(READ_TITLE, "The codeplug read from the device is not valid: " + e.getMessage(), READ_CP_ABORTED,
                        progress);
        }
        catch (NumberFormatException e)
        {
            return fail(READ_TITLE, "The station's memory size is not understood.", READ_CP_ABORTED, progress);
        }
    }

    private static int fail(String title, String message, int code, boolean progress)
    {
        log.error(title + ": " + message + " (" + code + ")");
        if (progress)
        {
            Core.getOutput().closeProgressBar();
        }
        Core.tell(title, message);
        return (code == 0) ? -1 : code;
    }

    /** @return true if the station's GET HW_VER answer names a comparator */
    private static boolean isComparator(String hardware)
    {
        return hardware.equals("ASTROTAC") || hardware.equals("OMNITAC");
    }

    /**
     * Reads a memory (CP or WC) of the given size, in chunks, with progress.
     */
    private static byte[] readMemory(String memory, int size, int done, int total) throws TransferException
    {
        byte[] bytes = new byte[size];
        for (int start = 0; start < size; start += READ_CHUNK)
        {
            int end = Math.min(size, start + READ_CHUNK) - 1;
            List<String> lines = send("RD " + memory + " " + start + " " + end);
            String hex = lines.isEmpty() ? "" : lines.get(0);
            if (hex.length() != 2 * (end - start + 1) || !hex.matches("[0-9A-Fa-f]*"))
            {
                throw new TransferException(READ_CP_ABORTED, "The station's " + memory + " data is not understood.");
            }
            for (int i = 0; i <= end - start; i++)
            {
                bytes[start + i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            Core.getOutput().updateProgressBarPercentage(100 * (done + end + 1) / Math.max(1, total));
        }
        return bytes;
    }

    /**
     * Writes the loaded codeplug to the station; a codeplug from another device is
     * written only if the user confirms, and an IntelliRepeater's start-up channel is
     * asked and set.
     *
     * @return 0, -8 if the user cancelled, or an error code
     */
    static int save()
    {
        Codeplug cp = Core.getCodeplug();
        OutputModuleIf output = Core.getOutput();
        if (cp == null || Core.getDevice() == null)
        {
            return -1;
        }
        Integer startupChannel = null;
        byte[] codeplug;
        byte[] wildcard;
        boolean withWildcard;
        int repeaters;
        synchronized (cp)
        {
            codeplug = image(cp, CodeplugText.CODEPLUG_PART);
            wildcard = image(cp, CodeplugText.WILDCARD_PART);
            withWildcard = !cp.isComparator() && Menu.isShown(cp, Forms.DWCSTATE);
            repeaters = Menu.isShown(cp, Forms.DIRG) ? cp.getForm(Forms.DIRG).getRecords().size() : 0;
        }
        if (repeaters > 0)
        {
            startupChannel = output.popupStartupChannelNumber(1, repeaters);
            if (startupChannel == null)
            {
                Core.tell(WRITE_TITLE, "The codeplug was not written.");
                return BridgeController.DECLINED;
            }
        }
        boolean progress = false;
        try
        {
            enterRssMode();
            String hardware = query("GET HW_VER");
            if (isComparator(hardware) != cp.isComparator())
            {
                throw new TransferException(DEVICE_TYPE_MISMATCH, "The codeplug is not of the connected device's kind ("
                                            + hardware + ").");
            }
            String serial = query(HEADER_COMMANDS[0]);
            String origin = cp.getAttributes().getCodeplugHeaderInformation().getDeviceId();
            if (origin.length() > 0 && !origin.equals(serial)
                && Core.ask(WRITE_TITLE, "This codeplug comes from the device " + origin + "; the connected device is "
                            + serial + ". Write it to this device?", DO_YES_NO) != YES_RESPONSE)
            {
                Core.tell(WRITE_TITLE, "The codeplug was not written.");
                return BridgeController.DECLINED;
            }
            output.openProgressBar("Writing the codeplug to the device...");
            progress = true;
            int total = codeplug.length + (withWildcard ? wildcard.length : 0);
            writeMemory("CP", codeplug, 0, total);
            if (withWildcard)
            {
                writeMemory("WC", wildcard, codeplug.length, total);
            }
            if (startupChannel != null)
            {
                send("SET CHN CUR " + startupChannel);
            }
            output.closeProgressBar();
            Core.tell(WRITE_TITLE, "The codeplug was written to the device.");
            return 0;
        }
        catch (TransferException e)
        {
            return fail(WRITE_TITLE, e.getMessage(), e.m_code, progress);
        }
    }

    /**
     * Writes a memory (CP or WC): a new staging area, its S3 records, then the move
     * into place; on a failure the staging area is dropped.
     */
    private static void writeMemory(String memory, byte[] bytes, int done, int total) throws TransferException
    {
        send("NEW " + memory + " " + bytes.length);
        try
        {
            for (int start = 0; start < bytes.length; start += RECORD_DATA)
            {
                send("WR " + memory + " " + sRecord(bytes, start, Math.min(bytes.length, start + RECORD_DATA)));
                Core.getOutput().updateProgressBarPercentage(100 * (done + start + RECORD_DATA) / Math.max(1, total));
            }
        }
        catch (TransferException e)
        {
            try
            {
                send("STOP " + memory);
            }
            catch (TransferException stop)
            {
                log.error("Unable to stop the " + memory + " write.", stop);
            }
            throw e;
        }
        send("MOVE " + memory);
    }

    /**
     * @return the S3 record of bytes[start..end-1] at address start
     */
    static String sRecord(byte[] bytes, int start, int end)
    {
        int count = 4 + (end - start) + 1;
        StringBuffer record = new StringBuffer("S3");
        int sum = count;
        record.append(hex(count));
        for (int shift = 24; shift >= 0; shift -= 8)
        {
            int b = (start >> shift) & 0xFF;
            sum += b;
            record.append(hex(b));
        }
        for (int i = start; i < end; i++)
        {
            int b = bytes[i] & 0xFF;
            sum += b;
            record.append(hex(b));
        }
        record.append(hex(~sum & 0xFF));
        return record.toString();
    }

    private static String hex(int b)
    {
        return (b < 16 ? "0" : "") + Integer.toHexString(b).toUpperCase();
    }

    /**
     * Fills the hardware configuration fields of DSTCG or DHWCFG from the station's
     * answers; the station has been put in its RSS mode.
     */
    static boolean validateConfiguration(Codeplug cp, Codeplug.FormData form)
    {
        if (Core.getDevice() == null)
        {
            return false;
        }
        List<String> changes = new ArrayList<String>();
        String refused = "";
        try
        {
            for (int i = 0; i < HARDWARE.length; i++)
            {
                if (HARDWARE[i][0].equals(form.getName()))
                {
                    String answer = query(HARDWARE[i][2]);
                    synchronized (cp)
                    {
                        FieldInfo info = FormEngine.fieldInfo(cp, form, HARDWARE[i][1], -1, -1);
                        FieldAttribute attr = form.getMetadata().getFieldAttrByName(HARDWARE[i][1]);
                        String value = matching(info, answer);
                        // a station value goes through the check of a typed value
                        value = (value == null) ? null : FormEngine.check(info, attr, value);
                        if (value == null)
                        {
                            refused += "\n" + FormEngine.refusal(info, attr, answer) + " Not stored.";
                        }
                        else if (!value.equals(info.getValue()))
                        {
                            form.current().set(HARDWARE[i][1], value);
                            changes.add(info.getLabel() + " " + value);
                        }
                    }
                }
            }
        }
        catch (TransferException e)
        {
            fail(VALIDATE_TITLE, e.getMessage(), e.m_code, false);
            return false;
        }
        String updated = changes.isEmpty() ? "" : "Updated from the station: " + changes.toString().replaceAll("[\\[\\]]", "") + ".";
        if (updated.length() + refused.length() == 0)
        {
            updated = "The hardware configuration matches the station.";
        }
        Core.tell(VALIDATE_TITLE, (updated + refused).trim());
        return true;
    }

    /**
     * @return the field's value for a station's answer: the choice list's entry equal
     *         to it or starting with it, or the answer itself for a field without a
     *         choice list; null if none fits
     */
    private static String matching(FieldInfo info, String answer)
    {
        String[] clist = info.getClist();
        if (clist == null || clist.length == 0)
        {
            return answer;
        }
        for (int pass = 0; pass < 2; pass++)
        {
            for (int i = 0; i < clist.length; i++)
            {
                String choice = clist[i].trim().toUpperCase();
                if (pass == 0 ? choice.equals(answer.toUpperCase())
                    : answer.length() > 0 && choice.startsWith(answer.toUpperCase()))
                {
                    return clist[i];
                }
            }
        }
        return null;
    }
}
