package com.melrodex.nfclib.utils;

import java.util.Calendar;
import java.util.Date;

public class Convert {

    /**
     * 1262304000000 ms after the Unix epoch is 2010-01-01 00:00:00.000 UTC, the base for CSN
     * expiration dates.
     */
    public static final long TIMESTAMP_2010_1_1_0H00m00_000 = 1262304000000L;

    /**
     * Converts a byte array to its string representation with 2 characters per byte.
     *
     * @param bytes the byte array
     * @param spaceSeparated <tt>true</tt> to separate bytes with white spaces
     *
     * @return the string representation of the byte array.
     */
    public static String byteArrayToSHex(byte[] bytes, boolean spaceSeparated) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            if (spaceSeparated) {
                sb.append(String.format("%02X ", b));
            } else {
                sb.append(String.format("%02X", b));
            }
        }
        // Removes the trailing space left after the last byte in space-separated mode.
        return sb.toString().trim();
    }

    /**
     * Transforms a string with 2 character per byte into the corresponding byte array.
     *
     * @param value the string value
     *
     * @return the byte array representation of the string.
     */
    public static byte[] sHexToByteArray(String value) {
        if (value == null) {
            return null;
        }
        // remove white spaces
        value = value.replaceAll("\\s","");
        // must start with 0 in case of odd length string
        if (value.length() % 2 != 0) {
            // A leading zero keeps the final digit in the low nibble, so "ABC" becomes "0ABC" and
            // gives {0x0A, 0xBC}. Any non-hex character makes parseInt throw
            // NumberFormatException.
            value = "0".concat(value);
        }
        byte[] data = new byte[value.length()/2];
        for(int index = 0; index < value.length() ; index += 2) {
            String currentValue = value.substring(index, index + 2);
            data[index/2] = (byte) Integer.parseInt(currentValue, 16);
        }
        return data;
    }

    /**
     * Reads the first two bytes as a big-endian unsigned count of 12-hour periods after
     * 2010-01-01. For {0x01, 0x02} that is 258 periods, or 3096 hours. Input shorter than two
     * bytes returns the base itself, and a null array throws.
     */
    public static long getExpirationTimestampFromCSN(byte[] output) {
        long expirationTimestamp = TIMESTAMP_2010_1_1_0H00m00_000;
        if (output.length < 2) {
            return expirationTimestamp;
        }
        // The high byte is shifted first, so the largest count is 65535 periods. Multiplied by 12
        // that is still well within int range.
        int interval = getIntFromUnsignedByte(output[0]) << 8;
        interval |= getIntFromUnsignedByte(output[1]);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(expirationTimestamp));
        calendar.setLenient(true);
        calendar.add(Calendar.HOUR, interval * 12);
        return calendar.getTimeInMillis();
    }

    /**
     * Undoes Java's sign extension, so (byte) 0xFF gives 255 instead of -1.
     */
    private static int getIntFromUnsignedByte(byte b) {
        int value = b;
        if (value < 0) {
            value += 256;
        }
        return value;
    }
}
