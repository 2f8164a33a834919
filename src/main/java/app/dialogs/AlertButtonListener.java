package app.dialogs;

import android.content.DialogInterface;

import com.calberio.design.tools.AndroidAlertBuilder;

import kotlin.jvm.functions.Function2;

public final class AlertButtonListener implements DialogInterface.OnClickListener {
    public final Function2 callback;
    public final int selector;

    /**
     * callback receives both the dialog and the clicked index, so a Function2 is needed.
     */
    public AlertButtonListener(Function2 callback, int selector) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Selector 0 calls onItemClick. Every other value, negative included, calls
        // onListItemClick. The which value is passed on as the dialog reported it.
        switch (selector) {
            case 0:
                AndroidAlertBuilder.onItemClick(callback, dialogInterface, which);
                return;
            default:
                AndroidAlertBuilder.onListItemClick(callback, dialogInterface, which);
                return;
        }
    }
}
