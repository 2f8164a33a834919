/*
 * Adds an emulated card obtained through HCEManager as target 3, on top of the SIM and tag
 * watcher. When a target-selection change includes 3, surpassDiscovery creates a local APDU
 * transceiver and reports it as discovered. If the device is not enrolled and a network is
 * connected, it enrolls first. A failed enrollment, or no network, goes to onDiscoveryError with
 * code 3 and a message under "data". The target mapping checks for a Transceiver before handing
 * other objects to the SIM and tag mapping.
 */
package ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.gallavik.android.hce.calypso.contactlessHandlers.Transceiver;
import com.gallavik.android.hce.calypso.contactlessHandlers.TransceiverType;
import com.gallavik.surpass.api.ApiListener;
import com.gallavik.surpass.api.HCEManager;
import com.gallavik.toolbox.spirtechmodule.utils.D;

import org.json.JSONObject;

public class NFCDiscoveryWatcher_WithSurpass extends NFCDiscoveryWatcher_SIM {

    private static boolean surpassDiscoveryDone = false;

    public NFCDiscoveryWatcher_WithSurpass(Context context) {
        super(context);
    }


    private void surpassDiscovery() {

        D.c("SURPASSDISCOVERY", Log.INFO, "first create the stuff that is supposed to be discovered");

        // Created before enrollment so that the enrollment callback and the already-enrolled
        // branch report the same object; with no network it is created but never reported.
        final Transceiver transceiver = HCEManager.getInstance().getTransceiverFactory().create(mContext, TransceiverType.LOCAL_APDUS, false);

        D.c("SURPASSDISCOVERY", Log.INFO, "then if necessary, enroll the mf before sending the discovery signal");
        // Three cases: not enrolled with a network enrolls first, enrolled reports at once, and
        // not enrolled without a network sends error 3.
        if (!HCEManager.getInstance().isEnrolled(mContext) && isInternetAvailable()) {
            D.c("SURPASSDISCOVERY", Log.INFO, "here we create the surpass virtual card for the first time (enrollment)");
            // Enrollment is asynchronous; discovery happens only when its error code is 0, and any
            // other code becomes error 3 with that code in the message.
            HCEManager.getInstance().enroll(mContext.getApplicationContext(), 0x10, "+6001", new ApiListener() {
                @Override
                public void notifyAnswer(int errorCode, int returnCode, JSONObject answer) {
                    if (errorCode == 0) {
                        D.c("SURPASSDISCOVERY", Log.INFO, "trigger the discovery signal");
                        onNativeTagDiscovered(transceiver);
                    } else {
                        D.c("SURPASSDISCOVERY", Log.INFO, "something went wrong during enrollment. So surpass is not discovered");

                        D.x("notifyAnswer", getClass(), new Exception("we failed to discover surpass bc enrollment failed " + errorCode + " "));

                        JSONObject additionalData = new JSONObject();

                        // JSONObject.put declares JSONException, so the message is set inside a
                        // try; a failure is logged and the error is still sent with whatever the
                        // object holds.
                        try
                        {
                            additionalData.put("data", "we failed to discover surpass bc enrollment failed " + errorCode + " ");
                        }
                        catch(Exception e)
                        {
                            D.x("notifyAnswer", getClass(), e);
                        }

                        onDiscoveryError(3, additionalData);
                    }
                }
            });
        } else if (HCEManager.getInstance().isEnrolled(mContext)) {
            D.c("SURPASSDISCOVERY", Log.INFO, "we are already enrolled, so we trigger the discovery signal");
            onNativeTagDiscovered(transceiver);
        }
        else {
            //nothing triggered, no internet

            JSONObject additionalData = new JSONObject();

            try
            {
                additionalData.put("data", "we failed to discover surpass for the first time because no internet is available");
            }
            catch(Exception e)
            {
                D.x("surpassDiscovery", getClass(), e);
            }

            onDiscoveryError(3, additionalData);
        }


    }


    @Override
    protected int extractTargetTypeFromDiscoveredNativeObject(Object discoveredNativeObject) {
        int targetType = -1;

        // Transceiver objects map to target 3, and this check comes before the parent's Melrodex and
        // tag checks.
        if(discoveredNativeObject instanceof Transceiver) {
            D.c("TAG", Log.INFO, "discovered native object is Melrodex, so we are dealing with a SIM");
            targetType = 3;
        }
        else {
            D.c("TAG", Log.INFO, "discovered native object is not a surpass card, so we delegate to parent, i.e treat it like a Tag or SIM");
            targetType = super.extractTargetTypeFromDiscoveredNativeObject(discoveredNativeObject);
        }

        return targetType;
    }


    /**
     * True only when the connectivity service exists and its active network reports connected; a
     * missing service or no active network gives false.
     */
    public boolean isInternetAvailable() {
        ConnectivityManager cmgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cmgr == null) {
            return false;
        }

        final NetworkInfo netInfo = cmgr.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnected());
    }

    @Override
    public void onTargetSelectionChanged() {
        // The SIM and tag handling runs first.
        super.onTargetSelectionChanged();

        D.c("TARGETSELECTCOMP", Log.INFO, "complementary processing for targetSelect call for TRANSITProject with surpass as possible target");
        D.c("TARGETSELECTCOMP", Log.INFO, "check if targets contains emulated surpass, and if it does, fire immediate discovery");


        int[] selectedTargets = mCurrentConfiguration.getSelectedTargets();

        //activate emulated surpass if necessary
        boolean foundEmulatedSurpass = false;
        for(int target: selectedTargets) {
            if(target == 3)
                foundEmulatedSurpass = true;
        }

        // Each selection change containing 3 runs surpassDiscovery again, so an enrolled device
        // reports the transceiver anew each time; a selection without 3 does nothing here.
        if( foundEmulatedSurpass) {
            D.c("TARGETSELECTCOMP", Log.INFO, "a emulated surpass card is among the selectable targets, let's trigger immediate discovery (through surpassDiscovery)");
            surpassDiscovery();
        }


    }
}
