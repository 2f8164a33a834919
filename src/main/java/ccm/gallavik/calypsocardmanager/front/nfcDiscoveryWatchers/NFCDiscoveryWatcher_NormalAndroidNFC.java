/*
 * Watches for NFC tags through Android foreground dispatch and passes them to a DiscoveryListener
 * when their target type is among the configuration's selected targets. startWatcher stores the
 * configuration and builds a broadcast PendingIntent aimed at NFCReceiver_NormalAndroidNFC. It
 * then enables dispatch for the given activity. endWatcher disables dispatch, cancels that
 * PendingIntent and clears the listener. Tags arrive through onNativeTagDiscovered, which maps the
 * tech list to a target type, and errors arrive through onDiscoveryError. The adapter, listener
 * and current instance are static, so all instances share them and the latest constructor or
 * setListener call wins.
 */
package ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.NFCDiscoveryWatcher;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import org.json.JSONObject;

public class NFCDiscoveryWatcher_NormalAndroidNFC implements NFCDiscoveryWatcher
{
    /**
     * Static cache, so every instance shares it.
     */
    private static NfcAdapter nfcAdapter;
    /**
     * Static, so setting a listener on any instance replaces it for all of them, and endWatcher
     * clears it for all of them.
     */
    protected static DiscoveryListener mDiscoveryListener;
    /**
     * Each constructor call replaces this with the newest instance.
     */
    protected static NFCDiscoveryWatcher_NormalAndroidNFC mCurrentInstance;

    protected CCMConfigurationObject mCurrentConfiguration;
    protected Context mContext;
    protected Activity mActivityInForeground;
    protected PendingIntent mPendingIntent = null;

    public NFCDiscoveryWatcher_NormalAndroidNFC(Context aContext)
    {
        // Only the application context is kept, not the given context.
        mContext = aContext.getApplicationContext();
        mCurrentInstance = this;
    }

    /**
     * Linear scan: searchedTarget 2 against {0, 2} gives true. A null array throws in the loop;
     * that exception goes to D.x and the method returns false.
     */
    private boolean isAmong (int searchedTarget, int[] courantes)
    {
        boolean ret = false;

        try
        {
            for (int v : courantes)
            {
                D.c ("AMONG", 4, "candidate target "+v+" VS target "+"target" + " "+searchedTarget +" ");
                ret = ret || (searchedTarget == v);
            }
        }
        catch (Exception e)
        {
            D.x ("isAmong", getClass(), e);
        }

        return ret;
    }

    /**
     * Uses contains rather than equals, so any tech name holding the IsoDep class name matches. A
     * null list throws NullPointerException.
     */
    private boolean hasIsoDep(String[] techList)
    {
        boolean ret = false;
        for (String tech : techList)
            ret = ret || tech.contains("android.nfc.tech.IsoDep");

        return ret;
    }

    private boolean hasMifareUltralight(String[] techList)
    {
        boolean ret = false;

        for (String tech : techList)
            ret = ret || tech.contains("android.nfc.tech.MifareUltralight");

        return ret;
    }

    @Override
    public void endWatcher()
    {
        // Dispatch is disabled only when startWatcher stored an activity. The activity reference
        // is kept afterwards.
        if (mActivityInForeground != null)
            getNFCAdapter().disableForegroundDispatch (mActivityInForeground);

        if (mPendingIntent != null)
            mPendingIntent.cancel();

        // With the listener cleared, later tags and errors are dropped until setListener is called
        // again.
        mDiscoveryListener = null;
    }

    /**
     * Checks MifareUltralight before IsoDep, so a tag listing both gives 2 and one with only
     * IsoDep gives 0. A non-Tag object or a tag with neither tech goes to D.x and returns -1,
     * which both callers treat as unknown and drop.
     */
    protected int extractTargetTypeFromDiscoveredNativeObject (Object nativeObjectDiscovered)
    {
        if (nativeObjectDiscovered instanceof Tag)
        {
            String[] techList = ((Tag) nativeObjectDiscovered).getTechList();

            if (hasMifareUltralight (techList))
                return 2;

            if (hasIsoDep (techList))
                return 0;
        }

        D.x ("extractTargetTypeFromDiscoveredNativeObject", getClass(), new Exception("unknown tech in Tag"));
        return -1;
    }

    @Override
    public JSONObject getAdditionalData()
    {
        return null;
    }

