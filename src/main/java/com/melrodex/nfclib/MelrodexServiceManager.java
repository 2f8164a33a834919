/*
 * Wraps one Melrodex client for a single service id and gives an app calls to check NFC and agent
 * readiness, install or restore a card, list service instances, and open system settings. Agent
 * work goes through bindAgentAndExecute, which reuses or opens the agent connection and
 * authenticates the service before running the given action. retrieveInstances first runs
 * syncServiceAndExecuteIfActive, which refreshes the blacklisted field and checks the instance
 * status before running its action. Results and errors reach the caller through Callback methods,
 * possibly later from agent callbacks. A static handler polls once per second for the agent to be
 * installed, then posts a notification or fires the caller's PendingIntent.
 */
package com.melrodex.nfclib;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.melrodex.nfcagent.FormEntity;
import com.melrodex.nfcagent.model.NfcServiceInstance;
import com.melrodex.nfcagent.model.SecureElement;
import com.melrodex.nfclib.listener.MelrodexListener;
import com.melrodex.nfclib.response.EligibilityCode;
import com.melrodex.nfclib.response.EligibilityResponse;
import com.melrodex.nfclib.response.MmiAuthenticationResponse;
import com.melrodex.nfclib.response.ServiceNfcInstanceStatus;
import com.melrodex.nfclib.response.MelrodexError;

import java.util.HashMap;
import java.util.List;

public class MelrodexServiceManager {

    /**
     * Minimum agent version code passed to isNfcAgentInstalled; an installed agent below this
     * makes isAgentAvailable false, and getAgentUnavailableCause then reports a bad version.
     */
    private static final int MIN_COMPATIBLE_AGENT_VERSIONCODE = 102;

    /**
     * Written only by the sync path from the blacklist request and forced to false when that
     * request fails; install passes its current value to the instance factory, so an install
     * before any sync reports false.
     */
    private boolean blacklisted = false;

    private int serviceId;
    private Melrodex melrodex;
    private Context context;

    /**
     * Each manager builds its own Melrodex for the given context, and every agent request it makes
     * carries this serviceId.
     */
    public MelrodexServiceManager(Context context, int serviceId, boolean isDebug) {
        this.context = context;
        this.melrodex = new Melrodex(context);
        this.melrodex.setDebugMode(isDebug);
        this.serviceId = serviceId;
    }


    public Intent getMelrodexAgentInstallIntent() {
        return melrodex.getMelrodexAgentInstallIntent();
    }

    /**
     * Message what-code the handler acts on; handleMessage ignores any other code.
     */
    private static final int INSTALLATION_LOOP = 0;
    private static final int INSTALLATION_LOOP_PERIOD = 1_000;
    private static final int MAX_INSTALLATION_LOOP_RETRY = 300; // no more than 5 mins trying to pull notification

    /**
     * One handler shared by every manager instance. Each new installMelrodexAgentThenNotify call
     * overwrites its fields, so only the most recent request gets notified.
     */
    private static AgentInstalledHandler handler = new AgentInstalledHandler();

    /**
     * The no-argument Handler constructor ties it to the Looper of the thread that first loads
     * this class, so every poll and delivery runs on that thread.
     */
    private static class AgentInstalledHandler extends Handler {

        /**
         * The retry count is reset by each installMelrodexAgentThenNotify call, which also drops
         * any pending poll, so only the latest request is polled with a full 300-attempt budget.
         */
        private int count = 0;
        public Context context;
        public PendingIntent pendingIntent;
        public Notification notif;
        public Melrodex melrodex;

