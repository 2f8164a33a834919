/*
 * Binds to a separate NFC agent app over a binder interface and forwards the host app's requests
 * to it: eligibility, authentication, APDU exchange, cardlet install, upgrade and delete, and
 * queries on service instances. Each asynchronous request stores its Callback in callbacksArray
 * under the callback's id and passes that id along with the shared nfcAgentCallback stub. The stub
 * finds the callback by id, hands the result to the executor and drops the entry, except for
 * progress events. bind must be called and onServiceConnected must have run before agent calls
 * work; until then most calls report NFC_AGENT_NOT_BOUND or return a default value. When the agent
 * is not installed, eligibility is checked against a web service instead.
 */
package com.melrodex.nfclib;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.LongSparseArray;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.PackageInfoCompat;

import com.melrodex.nfcagent.ActiveServiceEntity;
import com.melrodex.nfcagent.Apdu;
import com.melrodex.nfcagent.Eligibility;
import com.melrodex.nfcagent.FormEntity;
import com.melrodex.nfcagent.INFCAgentCallback;
import com.melrodex.nfcagent.INFCAgentInterface;
import com.melrodex.nfcagent.IdentityCard;
import com.melrodex.nfcagent.SendApduResponse;
import com.melrodex.nfcagent.model.NfcServiceInstance;
import com.melrodex.nfcagent.model.SeType;
import com.melrodex.nfcagent.model.SecureElement;
import com.melrodex.nfclib.helper.PrefsHelper;
import com.melrodex.nfclib.listener.MelrodexListener;
import com.melrodex.nfclib.manager.AuthManager;
import com.melrodex.nfclib.manager.EligibilityManager;
import com.melrodex.nfclib.receiver.CardletOperation;
import com.melrodex.nfclib.receiver.CardletOperationListener;
import com.melrodex.nfclib.receiver.CardletOperationReceiver;
import com.melrodex.nfclib.response.AgentAuthenticationResponse;
import com.melrodex.nfclib.response.ApduResponse;
import com.melrodex.nfclib.response.EligibilityCode;
import com.melrodex.nfclib.response.EligibilityResponse;
import com.melrodex.nfclib.response.MmiAuthenticationResponse;
import com.melrodex.nfclib.response.SendFormResponse;
import com.melrodex.nfclib.response.ServiceNfcInstanceStatus;
import com.melrodex.nfclib.response.MelrodexError;
import com.melrodex.nfclib.utils.MainThreadExecutor;
import com.melrodex.nfclib.ws.CapabilityProfile;
import com.melrodex.nfclib.ws.MelrodexResponse;
import com.melrodex.nfclib.ws.MelrodexServiceHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Entry point class for Melrodex service
 */
@Deprecated
public class Melrodex {
    private static final String TAG = Melrodex.class.getSimpleName();
    /**
     * Package looked up by isNfcAgentInstalled and used in the store path; bind() instead targets
     * the Java package of INFCAgentInterface.
     */
    private static final String NFC_AGENT_PACKAGE_NAME = "com.melrodex.nfcagent";


    /**
     * Preferences key that holds the service id of a cardlet operation started through
     * requestUpgrade, requestInstall or requestDelete; -1 means none is pending. It is written
     * only after the agent accepted the request and is cleared by handleStatusResponse once the
     * status is no longer transitional.
     */
    public static final String CARDLET_OPERATION_IN_PROGRESS = "cardlet_operation_in_progress";
    /**
     * Pending callbacks keyed by Callback.getId(). An entry is put before the agent call and
     * removed by nfcAgentCallback when a final result arrives; progress events leave it in place.
     * A second callback with the same id replaces the first. unbind clears the map without
     * invoking anything.
     */
    private LongSparseArray<Callback> callbacksArray = new LongSparseArray<>();
    /**
     * Every final result and progress event from nfcAgentCallback is delivered through this
     * executor instead of on the binder thread that received it.
     */
    private Executor executor = new MainThreadExecutor();
    /**
     * SIM serial from getSimSerialNumber: empty when no matching SIM is found or the SDK is above
     * Q, otherwise the ICCID without a trailing F. It is pushed to the agent, sent to the web
     * eligibility check and given to CardletOperationReceiver when that receiver is created.
     */
    private String seId;
    /**
     * True only between onServiceConnected and onServiceDisconnected or unbind; checkNfcAgent
     * needs it together with a non-null nfcAgent.
     */
    private boolean connected = false;
    /**
     * Set from the result of bindService and reset on disconnect or unbind, so a later bind() call
     * does not bind a second time while one is pending.
     */
    private boolean binding = false;
    /**
     * Starts false for each instance and changes only through setDebugMode; entryLog prints
     * nothing while it is false.
     */
    private boolean debugMode = false;

    /**
     * When set, internalHasIccCard reports no SIM without querying telephony, which also makes
     * getSimSerialNumber return an empty serial.
     */
    protected boolean ignoreSim = false;

    private INFCAgentInterface nfcAgent;
    private Context context;
    private PrefsHelper prefsHelper;
    private MelrodexListener melrodexListener;
    private CardletOperationReceiver cardletOperationReceiver;

    /**
     * Constructor
     *
     * @param context Application context
     */
    public Melrodex(Context context) {
        entryLog();
        this.context = context;
        prefsHelper = new PrefsHelper(context);
    }

    /**
     * Logs the public method that called it: frame 0 of the new Throwable's stack is entryLog
     * itself, so frame 1 is the caller. Any failure while reading the stack is swallowed so that
     * logging never interrupts the caller.
     */
    private void entryLog() {
        if (!debugMode) return;
        try {
            StackTraceElement[] elems
                    = new Throwable().fillInStackTrace().getStackTrace();
            Log.e(TAG, elems[1].getClassName() + "." + elems[1].getMethodName());
        } catch (Exception e) {
        }
    }

