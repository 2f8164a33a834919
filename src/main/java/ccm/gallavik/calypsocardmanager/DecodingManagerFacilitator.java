/*
 * Reads values out of a JSON layout in which each field name maps to an object holding a "Decoded"
 * object with a "Value" entry, plus a "HexVal" string. Each throwing getter rejects a null json
 * with an Exception and otherwise lets org.json report a missing key or wrong type. The overloads
 * that take a default catch any such failure, log it through D.x and return the default instead.
 */
package ccm.gallavik.calypsocardmanager;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import org.json.JSONObject;

public class DecodingManagerFacilitator {

    public static Integer getValueInt(JSONObject json, String index) throws Exception {

        if (json==null)
            throw new Exception("trying to read "+index+" from null json");

        // getInt from org.json accepts a number or a numeric string stored under "Value".
        return json.getJSONObject(index).getJSONObject("Decoded").getInt("Value");
    }

    public static Integer getValueInt(JSONObject json, String index, int defaultVal) {

        try {
            return DecodingManagerFacilitator.getValueInt(json,index);

        } catch (Exception ex) {
            D.x("getValueInt", DecodingManagerFacilitator.class,ex,"non bloquant:");

            return defaultVal;
        }
    }

    public static Long getValueLong(JSONObject json, String index) throws Exception {

        if (json==null)
            throw new Exception("trying to read "+index+" from null json");

        // Long.parseLong reads the string as decimal, so "1234" gives 1234L and a non-numeric
        // string throws NumberFormatException.
        return Long.parseLong(json.getJSONObject(index).getJSONObject("Decoded").getString("Value"));
    }

    public static String getValueString(JSONObject json, String index) throws Exception {

        if (json==null)
            throw new Exception("trying to read "+index+" from null json");

        return json.getJSONObject(index).getJSONObject("Decoded").getString("Value");
    }

    public static String getValueString(JSONObject json, String index, String defaultVal) throws Exception {

        try {
            return DecodingManagerFacilitator.getValueString(json,index);

        } catch (Exception ex) {
            D.x("getValueString", DecodingManagerFacilitator.class,ex);

            return defaultVal;
        }
    }

    public static String getValueStringHex(JSONObject json, String index) throws Exception {

        if (json==null)
            throw new Exception("trying to read "+index+" from null json");

        // HexVal sits directly in the field object, not under "Decoded".
        return json.getJSONObject(index).getString("HexVal");
    }
    public static String getValueStringHex(JSONObject json, String index,String defaultVal) throws Exception {

        try {
            return getValueStringHex(json,index);
        } catch (Exception ex) {

            D.x("getValueStringHex", DecodingManagerFacilitator.class,ex,"non bloquant");
            return defaultVal;

        }

    }
}
