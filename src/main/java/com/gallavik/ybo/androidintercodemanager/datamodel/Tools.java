package com.gallavik.ybo.androidintercodemanager.datamodel;

import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bit and hex conversions of the Intercode and Intertic decoders (bit arrays hold the most
 * significant bit of each byte first), and the shape of one decoded field.
 */
public class Tools {

    public static String bytesToHex(byte[] bytes) {
        return GallavikTools.bytesToHex(bytes);
    }

    public static byte[] hexToBytes3(String hex) {
        return GallavikTools.hexToBytes3(hex);
    }

    public static String hexaToDec(String hex) {
        return GallavikTools.hexaToDec(hex);
    }

    public static String binToHexa(String bin) {
        return GallavikTools.binToHexa(bin);
    }

    /** The value of the hex as a bit string, without leading zeros. */
    public static String hexaToBin(String hex) {
        return GallavikTools.hexaToBin(hex);
    }

    public static boolean[] bytesToBitmap(byte[] bytes) {
        return GallavikTools.bytesToBitmap(bytes);
    }

    public static String bitmapToString(boolean[] bits) {
        return GallavikTools.bitmapToString(bits);
    }

    /** The bits in reverse order. */
    public static boolean[] inverse(boolean[] bits) {
        boolean[] out = new boolean[bits.length];
        for (int i = 0; i < bits.length; i++) out[i] = bits[bits.length - 1 - i];
        return out;
    }

    /** One decoded field: its raw hex, its format name and what the format decoded. */
    public static JSONObject buildJSONEntry2(String hex, String format, JSONObject decoded) throws JSONException {
        return new JSONObject().put("HexVal", hex).put("Format", format).put("Decoded", decoded);
    }
}
