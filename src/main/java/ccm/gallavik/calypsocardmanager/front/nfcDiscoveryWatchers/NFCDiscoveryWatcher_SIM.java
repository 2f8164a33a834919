/*
 * Extends the Android tag watcher with a SIM source through the Melrodex library, reported as
 * target 1. When a target-selection change includes 1, initMelrodex creates and binds a Melrodex
 * instance. After an optional eligibility check for serviceId, the bind listener passes that
 * instance to onNativeTagDiscovered. A selection without 1 unbinds it and clears the reference.
 * The melrodex field is the shared state between the synchronous methods and the asynchronous
 * callbacks, which check it before reporting.
 */
package ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.melrodex.nfclib.Callback;
import com.melrodex.nfclib.Melrodex;
import com.melrodex.nfclib.listener.MelrodexListener;
import com.melrodex.nfclib.response.EligibilityCode;
import com.melrodex.nfclib.response.EligibilityResponse;
import com.melrodex.nfclib.response.MelrodexError;

/**
 * Adds SIM discovery through the Melrodex library as target 1 on top of the normal Android tag
 * watcher.
 */
public class NFCDiscoveryWatcher_SIM extends NFCDiscoveryWatcher_NormalAndroidNFC {

    /**
     * Used by the authentication and eligibility calls; reloaded from the configuration on each
     * target-selection change.
     */
    private int serviceId = 0;
    /**
     * Non-null from initMelrodex until endWatcher or a selection without target 1.
     */
    private Melrodex melrodex;

    /**
     * Debug mode is off only when the configured server type equals the one listed constant; any
     * other value turns it on.
     */
    private boolean isDebugMode()
    {
        D.c("DEBUGMODE", Log.INFO, "choosing debugmode false only for prod servers");

        boolean debugMode;
        String serverType = CCMConfigurationObject.getInstance(mContext).getServerType();
        switch(serverType)
        {
            case "9947eb2d0a634b383f2d66278e4f486d552cfd2e":
                debugMode = false;
                break;
            default:
                debugMode = true;
                break;
        }

        return debugMode;
    }

    /**
     * Each call builds a new listener, which reads the melrodex field at callback time rather than
     * capturing it, so its null checks see later clearing.
     */
    private MelrodexListener createMelrodexListener()
    {
        return new MelrodexListener()
        {
            @Override
            public void onMelrodexConnected(boolean connected) {

                // Ignores callbacks that come after endWatcher or a deselection has cleared
                // melrodex.
                if(melrodex == null) {
                    return;
                }

                D.c("WWAYLISTENER", Log.INFO, "connected progress "+connected);
                // Only a false connected value leads on to the authentication query, eligibility
                // check and discovery; true is only logged.
                if(!connected) {
                    boolean isServiceAuthenticated = melrodex.isAuthenticated(serviceId);
                    boolean shouldCheckEligibility = melrodex.shouldCheckEligibility(serviceId);

                    D.c("WWAYLISTENER", Log.INFO, "auth "+isServiceAuthenticated+" SCE "+shouldCheckEligibility);

                    D.c("WWAYLISTENER", Log.INFO, "now connected "+mContext.getPackageName()+" with serviceid "+serviceId);

                    // When eligibility is required, discovery waits for an asynchronous ELIGIBLE
                    // answer; any other code, or a failure, reports nothing.
                    if(shouldCheckEligibility) {
                        melrodex.checkEligibility(new Callback<EligibilityResponse>() {
                            @Override
                            protected void onSuccess(EligibilityResponse eligibilityResponse) {
                                D.c("WWAYLISTENER", Log.INFO, "eligibility call successful");
                                EligibilityCode eligibilityCode = eligibilityResponse.getEligibilityCode();

                                D.c("WWAYLISTENER", Log.INFO, "eligibility answered "+eligibilityCode);

                                // Checked after the round trip because the watcher may have been
                                // ended or deselected while the call was pending.
                                if (melrodex == null) {
                                    return;
                                }

                                if (eligibilityCode == EligibilityCode.ELIGIBLE) {
                                    D.c("WWAYLISTENER", Log.INFO, "we are eligible, so it is fine.");
                                    onNativeTagDiscovered(melrodex);
                                } else {
                                    D.c("WWAYLISTENER", Log.INFO, "we are not eligible");
                                }

                            }

                            @Override
                            protected void onFailure(MelrodexError trace) {
                                // A failure is only logged; no discovery error is raised.
                                String traceMsg = "eligibility call failure. "+trace.getMessage(mContext);
                                D.c("WWAYLISTENER", Log.INFO, "elig failure "+traceMsg+" "+trace);
                            }
                        }, serviceId, mContext.getPackageName());
                    } else {
                        D.c("WWAYLISTENER", Log.INFO, "no eligibility stuff needed "+melrodex);
                        onNativeTagDiscovered(melrodex);
                    }


                }
            }

            @Override
            public void onMelrodexDisconnected() {
                //Bind stopped
                D.c("WWAYLISTENER", Log.INFO, "disconnected");
            }

            @Override
            public void onMelrodexError(MelrodexError melrodexError) {
                //Bind process error
                D.c("WWAYLISTENER", Log.INFO, "melrodex error in binding process");
                String errMsg = melrodexError.getMessage(mContext);
            }
        };
    }

