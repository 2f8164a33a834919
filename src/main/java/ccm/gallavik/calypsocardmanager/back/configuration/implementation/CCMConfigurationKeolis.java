/*
 * Configuration object for the Keolis SVD server types, DUMMY_PLUG and any unmatched type,
 * populated through public fields by PrivateCCMConfigurationFactoryKeolis. Server type, URLs and
 * additional info are served from those fields, and targets come from preferences on each call.
 * The token is a fixed string, and AIDs, environment data and environment mask are always null.
 */
package ccm.gallavik.calypsocardmanager.back.configuration.implementation;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.SpiCardConst;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.sPrefs;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CCMConfigurationKeolis extends CCMConfigurationObject {

    /**
     * Set by the factory; getSelectedTargets and getCurrentTarget need it.
     */
    public Context mContext;

    public String mServerType;
    public String mAuthToken;
    public JSONObject mAdditionalInfo;

    public List<String> mUrls;
    
    public CCMConfigurationKeolis() {

    }

    @Override
    public int[] getSelectedTargets() {

        int[] targets = null;

        try {

            // Parsed from JSON text, read as "[]" if absent. A failure returns null, or a partly
            // filled array if an element is not an int.
            JSONArray array = new JSONArray(sPrefs.getInstance(mContext).getPrefString(SpiCardConst.kTargets, "[]"));
            targets = new int[array.length()];

            int i = 0;

            while (i < array.length()) {

                targets[i] = array.getInt(i);
                i++;
            }
        } catch (Exception e) {

            D.x("getSelectedTargets", getClass(), e);
        }

        return targets;
    }

    @Override
    public int getCurrentTarget() {

        return sPrefs.getInstance(mContext).getPrefInt(SpiCardConst.kTarget, 0);
    }

    @Override
    public List<byte[]> getAIDs() {

        return null;
    }

    @Override
    public byte[] getEnvironmentData() {

        return null;
    }

    @Override
    public byte[] getEnvironmentMask() {

        return null;
    }

    @Override
    public String getURL() {
        
        return getURL(0);        
    }
    
    @Override
    public String getURL(int index) {

        // An index past the end returns ""; for example, with one URL, getURL(1) returns "".
        return ((mUrls != null) && (mUrls.size() -1 >= index) ? mUrls.get(index) : "");
    }

    @Override
    public String getServerType() {

        return mServerType;
    }

    @Override
    public String getServerAuthenticationToken() {

        // Constant result; neither mAuthToken nor the stored token is read.
        return "notoken";
    }

    @Override
    public JSONObject getAdditionalInfo() {

        // Returned as loaded by the factory, possibly an empty object, with no fiscal number
        // added.
        return mAdditionalInfo;
    }

    /**
     * Stops at the first non-String element; a null list is logged and gives an empty array.
     */
    private JSONArray toJsonArray(List mArray) {

        JSONArray out = new JSONArray();
        
        int i = 0;

        try {

            while (i < mArray.size()) {

                if (mArray.get(i) instanceof String) {

                    out.put((String) mArray.get(i));
                } else {
                    
                    break;
                }

                i += 1;
            }
        } catch (Exception e) {

            D.x("toArray", getClass(), e);
        }

        return out;
    }
    
    @Override
    public String toString() {

        return "{ serverType : " + mServerType + ", URLS : " + toJsonArray(mUrls) + " } ";
    }
}
