/*
 * Feeds the favorites-with-next-departures rows to a RecyclerView. Row creation and binding are
 * delegated to the supplied delegates manager, which chooses a delegate for each item position.
 */
package com.is.android.views.schedules.favoritesv2;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

public class FavoriteNextDeparturesV2Adapter extends ListDelegationAdapter<List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures>> {

    public FavoriteNextDeparturesV2Adapter(AdapterDelegatesManager<List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures>> delegatesManager, List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items) {
        super(delegatesManager);
        // The given list becomes the adapter's item list at construction. Changing it later
        // requires the usual adapter change notifications.
        setItems(items);
    }

}
