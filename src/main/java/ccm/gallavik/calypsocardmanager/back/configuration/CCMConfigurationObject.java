package ccm.gallavik.calypsocardmanager.back.configuration;

import android.content.Context;
import android.util.Log;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.sPrefs;

import java.util.List;

import org.json.JSONObject;

/**
 * 
 * implement this class to get the information passed by the host app to the backend of the CCM
 * 
 *
 */

public abstract class CCMConfigurationObject {

    /**
     * The four keys below are the preference entries the factories write to and read back from;
     * changing one orphans any value already stored under the old key.
     */
    public static final String AUTH_TOKEN_KEY = "8dfca9080a0c85673821cc718008d6d161549919";
    public static final String SERVER_TYPE_KEY = "96c0e5808f35ed017371e706c44b5b92e53cfef4";
    public static final String URLS_KEY = "5b7b7018cd6e318e70621b9766368ccc671ed454";
    public static final String ADDITIONAL_INFO_KEY = "9ece892e39d4ed938da1b582f404c315af7b0233";
    
    /**
     * Copied from the factory when each instance is built.
     */
    int V = PrivateCCMConfigurationFactory.V;

    /**
     * Shared by create and getInstance; a later create replaces it for every caller.
     */
    private static CCMConfigurationObject mInstance;
    /**
     * create new configuration through the factory matching the server type and keep it as the instance
     * @throws Exception
     */
    public static void create(Context context,
            List<byte[]> aids,
            byte[] environmentData,
            byte[] environmentMask,
            List<String> URLs,
            String serverType,
            String serverAuthenticationToken,
            JSONObject additionalInfo) throws Exception {

        // Picking the factory also stores serverType in preferences, before the factory writes its
        // own entries.
        mInstance = PrivateCCMConfigurationFactory.getFactory(context, serverType).create(aids, environmentData, environmentMask, URLs, serverType, serverAuthenticationToken, additionalInfo);
    }

    /**
     * instance of configuration for this app and server settings
     */

    public static CCMConfigurationObject getInstance(Context context) {

        // Only the first call rebuilds from preferences; later calls return the cached object even
        // if preferences have changed since.
        if (mInstance == null)
            try {
                
                // May be null if no configuration was ever stored.
                String lServerType = sPrefs.getInstance(context).getPrefString(SERVER_TYPE_KEY);
                
                D.c("CCMCONF", Log.INFO, "creating configuration object in getInstance() " + lServerType + " ");
                
                // If this throws, the error is only logged and null is returned, so callers must
                // handle a null configuration.
                mInstance = PrivateCCMConfigurationFactory.getFactory(context, lServerType).create(context);
            } catch (Exception e) {

                D.x("getInstance", CCMConfigurationObject.class, e);
            }

        return mInstance;
    }

    /**
     * return list of targets on which to perform the session.
     */

    abstract public int[] getSelectedTargets();

    /**
     * the target on which to perform the session. 
     */

    abstract public int getCurrentTarget();

    /**
     * provide return array of relevant aids
     */

    abstract public List<byte[]> getAIDs();

    /**
     * provide environment data to help with target selection
     */

    abstract public byte[] getEnvironmentData();

    /**
     * provide environment mask to select correct info in environment data
     */

    abstract public byte[] getEnvironmentMask();

    /**
     * URL used by the card manager
     */

    abstract public String getURL();

    /**
     * Index 0 is what getURL() returns.
     */
    abstract public String getURL(int index);
    
    /**
     * provide typeof server targeted by the configuration
     */

    abstract public String getServerType();

    /**
     * provide authentification token (if host app has one) to use with the SVD
     */

    abstract public String getServerAuthenticationToken();

    /**
     * provide additional information as JSON, to help with specific session setup
     */

    abstract public JSONObject getAdditionalInfo();
}
