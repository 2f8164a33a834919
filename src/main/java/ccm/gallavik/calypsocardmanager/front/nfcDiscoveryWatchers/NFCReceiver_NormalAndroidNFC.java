/*
 * Receives Android NFC tech or tag discovery broadcasts and passes the tag from EXTRA_TAG to the
 * watcher held in NFCDiscoveryWatcher_NormalAndroidNFC.mCurrentInstance.
 */
package ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import com.gallavik.toolbox.spirtechmodule.utils.D;

public class NFCReceiver_NormalAndroidNFC extends BroadcastReceiver
{

    public static final int V = 2;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        D.c("RECEIVER", V, "phone has detected a tag, we want to intervene there, to warn host app");

        Bundle extras = intent.getExtras();
        String action = intent.getAction();

        D.c("RECEIVER", V, "if there is no extra, there is no need to warn host app");
        // Broadcasts without extras or an action are ignored, and other actions only produce a log
        // line.
        if (extras != null && action != null)
        {
            switch(action)
            {
                case NfcAdapter.ACTION_TECH_DISCOVERED:
                case NfcAdapter.ACTION_TAG_DISCOVERED:

                    D.c("RECEIVER", V, "the tag is practicable, we will notify host app");

                    // A missing extra yields null, which is passed on as it is.
                    Tag tag = extras.getParcelable(NfcAdapter.EXTRA_TAG);


                    // The static instance is read once into a local, so the null check and the
                    // call see the same object; with no instance the tag is dropped.
                    NFCDiscoveryWatcher_NormalAndroidNFC nfcNewDiscoveryWatcher = NFCDiscoveryWatcher_NormalAndroidNFC.mCurrentInstance;
                    if (nfcNewDiscoveryWatcher != null) {
                        nfcNewDiscoveryWatcher.onNativeTagDiscovered(tag);
                    }

                    break;
                default:
                    D.c("SAMPLEAPP", V, "ANOTHER ACTION");
            }
        }

    }
}
