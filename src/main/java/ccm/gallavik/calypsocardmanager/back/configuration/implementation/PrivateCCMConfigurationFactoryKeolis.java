/*
 * Builds CCMConfigurationKeolis objects and persists the host app's settings for them in
 * preferences, in the same way as the ACTV factory. The argument-taking create stores server type,
 * URLs, token and additional info, then delegates to create(Context), which reads them back into a
 * new object. Both routes therefore reflect stored state. Each read falls back to an empty or
 * default value and logs the failure instead of throwing.
 */
package ccm.gallavik.calypsocardmanager.back.configuration.implementation;

import android.content.Context;
import android.util.Log;

import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.back.configuration.PrivateCCMConfigurationFactory;
import ccm.gallavik.calypsocardmanager.back.configuration.ServerTypes;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.sPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrivateCCMConfigurationFactoryKeolis extends PrivateCCMConfigurationFactory {

    /**
     * Application context from getFactory; used for all preference reads and writes and handed to
     * the built object.
     */
    private Context appContext;

    public PrivateCCMConfigurationFactoryKeolis(Context context) {

        appContext = context;
    }

    // always reads the URLs entry, whatever the key given
    private List<String> loadStringList(String key)  {
        
        List<String> urls_array = new ArrayList<String>();
        
        try {
            // A missing entry parses as "[]"; a parse failure is logged, and the URLs gathered
            // before it are kept.
            JSONArray urls = new JSONArray(sPrefs.getInstance(appContext).getPrefString(CCMConfigurationObject.URLS_KEY, "[]"));
            
            for (int i=0; i<urls.length(); i++) {
                urls_array.add(urls.getString(i));
            }
            
        } catch (Exception e) {
            D.x("getArray", getClass(), e);
        }
        
        D.c("GETARRAY", Log.INFO, "returning List<String> from prefs " + urls_array + " ");
        
        return urls_array;
    }
    
    /**
     * Serialises the leading String elements only; for example, ["a", "b", null] becomes ["a",
     * "b"].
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
    
    private JSONObject loadJsonObject(String key)  {
        
        JSONObject out = new JSONObject();
        
        try {
            // A missing key defaults to "{}"; malformed text is logged, and an empty object is
            // returned.
            out = new JSONObject(sPrefs.getInstance(appContext).getPrefString(key, "{}"));
        } catch (Exception e) {
            D.x("getJSON", getClass(), e);
        }
        
        D.c("GETJSON", Log.INFO, "returning JSON from prefs " + out + " ");
        
        return out;
    }

    /**
     * The context argument is not used; appContext supplies every read.
     */
    @Override
    public CCMConfigurationObject create(Context context) throws Exception {

        D.c("CONFIGURATION", Log.INFO, "creating configuration for this host app by using sPrefs registere info");
        
        List<String> urls_array = new ArrayList<String>();
        CCMConfigurationKeolis outConfiguration = new CCMConfigurationKeolis();
        JSONObject additionalInfo;
        String serverType;
        String authToken;

        D.c("CONFIGURATION", Log.INFO, "setup info");
        
        // Defaults to SVD_KEOLIS_INELIGIBLE_SIM when no type has been stored.
        serverType = sPrefs.getInstance(appContext).getPrefString(CCMConfigurationObject.SERVER_TYPE_KEY, ServerTypes.SVD_KEOLIS_INELIGIBLE_SIM);
        urls_array = loadStringList(CCMConfigurationObject.URLS_KEY);
        additionalInfo = loadJsonObject(CCMConfigurationObject.ADDITIONAL_INFO_KEY);
        authToken = sPrefs.getInstance().getPrefString(CCMConfigurationObject.AUTH_TOKEN_KEY, "");
        
        D.c("CONFIGURATION", Log.INFO, "populate outConfiguration object with info from host app");
        
        // The token is kept on the object, though CCMConfigurationKeolis reports a fixed token
        // instead.
        outConfiguration.mAuthToken = authToken;
        outConfiguration.mServerType = serverType;
        outConfiguration.mUrls = urls_array;
        outConfiguration.mAdditionalInfo = additionalInfo;
        // The application context is stored, and the object's preference-backed target getters
        // rely on it.
        outConfiguration.mContext = appContext.getApplicationContext();

        return outConfiguration;
    }

    @Override
    public CCMConfigurationObject create(List<byte[]> aids,
                                         byte[] environmentData,
                                         byte[] environmentMask,
                                         List<String> URLs,
                                         String serverType,
                                         String serverAuthenticationToken,
                                         JSONObject additionalInfo) throws Exception {


        // Only these four values are written; the AID and environment arguments are not stored.
        sPrefs.getInstance(appContext).putPrefString(CCMConfigurationObject.SERVER_TYPE_KEY, serverType);
        // A null URL list is stored as "[]".
        sPrefs.getInstance(appContext).putPrefString(CCMConfigurationObject.URLS_KEY, toJsonArray((URLs == null) ? new ArrayList<String>() : URLs).toString());
        sPrefs.getInstance(appContext).putPrefString(CCMConfigurationObject.AUTH_TOKEN_KEY, serverAuthenticationToken);
        // A null additionalInfo is stored as "{}".
        sPrefs.getInstance(appContext).putPrefString(CCMConfigurationObject.ADDITIONAL_INFO_KEY, (additionalInfo == null) ? "{}" : additionalInfo.toString());
                
        // Rebuilds from preferences, so the result matches a later getInstance rebuild for the
        // same stored type.
        return create(appContext);
    }
}
