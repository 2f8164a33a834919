/*
 * Reacts to a dialog being canceled by passing the dialog to one of two handlers, chosen by the
 * selector given at construction.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.calberio.design.tools.AndroidAlertBuilder;
import com.is.android.views.roadmap.RoadMapFragment;

import kotlin.jvm.functions.Function1;

public final class AlertCancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int selector;

    public AlertCancelListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Selector 0 treats target as a Function1 for AndroidAlertBuilder. Any other value treats
        // it as a RoadMapFragment, so the cast fails if the wrong kind was stored.
        switch (selector) {
            case 0:
                AndroidAlertBuilder.onDialogCancel((Function1) target, dialogInterface);
                break;
            default:
                RoadMapFragment.finishScreenOnDialogCancel((RoadMapFragment) target, dialogInterface);

                break;
        }
        return;
    }
}
