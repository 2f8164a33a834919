/*
 * Builds the NFC discovery watcher that matches the server type read from the configuration
 * singleton, and logs that choice first.
 */
package ccm.gallavik.calypsocardmanager.front;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.NFCDiscoveryWatcher_NormalAndroidNFC;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.NFCDiscoveryWatcher_SIM;

import com.gallavik.toolbox.spirtechmodule.utils.D;

public class NFCDiscoveryWatcherFactory
{
    public static final int V = 4;

    public static NFCDiscoveryWatcher create(Context context) throws Exception
    {
        final CCMConfigurationObject configuration = CCMConfigurationObject.getInstance(context);

        final String sServerType = configuration.getServerType();

        D.c("DISCOVERYWATCHER", V, "server type "+sServerType+" from configuration "+configuration+" decides what kind of watcher we make");

        // A null server type makes this String switch throw NullPointerException, which create
        // lets through via throws Exception.
        switch (sServerType){
            // Two of the three recognised server-type values share the SIM-based watcher.
            case "ce51d2383010f79688b8e4a12083bb6ae04179af":
            case "9947eb2d0a634b383f2d66278e4f486d552cfd2e":
                return new NFCDiscoveryWatcher_SIM(context);
            case "aa5e781f30d80864c778cb26bfc3ef2e6024355d":
                return new NFCDiscoveryWatcher_NormalAndroidNFC(context);
        }

        // Any unrecognised server type falls through to null, so callers must check the result.
        return null;
    }
}
