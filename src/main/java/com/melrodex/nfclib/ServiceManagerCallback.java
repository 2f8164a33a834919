package com.melrodex.nfclib;

import android.util.Log;

import com.melrodex.nfclib.response.MelrodexError;

import java.util.List;

/**
 * Callback for removing noise from API usage.
 * Takes advantage of the onFailure/onSuccess model.
 */
public abstract class ServiceManagerCallback extends Callback<List<MelrodexServiceInstance>> {


    @Override
    protected void onFailure(MelrodexError error) {
        // Maps each error to one handler group; a null error throws here because switch on an enum
        // dereferences it.
        switch (error) {
            case PF_SERVICE_NFC_INSTANCE_UNAVAILABLE:
                onServiceInstallable();
                break;
            case ANDROID_VERSION_INCOMPATIBLE:
            case ELIGIBILITY_ERROR:
            case ELIGIBILITY_ERROR_BLACK_LISTED:
            case ELIGIBILITY_ERROR_DEVICE_CAPABILITY:
            case ELIGIBILITY_ERROR_INCOMPATIBLE_SE:
            case ELIGIBILITY_ERROR_OPEN_MOBILE_API_UNSUPPORTED:
            case ELIGIBILITY_ERROR_OTHER_REASONS:
            case NO_SE_FOUND:
            case ELIGIBILITY_ERROR_NFC_UNAVAILABLE:
            case ELIGIBILITY_ERROR_MOBILE_SUBSCRIPTION:
            case ELIGIBILITY_ERROR_SE_CAPABILITY:
            case ELIGIBILITY_ROOTED_DEVICE:
                onDeviceNotCompatible(error);
                break;
            case DATA_NOT_CONNECTED:
            case NETWORK_ERROR:
            case GSM_NOT_CONNECTED:
                onConnectivityIssue(error);
                break;
            case MISSING_PERMISSION:
                onMissingPermission();
                break;
            case NFC_NOT_ENABLED:
                onNfcNotEnabled();
                break;
            case NFC_AGENT_NOT_INSTALLED:
            case NFC_AGENT_BAD_VERSION:
                onAgentMissing(error);
                break;
            case ANOTHER_SESSION_IN_PROGRESS:
            case NO_READER_AVAILABLE:
            case TRANSMIT_ERROR:
            case OPEN_CHANNEL_ERROR:
            case PF_NFC_BUSY:
            case INTERNAL_ERROR:
            case SERVER_ERROR:
            case UNKNOWN_ERROR:
            case PF_INTERNAL_SERVER_ERROR:
                onTemporaryFailure(error);
                break;
            case SERVICE_NFC_INSTANCE_STATUS_INCORRECT:
            case PF_MMI_UNAVAILABLE:
            case PF_SERVICE_NFC_UNAVAILABLE:
            case PF_SERVICE_NFC_DEACTIVATED:
            case PF_MMI_DEACTIVATED:
            case PF_BAD_SIGNATURE:
            case MMI_UNAUTHORIZED:
            case PF_BAD_CERTIFICATE:
            case PF_ACTION_NOT_AUTHORIZED:
            case AID_NOT_AUTHORIZED:
                onMmiMisconfigured(error);
                break;
            default:
                // Errors not listed above are logged and treated as device incompatibility.
                Log.e("Melrodex", "Unknown error: " + error);
                onDeviceNotCompatible(error);
                break;
        }
    }

    /**
     * Generic error handler for issues that may be resolved by doing
     * the same action again later.
     * <p/>
     * Available errors:
     * <ul>
     * <li>ANOTHER_SESSION_IN_PROGRESS</li>
     * <li>NO_READER_AVAILABLE</li>
     * <li>TRANSMIT_ERROR</li>
     * <li>OPEN_CHANNEL_ERROR</li>
     * <li>PF_NFC_BUSY</li>
     * <li>INTERNAL_ERROR</li>
     * <li>SERVER_ERROR</li>
     * <li>UNKNOWN_ERROR</li>
     * <li>PF_INTERNAL_SERVER_ERROR</li>
     * </ul>
     */
    public abstract void onTemporaryFailure(MelrodexError error);

    /**
     * Any action involving network use and failing on this account
     * may and should be retried when network condition changed.
     * <p/>
     * Available errors:
     * <ul>
     * <li>DATA_NOT_CONNECTED</li>
     * <li>GSM_NOT_CONNECTED</li>
     * <li>NETWORK_ERROR</li>
     * </ul>
     */
    public abstract void onConnectivityIssue(MelrodexError error);

    /**
     * Raised when the service instance is not installed on the device yet.
     * <p/>
     * Available errors:
     * <ul>
     * <li>PF_SERVICE_NFC_INSTANCE_UNAVAILABLE</li>
     * </ul>
     */
    public abstract void onServiceInstallable();

    /**
     * Raised when the NFC agent is misconfigured on the device and needs
     * user action to resolve this.
     * <p/>
     * Errors include:
     * <ul>
     * <li>NFC_AGENT_NOT_INSTALLED</li>
     * <li>NFC_AGENT_BAD_VERSION</li>
     * </ul>
     */
    public abstract void onAgentMissing(MelrodexError error);

    /**
     * Raised when an error involving the MMI configuration (or access
     * rights) happened.
     * <p/>
     * Available errors:
     * <ul>
     * <li>SERVICE_NFC_INSTANCE_STATUS_INCORRECT</li>
     * <li>PF_MMI_UNAVAILABLE</li>
     * <li>PF_SERVICE_NFC_UNAVAILABLE</li>
     * <li>PF_SERVICE_NFC_DEACTIVATED</li>
     * <li>PF_MMI_DEACTIVATED</li>
     * <li>PF_BAD_SIGNATURE</li>
     * <li>MMI_UNAUTHORIZED</li>
     * <li>PF_BAD_CERTIFICATE</li>
     * <li>PF_ACTION_NOT_AUTHORIZED</li>
     * <li>AID_NOT_AUTHORIZED</li>
     * </ul>
     */
    public abstract void onMmiMisconfigured(MelrodexError error);

    /**
     * Raised when NFC is not enabled on the device.
     */
    public abstract void onNfcNotEnabled();

    /**
     * Raised when a permission issue needs user input
     * to fix (request permission, accept it...).
     */
    public abstract void onMissingPermission();

    /**
     * Raised when the device is not compatible, and for unknown errors.
     * <p/>
     * Available errors:
     * <ul>
     * <li>ANDROID_VERSION_INCOMPATIBLE</li>
     * <li>ELIGIBILITY_ERROR</li>
     * <li>ELIGIBILITY_ERROR_BLACK_LISTED</li>
     * <li>ELIGIBILITY_ERROR_INCOMPATIBLE_SE</li>
     * <li>ELIGIBILITY_ERROR_OPEN_MOBILE_API_UNSUPPORTED</li>
     * <li>ELIGIBILITY_ERROR_OTHER_REASONS</li>
     * <li>ELIGIBILITY_ERROR_SE_CAPABILITY</li>
     * <li>ELIGIBILITY_ROOTED_DEVICE</li>
     * <li>NO_SE_FOUND</li>
     * <li>ELIGIBILITY_ERROR_DEVICE_CAPABILITY</li>
     * <li>ELIGIBILITY_ERROR_NFC_UNAVAILABLE</li>
     * <li>ELIGIBILITY_ERROR_MOBILE_SUBSCRIPTION</li>
     * </ul>
     */
    public abstract void onDeviceNotCompatible(MelrodexError error);

    @Override
    protected abstract void onSuccess(List<MelrodexServiceInstance> response);
}