        /**
         * Either delivers once the agent is installed or schedules another check one period later.
         * From Android 10 it posts the prepared notification under the fixed id 42, so the user
         * opens the PendingIntent by tapping. Below that it sends the PendingIntent directly. If
         * send throws CanceledException, the error is logged and no further poll is scheduled.
         */
        public void handleInstallationLoopMessage() {
            if (melrodex.isNfcAgentInstalled()) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        NotificationManagerCompat.from(context).notify(42, notif);
                    } else {
                        pendingIntent.send();
                    }
                    // Drops the caller's Context once delivery has happened; this branch schedules
                    // no further message, so polling ends here.
                    context = null;
                }
                catch (PendingIntent.CanceledException e) {
                    Log.e("MelrodexNfcAgentInstaller", "Failed launching pendingIntent: " + e.getLocalizedMessage());
                }
            } else if (count++ < MAX_INSTALLATION_LOOP_RETRY) {
                // The post-increment compares the old value: counts 0 through 299 each schedule a
                // check, so after the immediate first check at most 300 delayed checks follow, and
                // at 300 polling stops with no callback.
                sendEmptyMessageDelayed(INSTALLATION_LOOP, INSTALLATION_LOOP_PERIOD);
            }
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == INSTALLATION_LOOP) {
                handleInstallationLoopMessage();
            }
        }
    }

    /**
     * Builds the notification, points the shared handler at this request, checks once right away
     * and then opens the store. The handler fields must be set before that first check, which
     * reads them; if the agent is already installed, delivery happens before the store opens.
     */
    public void installMelrodexAgentThenNotify(@NonNull final PendingIntent pendingIntent, @Nullable final String statusMessage) {

        String appName = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
        // The channel id comes from the app label, so a label of "Wallet" gives the id
        // "com.melrodex.Wallet", and every request from the same app reuses one channel.
        final String NOTIF_CHANNEL_ID = "com.melrodex." + appName;

        // NotificationChannel exists only from Android 8.0; on older versions the builder's
        // channel id is ignored and no channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a notification channel

            NotificationChannel channel = new NotificationChannel(
                    NOTIF_CHANNEL_ID,
                    appName,
                    NotificationManagerCompat.IMPORTANCE_HIGH);
            channel.setDescription(context.getString(R.string.notifchanneldescr));
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.createNotificationChannel(channel);
        }

        String statusMessageContentText = context.getString(R.string.notifProceedAfterAgentInstalled);
        // A null or empty statusMessage falls back to the default resource text.
        String notificationContentText = (statusMessage == null
                     || statusMessage.isEmpty() ? statusMessageContentText : statusMessage);

        // The notification opens the caller's PendingIntent on tap, dismisses itself when tapped
        // and is withdrawn after 20 seconds.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIF_CHANNEL_ID)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(appName)
                .setContentText(notificationContentText)
                .setContentIntent(pendingIntent)
                .setTimeoutAfter(20_000)
                .setAutoCancel(true);

        // Removes any poll still pending from an earlier request before the shared fields are
        // overwritten, so an old loop can't deliver the new request twice.
        handler.removeMessages(INSTALLATION_LOOP);
        handler.count = 0;
        handler.notif = builder.build();
        handler.context = context;
        handler.pendingIntent = pendingIntent;
        handler.melrodex = this.melrodex;
        handler.handleInstallationLoopMessage();
        melrodex.openStore();
    }

    /***
     * Indicates whether the user has been blacklisted.
     * You can call this method only when a service is active.
     * @return whether user has been blacklisted.
     */
    public boolean isBlacklisted() {
        return blacklisted;
    }

    /**
     * Runs only after the sync path succeeds, so the list is built with the blacklist flag just
     * fetched; every sync failure reaches the callback's onFailure instead.
     */
    public void retrieveInstances(@NonNull final ServiceManagerCallback callback) {
        syncServiceAndExecuteIfActive(callback, new Runnable() {
            @Override
            public void run() {
                List<NfcServiceInstance> instances = melrodex.getInstancesForService(serviceId);
                List<MelrodexServiceInstance> list = MelrodexServiceInstance.fromList(instances, melrodex, blacklisted);
                callback.onSuccess(list);
            }
        });
    }

    public boolean isAgentAvailable() {
        return melrodex.isNfcAgentInstalled(MIN_COMPATIBLE_AGENT_VERSIONCODE);
    }

    /**
     * Only meaningful when isAgentAvailable is false: an agent that is installed at all must then
     * be below the minimum version, so it is reported as a bad version.
     */
    public MelrodexError getAgentUnavailableCause() {
        if (!melrodex.isNfcAgentInstalled()) {
            return MelrodexError.NFC_AGENT_NOT_INSTALLED;
        } else {
            return MelrodexError.NFC_AGENT_BAD_VERSION;
        }
    }

    /***
     * Restore a card for this service.
     * @param callback invoked when a result is received from the agent.
     * @param cardId the cardId to restore.
     * @see #install(Callback)
     */
    public void restore(final Callback<MelrodexServiceInstance> callback, String cardId) {
        // Restoring is an install whose form carries the card id under the CARD-ID key, so it goes
        // through the same checks and callbacks as install.
        HashMap<String, String> params = new HashMap<>();
        params.put("CARD-ID", cardId);
        FormEntity formEntity = new FormEntity(params);
        install(callback, formEntity);
    }

    /***
     * Provision a card for this service.
     * @param callback invoked when a result is received from the agent.
     * @see #installMelrodexAgentThenNotify(PendingIntent, String)
     */
    public void install(final Callback<MelrodexServiceInstance> callback) {
        install(callback, null);
    }

    /***
     * Provision a card for this service using a {@link FormEntity}.
     * @param callback invoked when a result is received from the agent.
     * @param formEntity provide the additionnal data if needed.
     * @see #install(Callback)
     */
    public void install(final Callback<MelrodexServiceInstance> callback, final FormEntity formEntity) {

        // NFC and agent checks are synchronous and fail fast; unlike the sync path, install does
        // no eligibility lookup or blacklist refresh first.
        if (!isNfcEnabled()) {
            callback.onFailure(MelrodexError.NFC_NOT_ENABLED);
            return;
        }

        if (!isAgentAvailable()) {
            callback.onFailure(getAgentUnavailableCause());
            return;
        }

        // Progress 3 is reported before binding and 7 once the agent is ready, both with the
        // eligibility-check text.
        callback.onProgress(3, context.getString(R.string.install_progress_checkelig), null, 0);

        bindAgentAndExecute(callback, new Runnable() {
            @Override public void run() {

                callback.onProgress(7, context.getString(R.string.install_progress_checkelig), null, 0);

                // The agent's progress is forwarded unchanged; on success only an ACTIVE status
                // fetches the default instance and reports it, and any other status fails as an
                // incorrect instance status.
                melrodex.install(new Callback<ServiceNfcInstanceStatus>() {
                    @Override
                    protected void onSuccess(ServiceNfcInstanceStatus status) {
                        if (status == ServiceNfcInstanceStatus.ACTIVE) {
                            NfcServiceInstance instance = melrodex.getDefaultInstanceForService(serviceId);
                            MelrodexServiceInstance serviceInstance = MelrodexServiceInstance.fromNfcServiceInstance(instance, melrodex, blacklisted);
                            callback.onSuccess(serviceInstance);
                        } else {
                            callback.onFailure(MelrodexError.SERVICE_NFC_INSTANCE_STATUS_INCORRECT);
                        }
                    }

                    @Override
                    protected void onFailure(MelrodexError error) {
                        callback.onFailure(error);
                    }

                    @Override
                    protected void onProgress(int progress, String message, SecureElement element, int status) {
                        callback.onProgress(progress, message, element, status);
                    }
                }, serviceId, formEntity);
            }
        });
    }

    /**
     * Gates an action on NFC being on, the agent being usable and the service instance being
     * active. When the agent is unusable it asks for eligibility only to choose the error to
     * report, so the callback always fails on that path.
     */
    private void syncServiceAndExecuteIfActive(@NonNull final Callback<?> callback, final Runnable action) {

        if (!isNfcEnabled()) {
            callback.onFailure(MelrodexError.NFC_NOT_ENABLED);
            return;
        }

        if (!isAgentAvailable()) {
            checkIfCompatible(new Callback<EligibilityResponse>() {
                @Override
                protected void onSuccess(EligibilityResponse response) {
                    EligibilityCode code = response.getEligibilityCode();
                    MelrodexError error;
                    // An eligible device, or one with several usable secure elements, is not the
                    // problem, so the failure is put down to the agent itself: not installed or
                    // too old.
                    if (code != EligibilityCode.ELIGIBLE && code != EligibilityCode.MULTIPLE_AVAILABLE_SE) {
                        error = mapEligibilityCodeToMelrodexError(code);
                    } else {
                        error = getAgentUnavailableCause();
                    }
                    callback.onFailure(error);
                }

                private MelrodexError mapEligibilityCodeToMelrodexError(EligibilityCode code) {
                    MelrodexError error;
                    switch (code) {
                        // DEACTIVATED_SERVICE is mapped explicitly; every other code is looked up
                        // by its numeric value.
                        case DEACTIVATED_SERVICE:
                            error = MelrodexError.PF_SERVICE_NFC_DEACTIVATED;
                            break;
                        default:
                            // Eligibility codes without a matching MelrodexError resolve to
                            // UNKNOWN_ERROR, and those are reported as the more general
                            // ELIGIBILITY_ERROR.
                            error = MelrodexError.fromCode(code.getCode());
                            if (error == MelrodexError.UNKNOWN_ERROR) {
                                error = MelrodexError.ELIGIBILITY_ERROR;
                            }
                            break;
                    }
                    return error;
                }

                @Override
                protected void onFailure(MelrodexError error) {
                    callback.onFailure(error);
                }
            });
        } else {
            // With a usable agent it binds, refreshes the blacklist flag, and only then checks the
            // instance status; a blacklist failure does not stop the action.
            bindAgentAndExecute(callback, new Runnable() {
                @Override
                public void run() {
                    melrodex.requestBlacklist(new Callback<EligibilityResponse>() {
                        @Override
                        protected void onSuccess(EligibilityResponse response) {
                            blacklisted = (response.getEligibilityCode() == EligibilityCode.BLACK_LISTED);
                            execActionIfActive();
                        }

                        @Override
                        protected void onFailure(MelrodexError error) {
                            // getting the blacklist is optional - ignore error
                            blacklisted = false;
                            execActionIfActive();
                        }

                        private void execActionIfActive() {
                            // When the agent says no eligibility check is needed, the action runs
                            // without a status request; otherwise ACTIVE or
                            // MULTIPLE_ACTIVE_INSTANCES let it run and any other status fails as
                            // instance unavailable.
                            if (!melrodex.shouldCheckEligibility(serviceId)) {
                                action.run();
                            } else {
                                melrodex.getServiceNfcInstanceStatus(new Callback<ServiceNfcInstanceStatus>() {
                                    @Override
                                    protected void onSuccess(ServiceNfcInstanceStatus status) {
                                        if (status == ServiceNfcInstanceStatus.ACTIVE || status == ServiceNfcInstanceStatus.MULTIPLE_ACTIVE_INSTANCES) {
                                            action.run();
                                        } else {
                                            callback.onFailure(MelrodexError.PF_SERVICE_NFC_INSTANCE_UNAVAILABLE);
                                        }
                                    }

                                    @Override
                                    protected void onFailure(MelrodexError error) {
                                        callback.onFailure(error);
                                    }
                                }, serviceId, "");
                            }
                        }
                    }, serviceId);
                }
            });
        }
    }

    /**
     * On an existing connection it only sets the secure element id, failing with
     * MISSING_PERMISSION if that returns false. Otherwise it binds with a listener that, once
     * connected, runs the action directly if the service is already authenticated or after a
     * successful authentication. A false return from bind is reported as not bound; connection
     * errors arrive through onMelrodexError.
     */
    private void bindAgentAndExecute(@NonNull final Callback<?> callback, final Runnable action) {
        if (melrodex.isConnected()) {
            if (!melrodex.setSeId()) {
                callback.onFailure(MelrodexError.MISSING_PERMISSION);
            } else {
                action.run();
            }
        } else {
            boolean isBinding = melrodex.bind(new MelrodexListener() {
                @Override
                public void onMelrodexConnected(boolean isNfcAgentEnabled) {
                    if (melrodex.isAuthenticated(serviceId)) {
                        action.run();
                    } else {
                        melrodex.authenticate(new Callback<MmiAuthenticationResponse>() {
                            @Override
                            protected void onSuccess(MmiAuthenticationResponse response) {
                                // Any response other than MMI_AUTHORIZED, including a null one, is
                                // reported as MMI_UNAUTHORIZED.
                                if (response == MmiAuthenticationResponse.MMI_AUTHORIZED) {
                                    action.run();
                                } else if (callback != null){
                                    callback.onFailure(MelrodexError.MMI_UNAUTHORIZED);
                                }
                            }

                            @Override
                            protected void onFailure(MelrodexError error) {
                                if (callback != null) {
                                    callback.onFailure(error);
                                }
                            }
                        }, serviceId, null);
                    }
                }

                @Override
                public void onMelrodexDisconnected() {
                    // nothing to do
                }

                @Override
                public void onMelrodexError(MelrodexError error) {
                    callback.onFailure(error);
                }
            });
            if (!isBinding) {
                callback.onFailure(MelrodexError.NFC_AGENT_NOT_BOUND);
            }
        }
    }

    /**
     * The eligibility request carries this app's package name along with the service id.
     */
    private void checkIfCompatible(Callback<EligibilityResponse> callback) {
        melrodex.checkEligibilityViaNfcLibInternal(callback, serviceId, context.getPackageName());
    }

    /**
     * Releases the agent binding that bindAgentAndExecute set up through bind.
     */
    public void close() {
        melrodex.unbind();
    }

    /**
     * getDefaultAdapter returns null on devices without NFC hardware, which counts as NFC being
     * off.
     */
    public boolean isNfcEnabled() {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context.
     */
    public void openNfcSettings() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // ACTION_NFC_SETTINGS exists from API 16, so older versions fall back to the wireless
        // settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            intent.setAction(Settings.ACTION_NFC_SETTINGS);
        } else {
            intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
        }

        context.startActivity(intent);
    }

    /**
     * Picks the settings screen from Wi-Fi state: isNetworkAvailable is only ORed with connected
     * Wi-Fi networks, so with no connected Wi-Fi the Wi-Fi settings open, otherwise the wireless
     * settings.
     */
    public void openConnectivitySettings() {

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        boolean isNetworkAvailable = false;

        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        Network[] networks = connectivityManager.getAllNetworks();

        for (Network network : networks) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);

            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                isNetworkAvailable |= networkInfo.isConnected();
            }

            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                networkInfo.isConnected();
            }
        }


        if (!isNetworkAvailable) {
            intent.setAction(Settings.ACTION_WIFI_SETTINGS);
        } else {
            intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
        }

        context.startActivity(intent);
    }

    /**
     * Returns false once READ_PHONE_STATE is granted; otherwise true only when the agent reports a
     * SIM card, checked with the passed context rather than the manager's own.
     */
    public boolean shouldRequestReadPhoneStatePermission(Context context) {
        int permissionState = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return melrodex.internalHasIccCard();
    }

    /**
     * Writes the flag straight onto this manager's Melrodex instance, so it affects every later
     * request made through it.
     */
    public void setIgnoreSimCard(boolean ignoreSimCard) {
        melrodex.ignoreSim = ignoreSimCard;
    }

    /***
     * Add a listener for service instances updates.
     * @param listener The {@link ServiceInstancesListener} to add.
     * @see #removeInstancesListener(ServiceInstancesListener)
     */
    public void addInstancesListener(ServiceInstancesListener listener) {
        // Listeners are registered under this manager's service id, and removeInstancesListener
        // must be called with the same listener to unregister it.
        melrodex.addServiceInstancesListener(serviceId, listener);
    }

    /***
     * Remove a previously added {@link ServiceInstancesListener}.
     * @param listener The {@link ServiceInstancesListener} to remove.
     * @see #addInstancesListener(ServiceInstancesListener)
     */
    public void removeInstancesListener(ServiceInstancesListener listener){
        melrodex.removeServiceInstancesListener(serviceId, listener);
    }

}
