/*
 * Wraps a mutable list of favorite lines in a ListDelegationAdapter. Row creation and binding are
 * left to the delegates manager. On top of this, it adds a bounds-checked item lookup and removal
 * by id, which notifies RecyclerView of the removed position.
 */
package com.is.android.views.favorites.favoritelines;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;

import java.util.List;

class FavoriteLinesAdapter extends ListDelegationAdapter<List<IFavoriteLine>> {
    public FavoriteLinesAdapter(@NonNull AdapterDelegatesManager<List<IFavoriteLine>> delegatesManager,
                                @NonNull List<IFavoriteLine> items) {
        super(delegatesManager);
        setItems(items);
    }

    @Nullable
    public IFavoriteLine getItem(int position) {
        // Returns null for a missing list or an index outside 0 to size minus one.
        if (items == null || position < 0 || position >= items.size())
            return null;
        return items.get(position);
    }

    public boolean removeItem(IFavoriteLine favorite) {
        if (items == null || items.isEmpty()) return false;
        for (int i = 0; i < items.size(); i++) {
            // Matches by id with equals, removes only the first match, and reports that index so
            // RecyclerView can animate it; it returns false when none match.
            if (items.get(i).getId().equals(favorite.getId())) {
                items.remove(i);
                notifyItemRemoved(i);
                return true;
            }
        }
        return false;
    }
}
