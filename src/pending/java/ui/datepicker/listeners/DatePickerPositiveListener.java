/*
 * Connects a Material date picker's positive button to a Kotlin Function1 by forwarding each
 * confirmed selection to a schedules helper together with the stored callback.
 */
package ui.datepicker.listeners;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.calberio.feature.schedules.components.StopDateSelectorLineFilterKt;

import kotlin.jvm.functions.Function1;

public final class DatePickerPositiveListener implements MaterialPickerOnPositiveButtonClickListener {
    public final Function1 callback;

    public DatePickerPositiveListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        // The selection object comes first and the callback second; the helper receives whatever
        // selection the picker supplies, unchanged.
        StopDateSelectorLineFilterKt.dispatchToCallback(obj, this.callback);
    }
}
