/*
 * Picks the factory that builds configuration objects for a server type, and declares the two ways
 * a factory builds one. The first uses arguments supplied by the host app, which the factory
 * persists; the second uses only what is already stored in shared preferences. getFactory records
 * the server type in preferences before choosing, so a later rebuild through
 * CCMConfigurationObject.getInstance reaches the same factory.
 */
package ccm.gallavik.calypsocardmanager.back.configuration;

import android.content.Context;
import android.util.Log;

import ccm.gallavik.calypsocardmanager.back.configuration.implementation.CCMConfigurationACTVPrivateFactory;
import ccm.gallavik.calypsocardmanager.back.configuration.implementation.PrivateCCMConfigurationFactoryKeolis;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.sPrefs;

import java.util.List;

import org.json.JSONObject;

public abstract class PrivateCCMConfigurationFactory {

    /**
     * Copied into the V field of every CCMConfigurationObject when it is constructed.
     */
    public final static int V = 4;

    public static PrivateCCMConfigurationFactory getFactory(Context appContext, String serverType) {

        D.c("CONFIGURATIONFACTORY", Log.INFO, "creating Factory for configruation object depending on server type " + serverType + " ");
        
        // Stored before the switch, so it is written even when serverType is null, after which the
        // string switch throws NullPointerException.
        sPrefs.getInstance(appContext).putPrefString(CCMConfigurationObject.SERVER_TYPE_KEY, serverType);
        
        switch (serverType) {

            case ServerTypes.ACTV_PALMARI:
            case ServerTypes.ACTV_PAX: {

                return new CCMConfigurationACTVPrivateFactory(appContext.getApplicationContext());
            }
            case ServerTypes.SVD_KEOLIS_INELIGIBLE_SIM:
            case ServerTypes.SVD_KEOLIS_PROD:
            case ServerTypes.SVD_KEOLIS_PREPROD: {

                return new PrivateCCMConfigurationFactoryKeolis(appContext.getApplicationContext());
            }
            case ServerTypes.DUMMY_PLUG: {
                
                //todo: add a different config factory

                return new PrivateCCMConfigurationFactoryKeolis(appContext.getApplicationContext());
            }

            // Any unmatched server type falls back to the Keolis factory, as DUMMY_PLUG does
            // above.
            default:
                return new PrivateCCMConfigurationFactoryKeolis(appContext.getApplicationContext());
        }
    }

    /**
     * store the given configuration and build the configuration object from it
     * @throws Exception 
     */

    abstract public CCMConfigurationObject create(List<byte[]> aids,
                                                  byte[] environmentData,
                                                  byte[] environmentMask,
                                                  List<String> URLs,
                                                  String serverType,
                                                  String serverAuthenticationToken,
                                                  JSONObject additionalInfo) throws Exception;


    /**
     * Rebuilds a configuration only from stored preferences; the implementations shown read
     * through their own stored context rather than this parameter.
     */
    abstract public CCMConfigurationObject create(Context context) throws Exception;
}
