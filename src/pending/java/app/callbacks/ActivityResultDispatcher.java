/*
 * One ActivityResultCallback that routes a result to one of three handlers, picked by mode. Modes
 * 0 and 1 pass a permission result map to the activity or fragment location handler, and any other
 * mode passes a QR scan result to the scan handler. The three Object fields and the untyped output
 * are cast to the types the chosen handler needs. Each instance must therefore be built with
 * values that match its mode, or a ClassCastException is thrown when the result arrives.
 */
package app.callbacks;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.calberio.core.feature.recognizer.QrCodeResult;
import com.calberio.core.util.location.RegisterLocationPermission;
import com.calberio.instantbase.actions.RegisterMaasQrCodeScan;
import com.ncapdevi.fragnav.NavigationFragment;

import java.util.Map;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActivityResultDispatcher implements ActivityResultCallback {

    // Selects which handler the result is forwarded to.
    public final int mode;
    /**
     * Holds the RegisterLocationPermission instance for modes 0 and 1, and a NavigationFragment
     * for any other mode.
     */
    public final Object receiver;
    /**
     * Holds a FragmentActivity for mode 0, a NavigationFragment for mode 1, and a MutableLiveData
     * otherwise.
     */
    public final Object argument;
    /**
     * Cast to Function0 for modes 0 and 1, and to Function1 for the scan branch.
     */
    public final Function action;

    public ActivityResultDispatcher(Object receiver, Object argument, Function action, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.argument = argument;
        this.action = action;
    }

    @Override
    public final void onActivityResult(Object output) {
        // For example, mode 1 with a NavigationFragment argument reaches
        // onFragmentLocationPermissionResult, while modes 2, 5 and -1 all fall through to the QR
        // scan branch.
        switch (mode) {
            case 0: {
                RegisterLocationPermission.DefaultImpls.onActivityLocationPermissionResult(
                        (RegisterLocationPermission) receiver,
                        (FragmentActivity) argument,
                        (Function0) action,
                        (Map) output);
                break;
            }

            case 1: {
                RegisterLocationPermission.DefaultImpls.onFragmentLocationPermissionResult(
                        (RegisterLocationPermission) receiver,
                        (NavigationFragment) argument,
                        (Function0) action,
                        (Map) output);
                break;
            }

            default: {
                RegisterMaasQrCodeScan.DefaultImpls.onScanResult(
                        (NavigationFragment) receiver,
                        (MutableLiveData) argument,
                        (Function1) action,
                        (QrCodeResult) output);
                break;
            }
        }
    }
}
