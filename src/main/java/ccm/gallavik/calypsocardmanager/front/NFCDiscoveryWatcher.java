package ccm.gallavik.calypsocardmanager.front;

import android.app.Activity;

import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;

import org.json.JSONObject;

/**
 * To be sure there can be multiple implementations of watching NFC discovered objects
 */
public interface NFCDiscoveryWatcher
{
    /**
     * Verbosity level handed to the debug logger by implementations.
     */
    static final int V=4;

    /**
     * kNfcNotActivated and kNfcNotAvailable are separate states, so callers can tell a disabled
     * reader from a missing one.
     */
    static enum NFCReadingState
    {
        kNfcActive
        , kNfcNotActivated
        , kNfcNotAvailable
    }

    interface DiscoveredObject
    {
        int getTargetType();
        Object getDiscoveredNativeObject();
    }

    interface DiscoveryListener
    {
        void onDiscovery(DiscoveredObject discoveredObject, JSONObject additionalData);
    }

    /**
     * Returns data built during discovery process
     * @return Object retrieved from {@link DiscoveredObject} and processed during discovery
     */
    public JSONObject getAdditionalData();


    /**
     * Returns the watcher itself so setup calls can be chained.
     */
    public NFCDiscoveryWatcher setListener(DiscoveryListener listener);
    /**
     * Starts watcher, starts the discovery
     * @throws Exception
     */
    void startWatcher(CCMConfigurationObject oConfiguration, Activity activity) throws Exception;

    /**
     * Stops discovery
     */
    void endWatcher();

    /**
     * Can be queried before or after startWatcher to decide how to prompt the user.
     */
    NFCReadingState getNFCAvailability();
    void onTargetSelectionChanged();
}
