/*
 * A toggle-group listener whose behaviour is chosen by index; the target object's type must match
 * that index.
 */
package com.is.android.views.disruptions;

import android.view.View;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.is.android.views.disruptions.linedisruptionsv2.LineDisruptionsV2Fragment;

public final class ToggleCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public ToggleCheckedListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    public final int index;
    public final Object target;

    @Override // com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean checked) {
        // Index 0 treats the target as a DisruptionsTimeFilterLayout and keeps one button checked.
        // Other indexes pass the event to LineDisruptionsV2Fragment.onTimeFilterChecked, with the
        // target as the fragment. A target of the wrong type fails the cast.
        switch (this.index) {
            case 0:
                DisruptionsTimeFilterLayout layout = (DisruptionsTimeFilterLayout) this.target;
                // View.NO_ID means no button is checked.
                if (group.getCheckedButtonId() == View.NO_ID) {
                    // Restores the last checked button, so the group is never left with nothing
                    // checked.
                    group.check(layout.lastCheckedButtonId);
                    return;
                } else {
                    // Remembers the newly checked button for the next restore.
                    layout.lastCheckedButtonId = group.getCheckedButtonId();
                    return;
                }
            default:
                LineDisruptionsV2Fragment.onTimeFilterChecked((LineDisruptionsV2Fragment) this.target, group, checkedId, checked);
                return;
        }
    }
}
