/*
 * Configuration object for the ACTV server types, populated through its public fields by
 * CCMConfigurationACTVPrivateFactory. Server type, URLs and additional info come from those
 * fields. Targets, the current target, the token and the fiscal number are read from preferences
 * on every call. AIDs, environment data and environment mask are always null.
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

public class CCMConfigurationACTV extends CCMConfigurationObject {

    /**
     * Application context set by the factory; every preference-backed getter needs it.
     */
    public Context mContext;

    public String mServerType;
    public String mAuthToken;
    public JSONObject mAdditionalInfo;

    public List<String> mUrls;
    
    public CCMConfigurationACTV() {

    }


    /**
     * Copies the leading Strings and stops at the first non-String; a null list is logged and
     * yields an empty array.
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
    public int[] getSelectedTargets() {

        int[] targets = null;

        try {

            // Stored as JSON text, read as "[]" if absent. A parse failure returns null; a non-int
            // element leaves its slot and all later slots at 0.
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

        // With two URLs, getURL(1) gives the second and getURL(2) gives "" instead of throwing.
        return ((mUrls != null) && (mUrls.size() -1 >= index) ? mUrls.get(index) : "");
    }

    @Override
    public String getServerType() {

        return mServerType;
    }

    @Override
    public String getServerAuthenticationToken() {

        // Read from preferences on each call, not from mAuthToken.
        return sPrefs.getInstance(mContext).getPrefString(AUTH_TOKEN_KEY, "");
    }

    @Override
    public JSONObject getAdditionalInfo() {

        try {
            
            // Reuses and mutates one object, overwriting fiscalNumber on each call; errors are
            // logged and the object is returned as it stands.
            if (mAdditionalInfo == null) mAdditionalInfo = new JSONObject();
            mAdditionalInfo.put("fiscalNumber", sPrefs.getInstance(mContext).getPrefInt("todoHash:kFiscalNumberKey"));
            
        } catch (Exception e) {
            
            D.x("getAdditionalInfo", getClass(), e);
        }
        
        return mAdditionalInfo;
    }

    @Override
    public String toString() {

        return "{ serverType : " + mServerType + ", URLS : " + toJsonArray(mUrls) + ", token : " + getServerAuthenticationToken() + ", fiscal : " + sPrefs.getInstance(mContext).getPrefInt("todoHash:kFiscalNumberKey") + " } ";
    }
}
