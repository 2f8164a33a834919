/*
 * Shows a mixed list of elevator headers, elevators and footers. Each item is drawn by the
 * delegate registered for its type, and the adapter itself adds no view logic.
 */
package com.is.android.views.elevator.old;

import android.app.Activity;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.is.android.views.elevator.old.delegate.ElevatorAdapterDelegate;
import com.is.android.views.elevator.old.delegate.ElevatorFooterAdapterDelegate;
import com.is.android.views.elevator.old.delegate.ElevatorHeaderAdapterDelegate;
import com.is.android.views.elevator.old.model.ElevatorAdapterItemInterface;

import java.util.List;

public class ElevatorInfoAdapter extends ListDelegationAdapter<List<ElevatorAdapterItemInterface>> {
    public ElevatorInfoAdapter(Activity activity, List<ElevatorAdapterItemInterface> items) {
        // Registers the header, elevator and footer delegates, each bound to the activity, in one
        // chained call.
        this.delegatesManager.addDelegate(new ElevatorHeaderAdapterDelegate(activity)).addDelegate(new ElevatorAdapterDelegate(activity)).addDelegate(new ElevatorFooterAdapterDelegate(activity));
        // Accepts null, as ElevatorFragment passes when it first creates the adapter.
        setItems(items);
    }
}
