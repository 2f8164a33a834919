/*
 * Routes a dialog button click to one of four AndroidAlertBuilder handlers, chosen by the selector
 * fixed at construction. Each handler receives the stored callback, the dialog and the button
 * value.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.calberio.design.tools.AndroidAlertBuilder;

import kotlin.jvm.functions.Function1;

public final class AlertClickListener implements DialogInterface.OnClickListener {
    public final Function1 callback;
    public final int selector;

    public AlertClickListener(Function1 callback, int selector) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Selectors 0, 1 and 2 map to the positive, negative and neutral handlers. Any other value
        // goes to onOtherButtonClick, so 3 and -1 both end up there.
        switch (selector) {
            case 0:
                AndroidAlertBuilder.onPositiveButtonClick(callback, dialogInterface, which);
                return;
            case 1:
                AndroidAlertBuilder.onNegativeButtonClick(callback, dialogInterface, which);
                return;
            case 2:
                AndroidAlertBuilder.onNeutralButtonClick(callback, dialogInterface, which);
                return;
            default:
                AndroidAlertBuilder.onOtherButtonClick(callback, dialogInterface, which);
                break;
        }
        return;
    }
}
