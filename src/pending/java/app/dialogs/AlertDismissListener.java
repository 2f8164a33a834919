/*
 * Reacts to a dialog dismissal by passing the dialog and the stored target to a handler chosen by
 * the selector.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.calberio.design.tools.AndroidAlertBuilder;
import com.is.android.views.base.fragments.GenericDialogFragment;
import com.is.android.views.userjourneys.navigation.UserNavigationViewHolder;

import kotlin.jvm.functions.Function1;

public final class AlertDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Its type depends on selector: a Function1 for 0, a GenericDialogFragment for 1, and a
     * UserJourneyActionListener for any other value.
     */
    public final Object target;
    public final int selector;

    public AlertDismissListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Android also fires the dismiss listener after a cancel, so these handlers run on both
        // paths. A selector of 2 or -1 reaches markPopupDismissed.
        switch (selector) {
            case 0:
                AndroidAlertBuilder.onDialogDismiss((Function1) target, dialog);
                return;
            case 1:
                GenericDialogFragment.onDialogDismissed((GenericDialogFragment) target, dialog);
                return;
            default:
                UserNavigationViewHolder.UserJourneyActionListener.markPopupDismissed((UserNavigationViewHolder.UserJourneyActionListener) target, dialog);
                break;
        }
        return;
    }
}
