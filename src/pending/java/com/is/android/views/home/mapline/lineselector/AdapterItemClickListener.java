/*
 * Routes row clicks from several adapters and one activity to their static handlers. The target
 * object, the row position and an action id are fixed when the listener is built, and onClick
 * casts the target to the type that belongs to the action id.
 */
package com.is.android.views.home.mapline.lineselector;

import android.view.View;

import com.is.android.views.schedules.stops.LineStopPointsDirectionAdapter;
import com.is.android.views.schedules.stops.LineStopsAdapter;
import com.is.android.views.userjourneys.navigation.MapNavigationActivity;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;
    public final int position;

    /**
     * The parameters are target, position, then action id, in that order.
     */
    public AdapterItemClickListener(Object obj, int i, int i2) {
        this.actionId = i2;
        this.target = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        int i2 = this.position;
        Object obj = this.target;
        // The target must match the type for its action id, or the cast throws ClassCastException;
        // any id above 2 goes to MapNavigationActivity.
        switch (i) {
            case 0:
                LineSelectorAdapter.handleItemClick((LineSelectorAdapter) obj, i2, view);
                return;
            case 1:
                LineStopPointsDirectionAdapter.onStopPointClick((LineStopPointsDirectionAdapter) obj, i2, view);
                return;
            case 2:
                LineStopsAdapter.handleItemClick((LineStopsAdapter) obj, i2, view);
                return;
            default:
                MapNavigationActivity.onOtherUserClicked((MapNavigationActivity) obj, i2, view);
                return;
        }
    }
}
