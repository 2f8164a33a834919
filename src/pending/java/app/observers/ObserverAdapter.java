/*
 * LiveData Observer that forwards each changed value to a static callback picked by kind, along
 * with the stored target and argument. Kind 0 relays through SingleLiveEvent with an inner
 * Observer. Kinds 1 and 2 pass a Location and its LiveData to a map fragment. Any other kind
 * passes a Resource and a List to the favorites fragment.
 */
package app.observers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.calberio.location.model.Location;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.SingleLiveEvent;
import com.is.android.views.base.fragments.GenericLegacyMapFragment;
import com.is.android.views.base.fragments.GenericMapFragment;
import com.is.android.views.schedules.favoritesv2.FavoriteNextDeparturesV2Fragment;

import java.util.List;

public final class ObserverAdapter implements Observer {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Argument order is target, argument, kind; the types that target and argument must have
     * depend on the kind chosen.
     */
    public ObserverAdapter(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onChanged(Object arg) {
        // kind selects which owner callback receives the observed value
        switch (kind) {
            case 0:
                SingleLiveEvent.forwardChange((SingleLiveEvent) target, (Observer) argument, arg);
                return;
            case 1:
                GenericLegacyMapFragment.onLocationObserved((GenericLegacyMapFragment) target, (LiveData) argument, (Location) arg);
                return;
            case 2:
                GenericMapFragment.onLocationObserved((GenericMapFragment) target, (LiveData) argument, (Location) arg);
                return;
            default:
                // Default covers kind 3 and every other value, so target, argument and the
                // observed value must then be the fragment, a List and a Resource, or the casts
                // throw.
                FavoriteNextDeparturesV2Fragment.onResourceObserved((FavoriteNextDeparturesV2Fragment) target, (List) argument, (Resource) arg);
        }
    }
}
