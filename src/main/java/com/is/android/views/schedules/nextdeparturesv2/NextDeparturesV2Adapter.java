/*
 * Backs a list of next-departure items: each item's view creation and binding go to whichever
 * delegate in the supplied manager accepts it, and getItem gives bounds-checked access to the
 * list.
 */
package com.is.android.views.schedules.nextdeparturesv2;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.is.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface;

import java.util.List;

public class NextDeparturesV2Adapter extends ListDelegationAdapter<List<NextDepartureAdapterInterface>> {

    public NextDeparturesV2Adapter(AdapterDelegatesManager<List<NextDepartureAdapterInterface>> delegatesManager, List<NextDepartureAdapterInterface> schedules) {
        // DelegationAdapter automatically handles the delegatesManager for different ViewItems
        super(delegatesManager);
        setItems(schedules);
    }

    /**
     * Returns null instead of throwing when the list is null or the index is outside 0 to size-1;
     * for example, index 3 on a three-item list gives null.
     */
    public NextDepartureAdapterInterface getItem(int index) {
        int length = items == null ? 0 : this.items.size();
        if (this.items != null && index >= 0 && index < length) {
            return this.items.get(index);
        }

        return null;
    }
}