    /**
     * Binder stub passed with every asynchronous request; the agent calls it back on binder
     * threads. Each method looks up the Callback by the request id, and its type parameter is
     * assumed to match the request that registered it.
     */
    private INFCAgentCallback nfcAgentCallback = new INFCAgentCallback.Stub() {

        @Override
        public void onEligibility(final long id, final Eligibility result) throws RemoteException {

            // Late or repeated answers for an id that was already removed find no callback and are
            // dropped.
            final Callback<EligibilityResponse> callback = callbacksArray.get(id);
            if (callback != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Raw integers from the agent are mapped to EligibilityCode and
                        // ServiceNfcInstanceStatus inside the runnable, so the conversion runs on
                        // the executor rather than the binder thread.
                        EligibilityCode eligibilityCode = EligibilityCode.fromCode(result.getResult());
                        ServiceNfcInstanceStatus serviceNfcInstanceStatus = ServiceNfcInstanceStatus.fromCode(result.getStatus());
                        EligibilityResponse eligibilityResponse = new EligibilityResponse(eligibilityCode, serviceNfcInstanceStatus);
                        callback.onSuccess(eligibilityResponse);
                    }
                });
                // Removal happens on the binder thread right after scheduling, before the runnable
                // necessarily runs; the runnable keeps its own reference to the callback.
                callbacksArray.remove(id);
            }
        }

        @Override
        public void onCardIdentity(final long id, final IdentityCard result) throws RemoteException {
            final Callback<AgentAuthenticationResponse> callback = callbacksArray.get(id);
            if (callback != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // A missing identity card is reported as INTERNAL_ERROR; otherwise
                        // AuthManager checks the card locally and the result becomes AUTHENTICATED
                        // or UNAUTHENTICATED, always through onSuccess.
                        if (result == null) {
                            callback.onFailure(MelrodexError.INTERNAL_ERROR);
                        } else {
                            boolean authenticated = AuthManager.authenticateNfcAgent(result);
                            callback.onSuccess(authenticated?
                                    AgentAuthenticationResponse.AUTHENTICATED :
                                    AgentAuthenticationResponse.UNAUTHENTICATED);
                        }
                    }
                });
                callbacksArray.remove(id);
            }
        }

        @Override
        public void onAuthenticateAgent(final long id, final int result) throws RemoteException {
            final Callback<MmiAuthenticationResponse> callback = callbacksArray.get(id);
            if (callback != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // fromCode gives null for a code it does not know, and that case becomes
                        // INTERNAL_ERROR instead of a success.
                        MmiAuthenticationResponse mmiResponse = MmiAuthenticationResponse.fromCode(result);

                        if (mmiResponse != null) {
                            callback.onSuccess(mmiResponse);
                        } else {
                            callback.onFailure(MelrodexError.INTERNAL_ERROR);
                        }
                    }
                });
                callbacksArray.remove(id);
            }

        }

        @Override
        public void onDeclareActive(final long id) throws RemoteException {
            final Callback<Object> callback = callbacksArray.get(id);
            if (callback != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Declaring a service carries no payload, so a new Object only signals
                        // completion.
                        callback.onSuccess(new Object());
                    }
                });
                callbacksArray.remove(id);
            }
        }

        @Override
        public void onError(final long id, final int errorCode) throws RemoteException {
            final Callback<Object> callback = callbacksArray.get(id);
            if (callback != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Error codes are turned into a MelrodexError with fromCode; any pending
                        // request can end here instead of in its typed method.
                        callback.onFailure(MelrodexError.fromCode(errorCode));
                    }
                });
                callbacksArray.remove(id);
            }
        }

        // Intermediate event: the callback stays registered so the final result can still find it.
        // The secure element is rebuilt from the agent's type name and id for each event.
        @Override
        public void onProgress(final long id, final int percentage, final String message, final String seId, final String seType, final int timeLeftOperationEstimationInseconds) throws RemoteException {
            final Callback<Object> callback = callbacksArray.get(id);
            if (callback != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(percentage, message, new SecureElement(SeType.fromName(seType), seId), timeLeftOperationEstimationInseconds);
                    }
                });
            }
        }

        @Override
        public void onApdu(final long id, final List<Apdu> responses) throws RemoteException {
            // Raw type: the result is either a list of Apdu or a list of byte arrays
            final Callback callback = callbacksArray.get(id);
            if (callback != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (responses == null) {
                            callback.onFailure(MelrodexError.INTERNAL_ERROR);
                        } else {
                            // useApdu was set by the method that sent the request: true for
                            // instance-based sends and the SSE calls, which expect List<Apdu>;
                            // false for the byte[] sendApdu, whose result is converted with
                            // toBytes.
                            if (callback.useApdu) {
                                callback.onSuccess(responses);
                            } else {
                                List<byte[]> result = toBytes(responses);
                                callback.onSuccess(result);
                            }
                        }
                    }
                });
                callbacksArray.remove(id);
            }
        }

        @Override
        public void onSendForm(final long id, final int result) {
            final Callback<SendFormResponse> callback = callbacksArray.get(id);
            if (callback != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The result code is converted with SendFormResponse.fromCode and passed
                        // on without a null check.
                        SendFormResponse sendFormResponse = SendFormResponse.fromCode(result);
                        callback.onSuccess(sendFormResponse);
                    }
                });
                callbacksArray.remove(id);
            }
        }

        @Override
        public void onInstall(final long id, final int result) throws RemoteException {
            final Callback<ServiceNfcInstanceStatus> callback = callbacksArray.get(id);
            if (callback != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // A code that is not a known status is treated as an error code, logged
                        // and mapped through MelrodexError.fromCode.
                        ServiceNfcInstanceStatus status = ServiceNfcInstanceStatus.fromCode(result);
                        if (status != null) {
                            callback.onSuccess(status);
                        } else {
                            Log.e(TAG, "INSTALL FAILED WITH CODE " + result);
                            callback.onFailure(MelrodexError.fromCode(result));
                        }
                    }
                });
                callbacksArray.remove(id);
            }
        }

        // Receives change notifications registered by registerInstancesListener. The serviceId is
        // matched directly against the keys of listeners, which addServiceInstancesListener stores
        // as five-digit ids. The instance list is fetched synchronously on the binder thread, then
        // all listeners for that id are notified on a new background thread, not through the
        // executor.
        @Override
        public void onServiceIntancesChanged(final int serviceId) {
            final List<ServiceInstancesListener> svcRegistry = listeners.get(serviceId);

            // Services that nobody listens to are ignored, so no agent query is made for them.
            if (svcRegistry == null || svcRegistry.isEmpty()) return;

            final List<MelrodexServiceInstance> instances = MelrodexServiceInstance.fromList(getInstancesForService(serviceId), Melrodex.this, false);
            new Thread(new Runnable() {
                public void run() {
                    for (ServiceInstancesListener listener : svcRegistry) {
                        listener.onInstancesChanged(instances);
                    }
                }
            }).start();
        }
    };

    /**
     * Called from onServiceConnected after nfcAgent is set; a failure is only logged, so the other
     * agent features still work without change notifications.
     */
    private void registerInstancesListener() {
        try {
            nfcAgent.addServiceInstancesListener(nfcAgentCallback, 0);
        } catch (RemoteException e) {
            Log.e(TAG, "onServiceConnected: failed to register serviceInstancesChanged callback", e);
        }
    }

    /**
     * onServiceConnected sets nfcAgent and connected first because each following step uses them:
     * registerInstancesListener and setSimInAgent call the agent, and
     * checkCardletOperationInProgress goes through checkNfcAgent. The listener's
     * onMelrodexConnected is not called here but by checkCardletOperationInProgress, once the
     * pending-operation state is known.
     */
    private ServiceConnection connection = new ServiceConnection() {

        // Service connected callback
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            nfcAgent = INFCAgentInterface.Stub.asInterface(iBinder);
            connected = true;
            registerInstancesListener();
            setSimInAgent();
            checkCardletOperationInProgress();
        }

        // Service disconnected callback
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Resetting binding lets a later bind() call bindService again; pending callbacks stay
            // in callbacksArray.
            binding = false;
            nfcAgent = null;
            connected = false;

            if (melrodexListener != null)
                melrodexListener.onMelrodexDisconnected();
        }
    };

    /**
     * Map (ServiceId, list of listeners for this service)
     */
    Map<Integer,List<ServiceInstancesListener>> listeners = new HashMap<>();

    /**
     * Listens for SIM_STATE_CHANGED and reads the state from the "ss" extra. Only ABSENT, READY
     * and LOADED trigger setSeId, which re-reads the serial and pushes it to the agent; other
     * states and a missing extra are ignored.
     */
    private class SimStateChangeReceiver extends BroadcastReceiver {
        private static final String EXTRA_SIM_STATE = "ss";
        private static final String TAG = "Melrodex";

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String simState = bundle.getString(EXTRA_SIM_STATE);
            if(simState == null)
                return;

            switch(simState) {
                case "ABSENT":
                case "READY":
                case "LOADED":
                    Log.i(TAG, "SIM " + simState);
                    setSeId();
            }
        }
    }

    private SimStateChangeReceiver simStateChangeReceiver = new SimStateChangeReceiver();

    /**
     * Unregisters first so that repeated bind() calls do not leave the same receiver registered
     * twice; the exception Android throws when it was never registered is swallowed.
     */
    private void registerSimChangeReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.SIM_STATE_CHANGED");
        try {
            context.unregisterReceiver(simStateChangeReceiver);
        }
        catch(Exception e) {
        }
        context.registerReceiver(simStateChangeReceiver, intentFilter);
    }

    /**
     * Exceptions are swallowed so that unbind works even when bind was never called and the
     * receiver is not registered.
     */
    private void unregisterSimChangeReceiver(Context context) {
        if(simStateChangeReceiver != null) {
            try {
                context.unregisterReceiver(simStateChangeReceiver);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Decides what to pass to onMelrodexConnected once connected. With no stored operation (-1) it
     * passes false right away. Otherwise it asks the agent for the status of the stored service
     * for this package; handleStatusResponse decides on success, and a failed query reports true.
     */
    private void checkCardletOperationInProgress() {

        int serviceNfcId = prefsHelper.getInt(CARDLET_OPERATION_IN_PROGRESS, -1);

        if (serviceNfcId != -1) {
            getServiceNfcInstanceStatus(new Callback<ServiceNfcInstanceStatus>() {
                @Override
                protected void onSuccess(ServiceNfcInstanceStatus serviceNfcInstanceStatus) {
                    handleStatusResponse(serviceNfcInstanceStatus);
                }

                @Override
                protected void onFailure(MelrodexError error) {
                    if (melrodexListener != null) melrodexListener.onMelrodexConnected(true);
                }
            }, serviceNfcId, context.getPackageName());
        } else {
            if (melrodexListener != null) melrodexListener.onMelrodexConnected(false);
        }
    }

    /**
     * The five transitional states keep the stored id and report true. Any other status sets the
     * key back to -1 and reports false. For example RETRY_DELETE keeps the key, while a status
     * outside the case list clears it.
     */
    private void handleStatusResponse(ServiceNfcInstanceStatus serviceNfcInstanceStatus) {
        switch (serviceNfcInstanceStatus) {
            case DEPLOYEMENT_IN_PROGRESS:
            case DELETING:
            case RETRY_INSTALL:
            case DELETING_FOR_UPGRADE:
            case RETRY_DELETE:
                if (melrodexListener != null) melrodexListener.onMelrodexConnected(true);
                break;
            default:
                prefsHelper.putInt(CARDLET_OPERATION_IN_PROGRESS, -1);

                if (melrodexListener != null) melrodexListener.onMelrodexConnected(false);
                break;
        }
    }

    /**
     * The receiver is built once, with the seId current at that moment, and registered for the
     * agent's progress and failure actions; later calls only swap its listener. A null listener
     * changes nothing. Because buildFailedRequestIntent uses the same failure action, local
     * failures reach the same listener.
     */
    private void registerCardletOperationReceiver(CardletOperationListener cardletOperationListener) {
        if (cardletOperationListener != null) {
            if (cardletOperationReceiver == null) {
                cardletOperationReceiver = new CardletOperationReceiver(context, cardletOperationListener, seId);
                IntentFilter intentFilter = new IntentFilter("com.melrodex.nfcagent.ACTION_OPERATION_PROGRESS");
                intentFilter.addAction("com.melrodex.nfcagent.ACTION_OPERATION_FAILED");
                context.registerReceiver(cardletOperationReceiver, intentFilter);
            } else {
                cardletOperationReceiver.setCardletOperationListener(cardletOperationListener);
            }

        }
    }

    /**
     * Helper method to attach a CardletOperationListener without binding to NFC Agent.
     *
     * @param cardletOperationListener CardletOperationListener instance.
     */
    public void setCardletOperationListener(CardletOperationListener cardletOperationListener) {
        entryLog();
        registerCardletOperationReceiver(cardletOperationListener);
    }

    /**
     * Helper method to know the bound state
     *
     * @return bound state
     */
    public boolean isConnected() {
        return this.connected;
    }

	/**
	 * Errors go only to the bound MelrodexListener and are dropped when none is set, for example
	 * after unbind.
	 */
	private void onError(MelrodexError error) {
        if (melrodexListener != null) {
            melrodexListener.onMelrodexError(error);
        }
    }

    /**
     * Method to bind your application to the Melrodex Agent
     *
     * @param melrodexListener an instance of your MelrodexListener
     * @return bound status
     */
    public boolean bind(MelrodexListener melrodexListener) {
        entryLog();

        // The listener is stored before the checks so that a preBindChecks error and later
        // connection events reach it; the SIM receiver is registered even when the checks fail.
        this.melrodexListener = melrodexListener;
        registerSimChangeReceiver(context);

        return bind();
    }

    /**
     * Synchronized so two threads cannot both call bindService. The intent's action is the
     * interface's class name and its package is the interface's Java package. When bindService
     * returns false, binding stays false and the next call tries again.
     */
    private synchronized boolean bind() {
        boolean okToBind = preBindChecks();
        if (!okToBind) return true;
        if (!binding) {
            Intent agentIntent = new Intent(INFCAgentInterface.class.getName());
            agentIntent.setPackage(INFCAgentInterface.class.getPackage().getName());
            return binding = context.bindService(agentIntent, connection, Context.BIND_AUTO_CREATE);
        }
        return true;
    }

    private void startMelrodexService() {
        entryLog();

        Intent melrodexServiceIntent = new Intent("com.melrodex.nfcagent.MainService.START");
        melrodexServiceIntent.setPackage("com.melrodex.nfcagent");
        ContextCompat.startForegroundService(context, melrodexServiceIntent);
    }

    /**
     * Runs the checks in order and stops at the first failure, which is reported through onError
     * before returning false: NFC with OpenMobileAPI (ELIGIBILITY_ERROR), SDK level
     * (ANDROID_VERSION_INCOMPATIBLE), internalHasSE (NO_SE_FOUND), agent installed
     * (NFC_AGENT_NOT_INSTALLED), then setSeId (MISSING_PERMISSION). For example, with NFC present
     * and the agent missing, setSeId is never reached and the listener gets
     * NFC_AGENT_NOT_INSTALLED. setSeId comes last because it also stores the serial and pushes it
     * to the agent.
     */
    private boolean preBindChecks() {
        return isNfcAvailable() && hasOpenMobileAPI()?
                isAndroidVersionSufficient()?
                        internalHasSE()?
                            isNfcAgentInstalled()?
                            setSeId()?
                            true:
                                onErrorReturnFalse(MelrodexError.MISSING_PERMISSION):
                                onErrorReturnFalse(MelrodexError.NFC_AGENT_NOT_INSTALLED):
                                onErrorReturnFalse(MelrodexError.NO_SE_FOUND):
                            onErrorReturnFalse(MelrodexError.ANDROID_VERSION_INCOMPATIBLE):
                        onErrorReturnFalse(MelrodexError.ELIGIBILITY_ERROR);
    }

    /**
     * Always true, so the NO_SE_FOUND branch of preBindChecks and the fallbacks in hasIccCard
     * always resolve to true.
     */
    private boolean internalHasSE() { return true; }

    /**
     * Lets preBindChecks report an error and yield false inside a single conditional expression.
     */
    private boolean onErrorReturnFalse (MelrodexError error){
        onError(error);
        return false;
    }

    /**
     * Method to unbind your application from the Melrodex Agent
     */
    public void unbind() {
        // The SIM receiver is always removed; the connection state is reset only when an agent is
        // held, and pending callbacks are discarded without being called. The cardlet receiver is
        // unregistered and nulled, so the next registration creates a new one with the seId
        // current at that time.
        entryLog();

        unregisterSimChangeReceiver(context);
        if (connection != null && nfcAgent != null) {
            context.unbindService(connection);
            nfcAgent = null;
            melrodexListener = null;
            binding = false;
            connected = false;
            callbacksArray.clear();
        }

        if (cardletOperationReceiver != null)
            context.unregisterReceiver(cardletOperationReceiver);

        cardletOperationReceiver = null;
    }

    /**
     * Checks NFC availability
     *
     * @return is NFC available
     */
    public boolean isNfcAvailable() {
        entryLog();

        return EligibilityManager.isNfcAvailable(context);
    }

    /**
     * Checks if OpenMobileAPI is present
     *
     * @return is OpenMobileAPI present
     */
    public boolean hasOpenMobileAPI() {
        entryLog();
        return EligibilityManager.hasOpenMobileAPI(context);
    }

    /**
     * Returns if software version is compatible
     *
     * @return is software version is compatible
     */
    public boolean isAndroidVersionSufficient() {
        entryLog();
        // Devices below Jelly Bean are reported as incompatible by preBindChecks and the
        // eligibility checks.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * Checks if the phone has a correct SIM card
     *
     * @return does the phone has a correct SIM card
     */
    public boolean hasIccCard() {
        // Without an installed and bound agent, it returns internalHasSE, which is always true.
        // Otherwise the agent's code decides: above 1 means true, below 0 means false; 0, 1 or a
        // remote failure fall back to internalHasSE. The agent is asked a second time when the
        // first answer is not above 1. For example, an answer of 1 ends in true.
        entryLog();

        if (!isNfcAgentInstalled() || !checkNfcAgent())
            return internalHasSE();

        try {
            if (nfcAgent.hasIccCard() > 1)
                return true;
            if (nfcAgent.hasIccCard() < 0)
                return false;
        } catch (RemoteException ignore) {
        }

        return internalHasSE();
    }

    /**
     * Checks if the phone has a correct SIM card (locally)
     *
     * @return does the phone has a correct SIM card
     */
    protected boolean internalHasIccCard() {

        // Above N_MR1 the SIM must also be READY in slot 0; older versions only need hasIccCard. A
        // SIM counts only when its operator code is one of the listed codes, so any other SIM
        // gives false.
        if (ignoreSim)
            return false;

        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean result = false;

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            result = manager.hasIccCard() && manager.getSimState(0) == TelephonyManager.SIM_STATE_READY;
            // Only writes log messages about slot 1; result is not changed.
            checkSimSlot2(manager);
        } else {
            result = manager.hasIccCard();
        }
        if (result) {
            String networkOperator = manager.getSimOperator();
            return isOrangeSimCard(networkOperator);
        }

        return false;
    }

    // Only logs about a SIM in slot 2; that slot is never used.
    private void checkSimSlot2(TelephonyManager manager) {
        // Slot 1 matters only from O upward and only when it is READY.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1)
            return;
        if (manager.getSimState(1) != TelephonyManager.SIM_STATE_READY)
            return;

        // When both slots are ready only a warning is logged; otherwise the default operator code
        // is checked so that a matching SIM in the second slot can be reported in the log.
        if (manager.getSimState(0) == TelephonyManager.SIM_STATE_READY)
            Log.w(TAG, "DUAL SIM: the SIM present in SLOT 2 will be ignored!");
        else {
            // Just try to inform the user from the logs.
            String networkOperator = manager.getSimOperator();
            if (isOrangeSimCard(networkOperator))
                Log.e(TAG, "AN ORANGE SIM IS PRESENT IN SIM SLOT 2, switch to SLOT1 to use it!");
        }
    }

    /**
     * Exact string match against the five operator codes; any other value, including an empty one,
     * gives false.
     */
    private boolean isOrangeSimCard(String networkOperator) {
        switch (networkOperator) {
            case "20800":
            case "20801":
            case "20802":
            case "20829":
            case "20891":
                return true;
        }
        return false;
    }

    /**
     * Gets NFC Agent version
     *
     * @return NFC version
     */
    public String getNfcAgentVersion() {
        // Returns null when no agent is held or the remote call fails; the connected flag is not
        // checked.
        entryLog();

        String result = null;
        if (nfcAgent != null) {
            try {
                result = nfcAgent.getVersion();
            } catch (RemoteException e) {
                Log.e(TAG, "getNfcAgentVersion: ", e);
            }
        }
        return result;
    }

    /**
     * Gets if NFC Agent package is present
     *
     * @return NFC package is present
     */
    public boolean isNfcAgentInstalled() {
        // A minimum version of 0 accepts any installed version of the agent.
        return isNfcAgentInstalled(0);
    }

    /**
     * Compares the agent's long version code against minVersionCode. When the package is not
     * found, the stored authentication preferences are cleared before returning false, so every
     * caller of isNfcAgentInstalled, including checkEligibility, can trigger that reset.
     */
    protected boolean isNfcAgentInstalled(int minVersionCode) {

        int flags =  PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES;
        PackageManager packageManager = context.getPackageManager();

        try {
            PackageInfo packageInfo =
                    packageManager.getPackageInfo(NFC_AGENT_PACKAGE_NAME, flags);
            return PackageInfoCompat.getLongVersionCode(packageInfo) >= minVersionCode;
        } catch (PackageManager.NameNotFoundException ignore) {
        }

        AuthManager.clearAuthPrefs(context);
        Log.w(TAG, "Melrodex Nfc Agent not present!");
        return false;

    }

    /**
     * Builds the store query with this app as the referrer, for example host package
     * com.example.app gives
     * details?id=com.melrodex.nfcagent&referrer=utm_source%3Dcom.example.app, because Uri.encode
     * escapes the equals sign.
     */
    private String makeMelrodexStorePath() {
        return String.format("details?id=%s&referrer=%s", NFC_AGENT_PACKAGE_NAME, Uri.encode("utm_source=" + context.getPackageName()));
    }
    protected Intent getMelrodexAgentInstallIntent() {
        String path = makeMelrodexStorePath();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + path));
        // NEW_TASK is needed because the intent may be started from a plain Context rather than an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Opens the StoreApplication to install the NFC Agent Application
     * If no PlayStore app found (ActivityNotFoundException) tries to open Nfc Agent from the web
     */
    public void openStore(Activity activity, int activityRequestCode) {
        // Tries the store app's market: scheme first; if no activity can handle it, it opens the
        // store web page with the same path. With an activity, the result is returned to it under
        // activityRequestCode; without one, the intent is started from the stored context.
        entryLog();

        try {
            Intent intent = getMelrodexAgentInstallIntent();
            if(activity != null)
                activity.startActivityForResult(intent, activityRequestCode);
            else
                context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            String path = makeMelrodexStorePath();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + path));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if(activity != null)
                activity.startActivityForResult(intent, activityRequestCode);
            else
                context.startActivity(intent);
        }
    }

    /**
     * Opens the StoreApplication to install the NFC Agent Application
     * If no PlayStore app found (ActivityNotFoundException) tries to open Nfc Agent from the web
     */
    public void openStore() {
        // Starts the store from the stored context, so no result is delivered to the caller.
        openStore(null, 0);
    }

    /**
     * Gets if NFC Agent is authenticated for the serviceNfcId
     *
     * @return is NFC Agent authenticated
     */
    public boolean isAuthenticated(int serviceNfcId) {
        // Returns false when no agent is held or the remote call fails, which looks the same to
        // the caller as an unauthenticated agent.
        entryLog();

        boolean result = false;
        if (nfcAgent != null) {
            try {
                result = nfcAgent.isAuthenticated(serviceNfcId);
            } catch (RemoteException e) {
                Log.e(TAG, "isAuthenticated: ", e);
            }
        }
        return result;
    }

    /**
     * Checks eligibility for the service
     *
     * @param callback Callback to monitor the progress of this call
     * @param serviceId  ServiceId to check for eligibility
     * @param oasisToken Partner oasis token
     */
    public void checkEligibility(Callback<EligibilityResponse> callback,
                                 int serviceId, String oasisToken) {
        // The route depends only on whether the agent package is installed, not on whether it is
        // bound; an installed but unbound agent ends in NFC_AGENT_NOT_BOUND.
        entryLog();

        if (isNfcAgentInstalled()) {
            checkEligibilityViaNfcAgent(callback, serviceId, oasisToken);
        } else {
            checkEligibilityViaNfcLibInternal(callback, serviceId, oasisToken);
        }
    }

    /**
     * Checks eligibility for the service
     *
     * @param callback Callback to monitor the progress of this call
     * @param serviceId  ServiceId to check for eligibility
     * @param oasisToken Partner oasis token
     */
    public void checkEligibilityViaNfcLib(Callback<EligibilityResponse> callback,
                                 int serviceId, String oasisToken) {
        // Delegates to checkEligibility, so it still goes through the agent whenever the agent is
        // installed.
        entryLog();

        checkEligibility(callback, serviceId, oasisToken);
    }

    /**
     * Keeps the first five decimal digits of the id, for example 123456789 gives 12345. Ids with
     * fewer than five characters make substring throw and give -1. A negative id keeps its sign,
     * for example -1234567 gives -1234.
     */
    private int getServiceNfcId(int serviceId) {
        try {
            String serviceIdStr = String.valueOf(serviceId);
            return Integer.parseInt(serviceIdStr.substring(0, 5));
        } catch (Exception ignore) {

        }

        return -1;
    }

    /**
     * Method to call checkEligibility directly via NFCLibrary without depending on NFCAgent.
     *
     * @param serviceId  ServiceId to check for eligibility
     * @param oasisToken Partner oasis token
     */
    protected void checkEligibilityViaNfcLibInternal(Callback<EligibilityResponse> callback,
                                                     int serviceId, String oasisToken) {
        // Direct web check used when the agent is missing. The environment checks match the agent
        // path, but a SIM only requires a successful setSeId when internalHasIccCard finds one.
        // Results arrive through Retrofit's callback rather than the executor.
        entryLog();
        if (!isNfcAvailable() || !hasOpenMobileAPI()) {
            callback.onFailure(MelrodexError.ELIGIBILITY_ERROR);
            return;
        }

        if (!isAndroidVersionSufficient()) {
            callback.onFailure(MelrodexError.ANDROID_VERSION_INCOMPATIBLE);
            return;
        }

        boolean hasSim = internalHasIccCard();
        if(hasSim && !setSeId()) {
            callback.onFailure(MelrodexError.MISSING_PERMISSION);
            return;
        }

        int serviceNfcId = getServiceNfcId(serviceId);

        // Rejects the -1 from getServiceNfcId and negative prefixes; for example serviceId 4321
        // has no five-digit prefix and fails with PF_SERVICE_NFC_UNAVAILABLE.
        if (serviceNfcId < 10000) {
            callback.onFailure(MelrodexError.PF_SERVICE_NFC_UNAVAILABLE);
            return;
        }

        // The service holder must be initialised with a context before getService is used.
        MelrodexServiceHolder.init(context);

        String androidId = Settings.Secure
                .getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);

        // The capability profile is built with the same hasSim result that decided whether setSeId
        // was required, and seId may be empty when no SIM was found.
        CapabilityProfile capabilityProfile = new EligibilityManager().getCapabilityProfile(context, hasSim);

         MelrodexServiceHolder.getService()
                .checkEligibility(oasisToken, serviceNfcId, androidId, seId, false, capabilityProfile)
                .enqueue(new retrofit2.Callback<MelrodexResponse<com.melrodex.nfclib.ws.EligibilityResponse>>() {
                    @Override
                    public void onResponse(
                            Call<MelrodexResponse<com.melrodex.nfclib.ws.EligibilityResponse>> call,
                            Response<MelrodexResponse<com.melrodex.nfclib.ws.EligibilityResponse>>
                                    response) {
                        // An HTTP failure gives SERVER_ERROR. A body errorCode above 0 becomes a
                        // MelrodexError. Otherwise an eligible answer gives ELIGIBLE, and an
                        // ineligible one maps its inner errorCode, with 0 becoming OTHER_REASONS.
                        // Every path ends in onSuccess or onFailure exactly once.
                        if (response.isSuccessful()) {
                            ServiceNfcInstanceStatus status =
                                    response.body().getServiceNfcInstanceStatus();
                            if (response.body().getErrorCode() <= 0) {
                                if (response.body().getResponse().isEligibility()) {
                                    callback.onSuccess(new EligibilityResponse(EligibilityCode.ELIGIBLE,
                                            response.body().getServiceNfcInstanceStatus()));
                                } else {
                                    EligibilityCode eligibilityCode;
                                    if (response.body().getResponse().getErrorCode() == 0)
                                        eligibilityCode = EligibilityCode.OTHER_REASONS;
                                    else
                                        eligibilityCode = EligibilityCode.fromCode(
                                                response.body().getResponse().getErrorCode()
                                        );
                                    callback.onSuccess(new EligibilityResponse(eligibilityCode,
                                            status));
                                }
                            } else {
                                callback.onFailure(MelrodexError.fromCode(response.body().getErrorCode()));
                            }
                        } else {
                            Log.e(TAG, "onResponse: " + response.code() + " " + response.message());
                            callback.onFailure(MelrodexError.SERVER_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(
                            Call<MelrodexResponse<com.melrodex.nfclib.ws.EligibilityResponse>> call,
                            Throwable t) {
                        // Transport failures such as no connectivity are reported as
                        // NETWORK_ERROR, separate from SERVER_ERROR for an HTTP error status.
                        Log.e(TAG, "onFailure: ", t);
                        callback.onFailure(MelrodexError.NETWORK_ERROR);
                    }
                });
    }

    /**
     * Checks eligibility for the service
     *
     * @param serviceId  ServiceId to check for eligibility
     * @param oasisToken Partner oasis token
     */
    private void checkEligibilityViaNfcAgent(Callback<EligibilityResponse> callback,
                                 int serviceId, String oasisToken){
        // Runs the same environment checks as the web path, then registers the callback tagged
        // with the serviceId and asks the agent. The result or an error comes back through
        // nfcAgentCallback under the callback's id.
        entryLog();
        if (!isNfcAvailable() || !hasOpenMobileAPI()) {
            callback.onFailure(MelrodexError.ELIGIBILITY_ERROR);
            return;
        }

        if (!isAndroidVersionSufficient()) {
            callback.onFailure(MelrodexError.ANDROID_VERSION_INCOMPATIBLE);
            return;
        }

        if(internalHasIccCard() && !setSeId()) {
            callback.onFailure(MelrodexError.MISSING_PERMISSION);
            return;
        }

        if (checkNfcAgent(callback)) {
            callback.setTag(serviceId);
            callbacksArray.put(callback.getId(), callback);
            try {
                nfcAgent.checkEligibility(nfcAgentCallback, callback.getId(), serviceId, oasisToken);
            } catch (RemoteException e) {
                Log.e(TAG, "checkEligibility: ", e);
                callback.onFailure(MelrodexError.INTERNAL_ERROR);
            }
        }
    }

    /**
     * Checks local eligibility (environmental)
     *
     * @param callback Callback to monitor the progress of this call
     */
    public void checkLocalEligibility(Callback<EligibilityCode> callback) {
        // Answers synchronously on the caller's thread. The SIM test is hasIccCard, which asks the
        // agent when bound and is otherwise true, so without an agent this reports ELIGIBLE once
        // the NFC and SDK checks pass.
        entryLog();
        if (!isNfcAvailable() || !hasOpenMobileAPI()) {
            callback.onFailure(MelrodexError.ELIGIBILITY_ERROR);
            return;
        }

        if (!isAndroidVersionSufficient()) {
            callback.onFailure(MelrodexError.ANDROID_VERSION_INCOMPATIBLE);
            return;
        }

        boolean hasSim = hasIccCard();

        if (hasSim){
            callback.onSuccess(EligibilityCode.ELIGIBLE);
        } else {
            callback.onFailure(MelrodexError.NO_SE_FOUND);
        }
    }

    /**
     * Requests the NFC Agent card identity and checks its authenticity
     *
     * @param callback Callback to monitor the progress of this call
     */
    public void authenticateNfcAgent(Callback<AgentAuthenticationResponse> callback) {
        // The agent answers through onCardIdentity, where the card is checked locally by
        // AuthManager.
        entryLog();
        if (checkNfcAgent(callback)) {
            callbacksArray.put(callback.getId(), callback);
            try {
                nfcAgent.getIdentityCard(nfcAgentCallback, callback.getId());
            } catch (RemoteException e) {
                Log.e(TAG, "getNfcAgentSignature: ", e);
                callback.onFailure(MelrodexError.INTERNAL_ERROR);
            }
        }
    }

    /**
     * Calls the declareService on the NFC Agent
     *
     * @param callback Callback to monitor the progress of this call
     * @param serviceId  service ServiceId
     * @param oasisToken     auth token
     * @param serviceDetails service details
     */
    public void declareActiveService(Callback callback, int serviceId, String oasisToken,
                                     ActiveServiceEntity serviceDetails) {
        // A missing secure element is reported through the listener's onError, not the callback,
        // so in that case the callback is never called.
        entryLog();
        if (!hasIccCard()) {
            onError(MelrodexError.NO_SE_FOUND);
            return;
        }

        if (checkNfcAgent(callback)) {
            callbacksArray.put(callback.getId(), callback);
            try {
                nfcAgent.declareActiveService(nfcAgentCallback, callback.getId(), serviceId, oasisToken, serviceDetails);
            } catch (RemoteException e) {
                Log.e(TAG, "declareActiveService: ", e);
                callback.onFailure(MelrodexError.INTERNAL_ERROR);
            }
        }

    }

    /**
     * Sends APDUs asynchronously through the NFC Agent
     *
     * @param callback  Callback to monitor the progress of this call
     * @param channelId channel Id corresponding to the service
     * @param aid       service ServiceId
     * @param p1        parameter p1
     * @param apdus     array of Apdu
     * @param keepOpen  return blocking value
     */
    public void sendApdu(Callback<List<byte[]>> callback,
                         int channelId, String aid, byte[] p1, List<byte[]> apdus, boolean keepOpen) {
        // useApdu is set before dispatch so onApdu converts the agent's Apdu list back to byte
        // arrays; a null apdus list is sent as an empty one.
        entryLog();
        callback.useApdu = false;
        doSendApduAsync(callback, null, channelId, aid, p1, toApdu(apdus), keepOpen);
    }

    /**
     * Sends APDUs asynchronously to a service instance through the NFC Agent
     *
     * @param callback Callback to monitor the progress of this call
     * @param instance target service instance
     * @param apdus    array of Apdu
     * @param keepOpen return blocking value
     */
    protected void sendApdu(Callback<?> callback,
                            NfcServiceInstance instance, List<Apdu> apdus, boolean keepOpen) {
        // useApdu true makes onApdu deliver the agent's List<Apdu> unchanged; channel, aid and p1
        // are not used for instance sends.
        entryLog();
        callback.useApdu = true;
        doSendApduAsync(callback, instance, 0, null, null, apdus, keepOpen);
    }

    /**
     * Common path of both asynchronous sends. The SIM check comes first, then the binding check,
     * and the callback is registered only when both pass. A null instance selects the channel, aid
     * and p1 call with p1 wrapped as an Apdu; otherwise the APDUs go straight to the instance.
     */
    private void doSendApduAsync(Callback<?> callback,
                                 NfcServiceInstance instance,
                                 int channelId, String aid, byte[] p1,
                                 List<Apdu> apdus, boolean keepOpen) {

        if (!hasIccCard()) {
            callback.onFailure(MelrodexError.NO_SE_FOUND);
            return;
        }
        if (checkNfcAgent(callback)) {
            callbacksArray.put(callback.getId(), callback);
            try {
                if (instance == null)
                    nfcAgent.sendApduAsync(nfcAgentCallback, callback.getId(), channelId, aid, new Apdu(p1), apdus, keepOpen);
                else
                    nfcAgent.sendApduToInstance(nfcAgentCallback, callback.getId(), instance, apdus, keepOpen);
            } catch (RemoteException e) {
                Log.e(TAG, "sendApdu: ", e);
                callback.onFailure(MelrodexError.INTERNAL_ERROR);
            }
        }
    }

    /**
     * Calls the sendApdu on the NFC Agent
     *
     * @param channelId channel Id corresponding to the service
     * @param aid       service ServiceId
     * @param p1        parameter p1
     * @param apdus     array of Apdu
     * @param keepOpen  return blocking value
     * @return ApduResponse of executed APDU.
     */
    public ApduResponse sendApdu(int channelId, String aid, byte[] p1, List<byte[]> apdus, boolean keepOpen) {
        // Blocks the calling thread until the agent returns, since the remote method returns a
        // value. A non-zero agent error maps through fromCode, a RemoteException gives
        // INTERNAL_ERROR, any other exception such as a null response gives TRANSMIT_ERROR, and an
        // unbound agent gives NFC_AGENT_NOT_BOUND.
        entryLog();
        if (!hasIccCard()) {
            onError(MelrodexError.NO_SE_FOUND);
            return new ApduResponse(MelrodexError.NO_SE_FOUND);
        }

        ApduResponse result = null;
        if (checkNfcAgent()) {
            List<Apdu> melrodexApdus = toApdu(apdus);
            try {
                SendApduResponse sendApduResponse = nfcAgent.sendApdu(channelId, aid, new Apdu(p1), melrodexApdus, keepOpen);
                if (sendApduResponse.getError() != 0) {
                    result = new ApduResponse(MelrodexError.fromCode(sendApduResponse.getError()));
                } else {
                    List<byte[]> responseList = toBytes(sendApduResponse.getApdus());
                    result = new ApduResponse(responseList);
                }
            } catch (RemoteException e) {
                Log.e(TAG, "sendApdu: ", e);
                result = new ApduResponse(MelrodexError.INTERNAL_ERROR);
            } catch (Exception e) {
                result = new ApduResponse(MelrodexError.TRANSMIT_ERROR);
            }
        } else {
            result = new ApduResponse(MelrodexError.NFC_AGENT_NOT_BOUND);
        }
        return result;
    }

    // Synchronous API for Sse Reload
    @Deprecated
    public int sseReload(final int serviceId, List<Apdu> securityReloadApdus) {
        // Always returns the INTERNAL_ERROR code without contacting the agent; the arguments are
        // not used.
        entryLog();

        return MelrodexError.INTERNAL_ERROR.getCode();
    }

    /**
     * Result arrives through onApdu as an Apdu list, since useApdu is set before the callback is
     * registered.
     */
    protected void sseReloadSignedData(Callback<List<Apdu>> callback, final NfcServiceInstance instance, String signature, String nonce, String reloadPayload) {
        entryLog();
        if (checkNfcAgent(callback)) {
            callback.useApdu = true;
            callbacksArray.put(callback.getId(), callback);
            try {
                nfcAgent.sseReloadSignedData(nfcAgentCallback, callback.getId(), instance, signature, reloadPayload, nonce);
            } catch (RemoteException e) {
                Log.e(TAG, "sseReloadSignedData: ", e);
                callback.onFailure(MelrodexError.INTERNAL_ERROR);
            }
        }
    }

    /**
     * Same flow as sseReloadSignedData: the result comes back through onApdu as a list of Apdu.
     */
    protected void sseRefreshToken(Callback<List<Apdu>> callback, NfcServiceInstance instance) {
        entryLog();
        if (checkNfcAgent(callback)) {
            callback.useApdu = true;
            callbacksArray.put(callback.getId(), callback);
            try {
                nfcAgent.sseRefreshToken(nfcAgentCallback, callback.getId(), instance);
            } catch (RemoteException e) {
                Log.e(TAG, "sseRefreshToken: ", e);
                callback.onFailure(MelrodexError.INTERNAL_ERROR);
            }
        }
    }

    /**
     * A null input gives an empty list; each byte array is wrapped in its own Apdu in the same
     * order.
     */
    private List<Apdu> toApdu(List<byte[]> apdus) {
        List<Apdu> result = new ArrayList<>();
        if (apdus != null) {
            for (int i = 0, count = apdus.size(); i < count; i++) {
                result.add(new Apdu(apdus.get(i)));
            }
        }
        return result;
    }

    /**
     * Unwraps each Apdu into its byte array, keeping order.
     */
    private List<byte[]> toBytes(List<Apdu> apdus) {
        List<byte[]> result = new ArrayList<>();
        for (int i = 0, count = apdus.size(); i < count; i++) {
            result.add(apdus.get(i).getByteArray());
        }

        return result;
    }

    /**
     * Calls the authenticate on the NFC Agent
     *
     * @param callback Callback to monitor the progress of this call
     * @param serviceId  service ServiceId
     * @param oasisToken     auth token
     */
    public void authenticate(Callback<MmiAuthenticationResponse> callback, int serviceId, String oasisToken) {
        // The agent's integer answer comes back through onAuthenticateAgent and is mapped to
        // MmiAuthenticationResponse there.
        entryLog();
        if (checkNfcAgent(callback)) {
            callback.setTag(serviceId);
            callbacksArray.put(callback.getId(), callback);
            try {
                nfcAgent.authenticateAgent(nfcAgentCallback, callback.getId(), serviceId, oasisToken);
            } catch (RemoteException e) {
                Log.e(TAG, "authenticate: ", e);
                callback.onFailure(MelrodexError.INTERNAL_ERROR);
            }
        }
    }

    /**
     * Calls the sendForm on the NFC Agent
     *
     * @param callback Callback to monitor the progress of this call
     * @param serviceId  service ServiceId
     * @param oasisToken oasis token
     * @param formMap    map of value
     */
    @Deprecated
    public void sendForm(Callback callback, int serviceId, String oasisToken, FormEntity formMap) {
        // The result code comes back through onSendForm and is mapped with
        // SendFormResponse.fromCode.
        entryLog();
        if (checkNfcAgent(callback)) {
            callbacksArray.put(callback.getId(), callback);
            try {
                nfcAgent.sendForm(nfcAgentCallback, callback.getId(), serviceId, oasisToken, formMap);
            } catch (RemoteException e) {
                Log.e(TAG, "sendForm: ", e);
                callback.onFailure(MelrodexError.INTERNAL_ERROR);
            }
        }

    }

    private void requestNFCAgentVersion(Callback<EligibilityResponse> callback, int serviceId) {
        if (checkNfcAgent(callback)) {
            callback.setTag(serviceId);
            callbacksArray.put(callback.getId(), callback);
            try {
                nfcAgent.requestAgentNFCVersion(nfcAgentCallback, callback.getId(), serviceId);
            } catch (RemoteException e) {
                Log.e(TAG, "requestNFCAgentVersion: ", e);
                callback.onFailure(MelrodexError.INTERNAL_ERROR);
            }
        }
    }

    /**
     * Calls if the service is blacklisted or not
     *
     * @param callback Callback to monitor the progress of this call
     * @param serviceId  service ServiceId
     */
    public void requestBlacklist(Callback<EligibilityResponse> callback, int serviceId) {
        // Registered and tagged like the other callback requests; whatever method the agent
        // answers on is matched by the callback's id.
        entryLog();
        if (checkNfcAgent(callback)) {
            callback.setTag(serviceId);
            callbacksArray.put(callback.getId(), callback);
            try {
                nfcAgent.isBlacklisted(nfcAgentCallback, callback.getId(), serviceId);
            } catch (RemoteException e) {
                Log.e(TAG, "requestNFCAgentVersion: ", e);
                callback.onFailure(MelrodexError.INTERNAL_ERROR);
            }
        }

    }

    /**
     * Calls requestUpgrade on the NFC Agent to ask for an upgrade
     *
     * @param serviceId   service ServiceId
     * @param oasisToken      oasis token
     * @param installParams array of parameters
     * @param listener      service response listener
     */
    public void requestUpgrade(int serviceId, String oasisToken, FormEntity installParams, final CardletOperationListener listener) {
        // The receiver is registered before the binding check so the failure broadcast from
        // checkNfcAgent reaches the listener. A null parameter set is replaced by an empty
        // FormEntity. The service id is stored only after the agent call returns, so a later
        // connection can resume tracking; on a RemoteException nothing is stored and a failure
        // broadcast with INTERNAL_ERROR is sent.
        entryLog();

        registerCardletOperationReceiver(listener);
        if (!checkNfcAgent(serviceId, CardletOperation.UPGRADE))
            return;

        try {
            if (installParams == null)
                installParams = new FormEntity(new HashMap<String, String>());
            nfcAgent.requestUpgrade(serviceId, oasisToken, installParams);
            prefsHelper.putInt(CARDLET_OPERATION_IN_PROGRESS, serviceId);
        } catch (RemoteException e) {
            Log.e(TAG, "requestUpgrade: ", e);
            // Remote exception occurred so directly broadcast failed intent.
            context.sendBroadcast(buildFailedRequestIntent(serviceId, CardletOperation.UPGRADE, MelrodexError.INTERNAL_ERROR.getCode()));
        }
    }

    /**
     * Calls requestInstall on the NFC Agent to ask for an install
     *
     * @param serviceId   service ServiceId
     * @param oasisToken      oasis token
     * @param installApdu   array of apdus
     * @param installParams array of parameters
     * @param listener      service response listener
     */
    public void requestInstall(int serviceId, String oasisToken, byte[] installApdu, FormEntity installParams, final CardletOperationListener listener) {
        // Unlike the binding failure, a missing secure element is reported only through onError,
        // before the receiver is registered and without a failure broadcast. The install APDU is
        // wrapped in an Apdu for the binder call.
        entryLog();
        if (!hasIccCard()) {
            onError(MelrodexError.NO_SE_FOUND);
            return;
        }

        registerCardletOperationReceiver(listener);
        if (!checkNfcAgent(serviceId, CardletOperation.INSTALL))
            return;

        try {
            if (installParams == null)
                installParams = new FormEntity(new HashMap<String, String>());

            nfcAgent.requestInstall(serviceId, oasisToken, new Apdu(installApdu), installParams);
            prefsHelper.putInt(CARDLET_OPERATION_IN_PROGRESS, serviceId);
        } catch (RemoteException e) {
            Log.e(TAG, "requestInstall: ", e);
            // Remote exception occurred so directly broadcast failed intent.
            context.sendBroadcast(buildFailedRequestIntent(serviceId, CardletOperation.INSTALL, MelrodexError.INTERNAL_ERROR.getCode()));
        }
    }

    /**
     * Calls requestDelete on the NFC Agent to ask for a deletion
     *
     * @param serviceId service ServiceId
     * @param oasisToken    oasis token
     * @param listener    service response listener
     */
    public void requestDelete(int serviceId, String oasisToken, final CardletOperationListener listener) {
        // Same order as requestInstall: SIM check, receiver registration, binding check, agent
        // call, then the pending-operation key is stored.
        entryLog();
        if (!hasIccCard()) {
            onError(MelrodexError.NO_SE_FOUND);
            return;
        }

        registerCardletOperationReceiver(listener);
        if (!checkNfcAgent(serviceId, CardletOperation.DELETE))
            return;

        try {
            nfcAgent.requestDelete(serviceId, oasisToken);
            prefsHelper.putInt(CARDLET_OPERATION_IN_PROGRESS, serviceId);
        } catch (RemoteException e) {
            Log.e(TAG, "requestDelete: ", e);
            // Remote exception occurred so directly broadcast failed intent.
            context.sendBroadcast(buildFailedRequestIntent(serviceId, CardletOperation.DELETE, MelrodexError.INTERNAL_ERROR.getCode()));
        }
    }

    /**
     * Gets the status of the service for this application
     *
     * @param callback Callback to monitor the progress of this call
     * @param serviceId  related ServiceId
     */
    public void getServiceNfcInstanceStatus(Callback<ServiceNfcInstanceStatus> callback, int serviceId, String packageName) {
        // Also used by checkCardletOperationInProgress with the host package name to decide what
        // onMelrodexConnected reports after connecting.
        entryLog();
        if (checkNfcAgent(callback)) {
            callback.setTag(serviceId);
            callbacksArray.put(callback.getId(), callback);
            try {
                nfcAgent.getServiceNfcInstanceStatus(nfcAgentCallback, callback.getId(), serviceId, packageName);
            } catch (RemoteException e) {
                Log.e(TAG, "getServiceNfcInstanceStatus: ", e);
                callback.onFailure(MelrodexError.INTERNAL_ERROR);
            }
        }
    }

    /**
     * A null parameter set is replaced by an empty FormEntity before the binder call, as in
     * requestInstall.
     */
    protected void install(Callback<ServiceNfcInstanceStatus> callback, int serviceId, FormEntity installParams) {
        entryLog();
        if (checkNfcAgent(callback)) {
            callback.setTag(serviceId);
            callbacksArray.put(callback.getId(), callback);
            try {
                if (installParams == null) {
                    installParams = new FormEntity(new HashMap<String, String>());
                }

                nfcAgent.install(nfcAgentCallback, callback.getId(), serviceId, installParams);
            } catch (RemoteException e) {
                Log.e(TAG, "install: ", e);
                callback.onFailure(MelrodexError.INTERNAL_ERROR);
            }
        }
    }

    /**
     * The service id used for the tag and for the agent call is read from the instance itself.
     */
    protected void deleteInstance(Callback<ServiceNfcInstanceStatus> callback, NfcServiceInstance instance) {
        entryLog();
        if (checkNfcAgent(callback)) {
            int serviceId = instance.service.id;
            callback.setTag(serviceId);
            callbacksArray.put(callback.getId(), callback);
            try {
                nfcAgent.delete(nfcAgentCallback, callback.getId(), serviceId, instance);
            } catch (RemoteException e) {
                Log.e(TAG, "delete: ", e);
                callback.onFailure(MelrodexError.INTERNAL_ERROR);
            }
        }
    }

    /**
     * Like deleteInstance, the service id comes from the instance and the instance is passed along
     * unchanged.
     */
    protected void upgradePackage(Callback<ServiceNfcInstanceStatus> callback, NfcServiceInstance instance) {
        entryLog();
        if (checkNfcAgent(callback)) {
            callback.setTag(instance.service.id);
            callbacksArray.put(callback.getId(), callback);
            try {
                nfcAgent.upgradePackage(nfcAgentCallback, callback.getId(), instance.service.id, instance);
            } catch (RemoteException e) {
                Log.e(TAG, "upgradePackage: ", e);
                callback.onFailure(MelrodexError.INTERNAL_ERROR);
            }
        }
    }

    /**
     * Silent variant for synchronous calls, which turn a false result into their own error value.
     */
    private boolean checkNfcAgent() {
        return isConnected() && nfcAgent != null;
    }

    /**
     * Variant for callback requests: an unbound agent is reported straight to the callback, which
     * is then never registered.
     */
    private boolean checkNfcAgent(Callback<?> callback) {
        if (!isConnected() || nfcAgent == null) {
            callback.onFailure(MelrodexError.NFC_AGENT_NOT_BOUND);
            return false;
        } else
            return true;
    }

    /**
     * Variant for cardlet operations: reports to the listener and also sends the failure
     * broadcast, so the CardletOperationListener hears about it as well.
     */
    private boolean checkNfcAgent(int serviceId, CardletOperation cardletOperation) {
        if (!isConnected() || nfcAgent == null) {
            onError(MelrodexError.NFC_AGENT_NOT_BOUND);
            context.sendBroadcast(buildFailedRequestIntent(serviceId, cardletOperation, MelrodexError.NFC_AGENT_NOT_BOUND.getCode()));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the same action the agent uses for failures, so CardletOperationReceiver handles local
     * and remote failures alike; the operation is stored by its enum name.
     */
    private Intent buildFailedRequestIntent(int serviceId, CardletOperation cardletOperation, int error) {
        Intent intent = new Intent("com.melrodex.nfcagent.ACTION_OPERATION_FAILED");
        intent.putExtra("com.melrodex.nfcagent.EXTRA_ERROR", error);
        intent.putExtra("com.melrodex.nfcagent.EXTRA_SERVICE_NFC_ID", serviceId);
        intent.putExtra("com.melrodex.nfcagent.EXTRA_CARDLET_OPERATION", cardletOperation.name());
        return intent;
    }

    /**
     * Calls shouldCheckEligibility from the NFC Agent to check if it is mandatory to check eligibility
     *
     * @param serviceId serviceId to check
     * @return true if eligibility should be checked
     */
    public boolean shouldCheckEligibility(int serviceId) {
        // The id is cut to its five-digit prefix before asking the agent. An agent answer of 0 or
        // less means true, above 0 means false; for example 1 gives false. Without an agent or on
        // a remote failure the result stays true.
        entryLog();
        int serviceNfcId = getServiceNfcId(serviceId);
        boolean result = true;
        if (this.nfcAgent != null) {
            try {
                result = this.nfcAgent.shouldCheckEligibility(serviceNfcId) <= 0;
            } catch (RemoteException e) {
                Log.e(TAG, "shouldCheckEligibility: ", e);
            }
        }
        return result;
    }

    /**
     * Calls getServicesInfos from the NFC Agent to know all services installed on an application
     *
     * @param filter filter set to list services
     * @return list of servicesId installed
     */
    public String getServicesInfos(String filter) {
        // Returns null when no agent is held or the call fails; the connected flag is not checked.
        entryLog();

        String result = null;
        if (this.nfcAgent != null) {
            try {
                result = this.nfcAgent.getServicesInfos(filter);
            } catch (RemoteException e) {
                Log.e(TAG, "getServicesInfos: ", e);
            }
        }
        return result;
    }

    /**
     * Returns an empty string when internalHasIccCard finds no matching SIM or the SDK is above Q,
     * and null when READ_PHONE_STATE is not granted or reading fails; setSeId relies on that
     * difference. From Lollipop MR1 the ICCID comes from the slot 0 subscription, otherwise from
     * TelephonyManager. A trailing F is stripped, so 1234F becomes 1234.
     */
    private String getSimSerialNumber() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if(!internalHasIccCard() || Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
            return "";
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            return null;
        try {
            String simSerialNumber = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager subscriptionManager =
                        (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                SubscriptionInfo subscriptionInfo = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
                if (subscriptionInfo != null) {
                    Log.i(TAG, "SIM slot index :" + subscriptionInfo.getSimSlotIndex() + "  " + subscriptionInfo.getIccId());
                }

                simSerialNumber = subscriptionInfo.getIccId();
            } else {
                simSerialNumber = manager.getSimSerialNumber();
            }
            if (simSerialNumber.toUpperCase().endsWith("F")) {
                simSerialNumber = simSerialNumber.substring(0, simSerialNumber.length() - 1);
            }
            return simSerialNumber;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only a null serial, meaning a missing permission or a failed read, leaves the stored value
     * unchanged and returns false; an empty serial is stored and pushed to the agent, which clears
     * it there.
     */
    boolean setSeId() {
        String seId = getSimSerialNumber();
        if(seId != null) {
            this.seId = seId;
            setSimInAgent();
            Log.i(TAG, "setSeId ok " + (this.seId.isEmpty() ? "(cleared)" : ""));
        } else
            Log.w(TAG, "setSeId ignored, missing permission");
        return seId != null;
    }

    /**
     * Does nothing until nfcAgent is set; onServiceConnected calls it again so a serial read
     * before binding still reaches the agent.
     */
    private void setSimInAgent(){
        if (nfcAgent != null) {
            try {
                nfcAgent.setSeId(seId);
            } catch (RemoteException e) {
                Log.e(TAG, "onServiceConnected: Cannot set seId", e);
            }
        }
    }

    /**
     * Persists the flag under its own preference key and applies it to this instance at once, so
     * entryLog output starts with the next call.
     */
    public void setDebugMode(boolean mode) {
        PrefsHelper prefsHelper = new PrefsHelper(context);
        prefsHelper.putBoolean("melrodex_debug_mode", mode);
        debugMode = mode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Sets default instance for a service
     *
     * @param serviceId service ServiceId
     * @param instance  instance to set as default
     * @return result code from the NFC Agent, or a MelrodexError code on failure
     */
    public int setDefaultInstanceForService(int serviceId, NfcServiceInstance instance) {
        // Returns the agent's own code on success; otherwise INTERNAL_ERROR for a remote failure,
        // TRANSMIT_ERROR for any other exception, or NFC_AGENT_NOT_BOUND.
        entryLog();
        int result;
        if (checkNfcAgent()) {
            try {
                result = nfcAgent.setDefaultInstanceForService(serviceId, instance);
            } catch (RemoteException e) {
                Log.e(TAG, "setDefaultInstanceForService: ", e);
                result = MelrodexError.INTERNAL_ERROR.getCode();
            } catch (Exception e) {
                result = MelrodexError.TRANSMIT_ERROR.getCode();
            }
        } else {
            result = MelrodexError.NFC_AGENT_NOT_BOUND.getCode();
        }
        return result;
    }

    /**
     * Gets list of instances for a given service
     *
     * @param serviceId service ServiceId
     * @return instances reported by the NFC Agent, or an empty list on failure
     */
    public List<NfcServiceInstance> getInstancesForService(int serviceId) {
        // Never returns null from its own paths: on an unbound agent or any exception it returns
        // an empty list, and the unbound case is also reported through onError.
        // onServiceIntancesChanged calls it from a binder thread.
        entryLog();
        if (checkNfcAgent()) {
            try {
                return nfcAgent.getInstancesForService(serviceId);
            } catch (Exception e) {
                Log.e(TAG, "getInstancesForService: ", e);
            }
        } else {
            onError(MelrodexError.NFC_AGENT_NOT_BOUND);
        }

        return new ArrayList<>(0);
    }

    /**
     * Gets the default instance for a service
     *
     * @param serviceId ServiceId of the default instance to be checked
     * @return service instance set as default
     */
    public NfcServiceInstance getDefaultInstanceForService(int serviceId) {
        // Returns null when unbound or on any exception, with the unbound case also reported
        // through onError.
        entryLog();
        NfcServiceInstance result = null;
        if (checkNfcAgent()) {
            try {
                result = nfcAgent.getDefaultInstanceForService(serviceId);
            } catch (Exception e) {
                Log.e(TAG, "getDefaultInstanceForService: ", e);
            }
        } else {
            onError(MelrodexError.NFC_AGENT_NOT_BOUND);
        }
        return result;
    }

    protected long getExpirationTimestampForHceInstance(HceServiceInstance instance) {
        // 2010-01-01T00:00:00Z when the agent cannot be queried
        long result = 1262304000000L;
        // The fallback is also returned when no agent is held, without reporting an error.
        if (nfcAgent != null) {
            try {
                result = nfcAgent.getHceInstanceExpirationTimestamp(instance);
            } catch (RemoteException e) {
                Log.e(TAG, "getExpirationTimestampForHceInstance: ", e);
            }
        }

        return result;
    }

    /**
     * Listeners are keyed by the five-digit prefix from getServiceNfcId, so ids sharing those
     * digits share one list; for example 123456789 is stored under 12345. Adding the same listener
     * twice for a key is ignored.
     */
    protected void addServiceInstancesListener(int serviceId, ServiceInstancesListener l) {

        serviceId = getServiceNfcId(serviceId);
        List<ServiceInstancesListener> svcRegistry = listeners.get(serviceId);

        if (svcRegistry == null || !svcRegistry.contains(l)) {
            if (svcRegistry == null) svcRegistry = new ArrayList<>();
            svcRegistry.add(l);
            listeners.put(serviceId, svcRegistry);
        }
    }

    /**
     * Uses the same five-digit key as addServiceInstancesListener; removing a listener that is not
     * registered does nothing.
     */
    protected void removeServiceInstancesListener(int serviceId, ServiceInstancesListener l) {
        serviceId = getServiceNfcId(serviceId);

        List<ServiceInstancesListener> svcRegistry = listeners.get(serviceId);
        if (svcRegistry != null && svcRegistry.contains(l)) {
            svcRegistry.remove(l);
            listeners.put(serviceId, svcRegistry);
        }
    }

    /**
     * Gets nfc lib version
     *
     * @return nfc lib version
     */
    public static String getLibVersion() {
        return "2.1.7";
    }

}
