package com.gallavik.toolbox.spirtechmodule.utils;

import java.math.BigInteger;

/**
 * Conversions between bytes, hex strings, bit strings and bit arrays. Hex is written in upper
 * case; bit arrays and bit strings hold the most significant bit of each byte first.
 */
public class GallavikTools {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) return "";
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX[(bytes[i] >> 4) & 0x0F];
            out[2 * i + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(out);
    }

    /** Throws on null, odd length or a character that is not hex. */
    public static byte[] hexToBytes(String hex) {
        if (hex == null) throw new IllegalArgumentException("null hex string");
        if (hex.length() % 2 != 0) throw new IllegalArgumentException("odd hex length: " + hex);
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) throw new IllegalArgumentException("not hex: " + hex);
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /** Like hexToBytes, an odd length being read with a leading 0. */
    public static byte[] hexToBytes3(String hex) {
        if (hex != null && hex.length() % 2 != 0) hex = "0" + hex;
        return hexToBytes(hex);
    }

    public static String paddWith0(String value, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = value.length(); i < length; i++) sb.append('0');
        return sb.append(value).toString();
    }

    public static String hexaToDec(String hex) {
        return new BigInteger(hex, 16).toString();
    }

    /** The value of a bit string in hex, without leading zeros ("0" for zero). */
    public static String binToHexa(String bin) {
        return new BigInteger(bin, 2).toString(16).toUpperCase();
    }

    public static String hexaToBin(String hex) {
        return new BigInteger(hex.trim(), 16).toString(2);
    }

    public static boolean[] bytesToBitmap(byte[] bytes) {
        boolean[] out = new boolean[bytes.length * 8];
        for (int i = 0; i < out.length; i++) out[i] = ((bytes[i / 8] >> (7 - i % 8)) & 1) == 1;
        return out;
    }

    public static String bitmapToString(boolean[] bits) {
        StringBuilder sb = new StringBuilder(bits.length);
        for (boolean b : bits) sb.append(b ? '1' : '0');
        return sb.toString();
    }
}