    protected NfcAdapter getNFCAdapter()
    {
        // Android returns null on a device without NFC, in which case the lookup is retried on
        // each call.
        if (nfcAdapter == null)
            nfcAdapter = NfcAdapter.getDefaultAdapter(mContext);

        return nfcAdapter;
    }

    @Override
    public NFCReadingState getNFCAvailability()
    {
        NFCReadingState ret = NFCReadingState.kNfcNotAvailable;
        D.c ("NFCAVAILABILITY", 4, "check NFC availability with normal android hardware");

        // The if-else below is the whole body of this if. Without the NFC feature the result stays
        // kNfcNotAvailable; otherwise it is kNfcActive or kNfcNotActivated, depending on whether
        // the adapter is enabled.
        if (mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC))

            if (getNFCAdapter().isEnabled())
                ret = NFCReadingState.kNfcActive;
            else
                ret = NFCReadingState.kNfcNotActivated;

        return ret;
    }

    ///////////////// methods to transmit the NFC DISCOVERED CONTENT //////////////////
    protected void onDiscoveryError(final int errorCode, final JSONObject todohash2ErrorObj)
    {
        if (mDiscoveryListener != null)
        {
            if (errorCode != -1 && isAmong (errorCode, mCurrentConfiguration.getSelectedTargets ()) )
            {
                D.c ("ONTAGERROR", 4, "listener is available, we will use it to inform SpiCardManager of the error");
                mDiscoveryListener.onDiscovery (new DiscoveredObject()
                {
                    @Override
                    public int getTargetType() { return errorCode; }

                    @Override
                    public Object getDiscoveredNativeObject() {
                        return null;
                    }
                },
                todohash2ErrorObj
                );
            }
        }
    }

    /**
     * For example, a tag with only IsoDep gives 0. If the selected targets are {0, 1}, the
     * listener receives the tag with a null error; if they are {1}, the tag is dropped silently.
     * The log line reads mCurrentConfiguration, so it must be set even when no listener is
     * present.
     */
    protected void onNativeTagDiscovered (final Object source)
    {
        D.c ("ONTAG", 4, "a Tag is discovered. " + source + " We will deduce which tech (target) is used and then warn client SpiCardManager");

        final int targetType = extractTargetTypeFromDiscoveredNativeObject (source) ;
        D.c ("ONTAG", 4, "listener "+ mDiscoveryListener +", targetType "+targetType+", selected targets "+mCurrentConfiguration.getSelectedTargets().length+"  ");
        if (mDiscoveryListener != null)
        {
            if (targetType != -1 && isAmong (targetType, mCurrentConfiguration.getSelectedTargets ()) )
            {
                D.c ("ONTAG", 4, "listener is available, we will use it to inform SpiCardManager of the discovery");
                mDiscoveryListener.onDiscovery (new DiscoveredObject()
                {
                    @Override
                    public int getTargetType()
                    {
                        return targetType;
                    }

                    @Override
                    public Object getDiscoveredNativeObject() {
                        return source;
                    }
                },
                null
                );
            }
        }
    }

    @Override
    public void onTargetSelectionChanged()
    {
        // Rereads the shared configuration, so later checks use the newly selected targets.
        mCurrentConfiguration = CCMConfigurationObject.getInstance (mContext);
    }

    @Override
    public NFCDiscoveryWatcher setListener(DiscoveryListener listener)
    {
        mDiscoveryListener = listener;
        return this;
    }

    @Override
    public void startWatcher(CCMConfigurationObject aConfiguration, Activity activtyWatcherObject)
    {
        mCurrentConfiguration = aConfiguration;

        IntentForBackService intent = new IntentForBackService();
        // The front callback id is 0 and the package is this app's own.
        IntentForBackService prepareIntent  = intent.prepareIntent(mContext, 0, mContext.getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses and updates any matching PendingIntent.
        // FLAG_MUTABLE lets the system add the discovered tag's extras when it fires the intent.
        mPendingIntent = PendingIntent.getBroadcast(mContext, 0, prepareIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        // Android requires this activity to be in the foreground when foreground dispatch is
        // enabled for it.
        mActivityInForeground = activtyWatcherObject;

        // no intent filters and no tech lists: every discovered tag is dispatched
        getNFCAdapter().enableForegroundDispatch (
            mActivityInForeground,
            mPendingIntent,
            null,
            null
        );
    }
}
