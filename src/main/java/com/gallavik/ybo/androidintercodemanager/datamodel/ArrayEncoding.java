/*
 * Rebuilds the card bytes for a record by encoding each model entry, in order, with the
 * FormatEncodingCallback for its format. Each encoded string is left-padded with '0' to the field
 * size and appended to one bit string, which binToHexa turns into hex and
 * GallavikTools.hexToBytes3 turns into bytes. Bitmaps are not treated specially, so every model
 * entry needs a matching record entry.
 */
package com.gallavik.ybo.androidintercodemanager.datamodel;

import android.content.Context;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;
import com.gallavik.ybo.androidintercodemanager.FormatEncodingCallback;
import com.gallavik.ybo.androidintercodemanager.IntercodeManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArrayEncoding {
    
    final static public int V = 8;
    

    /**
     * Reads each field from the "Decoded" object under its name. Any failure, such as a missing
     * entry or an encoded string longer than size, is logged through D.x and the method returns
     * null.
     */
    public static byte[] encodeFromDataOnCard(JSONObject inArrayRecord, JSONArray inBDM, Context context) {
        byte[] returnedArray = null;
        try {
            IntercodeManager aim = IntercodeManager.getInstance(context);
            String textBitmap = "";
            for (int to = 0; to < inBDM.length(); to++) {
                JSONObject currentModel = inBDM.getJSONObject(to);
                String desc = currentModel.getString("name");
                JSONObject inParsedData = inArrayRecord.getJSONObject(desc);
                JSONObject decodedField = inParsedData.getJSONObject("Decoded");
                int size = currentModel.getInt("size");
                String encodingType = currentModel.getString("format");
                FormatEncodingCallback fec = aim.getEncodingFormat(encodingType);
                String encoded = fec.encodeField(decodedField, size, desc);
                D.c("ENCODING", V,"encoding field "+desc+" ");
                if ((encoded.length() > size)){
                    throw new Exception("fatal dev error in encoding at field "+desc+". the encoding format ("+encodingType+") outputted :'"+encoded+"', a string bigger than the model prescribes. Check this encoding format");
                }
                // For example, size 5 and output 101 give 00101; any space inside the encoded
                // string also becomes '0'.
                textBitmap += String.format("%" + (size) + "s", encoded).replace(' ', '0');
            }
            String finalbinarycompiled = binToHexa(textBitmap);
            returnedArray = GallavikTools.hexToBytes3(finalbinarycompiled);
        } catch (Exception e) {
            D.x("encodeFromDataOnCard",ArrayEncoding.class,e);
        }
        return returnedArray;
    }

    /**
     * Right-pads the bits with '0' to a multiple of 8, then converts four bits at a time, so 10
     * bits become 16 bits and 4 hex digits.
     */
    private static String binToHexa(String s) {
        String newBitstringtoDecode = "";
        if (s.length() % 8 != 0) {
            // right-pad with zeros up to the next multiple of 8 bits
            newBitstringtoDecode += String.format("%1$-" + (s.length() + 8 - s.length() % 8) + "s", s).replace(' ', '0');
        } else newBitstringtoDecode = s;
        int length = newBitstringtoDecode.length() / 4;
        String hex = "";
        for (int o = 0; o < length; o++) {
            hex = hex + GallavikTools.binToHexa(newBitstringtoDecode.substring(o * 4, (o + 1) * 4));
        }
        return hex;
    }
}