    private void initMelrodex() {
        // An existing Melrodex instance is reported again straight away instead of being bound a
        // second time.
        if(melrodex != null) {
            D.c("WIZWAYINIT", Log.INFO, "melrodex already set");
            onNativeTagDiscovered(melrodex);
            return;
        }

        D.c("WIZWAYINIT", Log.INFO, "melrodex object is not yet created, so we will, and beware of debug mode");
        // The instance is stored before binding, so a second initMelrodex during the bind reports
        // it at once through the early return.
        melrodex = new Melrodex(mContext);
        boolean debugMode = isDebugMode();
        melrodex.setDebugMode(debugMode);

        // An instance already connected at creation is reported at once; otherwise reporting waits
        // for the bind listener.
        if (!melrodex.isConnected()) {
            melrodex.bind(createMelrodexListener());

        } else {
            onNativeTagDiscovered( melrodex );
        }
    }


    public NFCDiscoveryWatcher_SIM(Context context) {
        super(context);
    }


    @Override
    public void endWatcher()
    {
        // The parent watcher is stopped first, then the SIM binding is released.
        super.endWatcher();
        D.c("UNBINDCOMP", Log.INFO, "Unbind Melrodex Agent");

        if (melrodex != null) {
            melrodex.unbind();
            melrodex = null;
        }

    }


    @Override
    protected int extractTargetTypeFromDiscoveredNativeObject(Object discoveredNativeObject) {
        int targetType = -1;

        // Melrodex objects map to target 1; any other object is handled by the parent's tag logic.
        if(discoveredNativeObject instanceof Melrodex) {
            D.c("TAG", Log.INFO, "discovered native object is Melrodex, so we are dealing with a SIM");
            targetType = 1;
        }
        else {
            D.c("TAG", Log.INFO, "discovered native object is not a SIM, so we delegate to parent, i.e treat it like a Tag");
            targetType = super.extractTargetTypeFromDiscoveredNativeObject(discoveredNativeObject);
        }

        return targetType;
    }

    @Override
    public void onTargetSelectionChanged() {
        // The parent's target handling runs before the SIM part.
        super.onTargetSelectionChanged();

        D.c("TARGETSELECTCOMP", Log.INFO, "complementary processing for targetSelect call for TRANSITProject");
        D.c("TARGETSELECTCOMP", Log.INFO, "check if targets contains SIM, and if it does, fire immediate discovery");


        // Read before initMelrodex so that eligibility and authentication calls use the configured
        // service id, which defaults to 0.
        this.serviceId = mCurrentConfiguration.getAdditionalInfo().optInt("serviceIdForTransport", 0);

        int[] selectedTargets = mCurrentConfiguration.getSelectedTargets();


        //activate wizwaylistener if necessary
        boolean foundSIM = false;
        // Scans the whole array, so any occurrence of 1 counts and duplicates are harmless.
        for(int target: selectedTargets) {
            if(target == 1)
                foundSIM = true;
        }

        // Each selection change containing 1 calls initMelrodex, which reports an existing
        // instance again, so repeated changes give repeated discoveries.
        if(foundSIM) {
            D.c("TARGETSELECTCOMP", Log.INFO, "a SIM is among the selectable targets, let's trigger immediate discovery (through melrodexInit)");
            initMelrodex();
        } else {
            D.c("TARGETSELECTCOMP", Log.INFO, "no sim selected");
            // Unbinds and drops the reference, so a bound listener then ignores its callbacks
            // through the null check.
            if (melrodex != null) {
                melrodex.unbind();
            }
            melrodex = null;
        }

    }

    @Override
    public void startWatcher(CCMConfigurationObject configurationObject, Activity activity) {
        // Delegates unchanged; in this class Melrodex binding is started only by
        // onTargetSelectionChanged.
        super.startWatcher(configurationObject, activity);
    }
}
