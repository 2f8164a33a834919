/*
 * Adapter for a list of section titles and two-station history entries, drawn by the delegates
 * passed in and swipe-dismissable through DismissableAdapter. Dismissing a history row removes it
 * from the list and deletes its entry from the shared ScheduleTwoStationsHistoryManager by cache
 * id. If only a title is left afterwards, that title is cleared too, so no header remains over an
 * empty list. getItem returns null outside the list, which the dismiss check relies on, and
 * getItemId builds ids from the type plus the title length or the history hash.
 */
package com.is.android.views.schedules.station.historic;

import android.content.Context;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.calberio.log.Timber;
import com.is.android.domain.schedules.twostation.ScheduleTwoStationsHistory;
import com.is.android.domain.schedules.twostation.ScheduleTwoStationsHistoryManager;
import com.is.android.views.trip.search.DismissableAdapter;

import java.util.List;

public class ScheduleTwoStationsAdapter extends ListDelegationAdapter<List<ScheduleTwoStationsAdapterItem>> implements DismissableAdapter {


    public ScheduleTwoStationsAdapter(AdapterDelegatesManager<List<ScheduleTwoStationsAdapterItem>> delegates) {
        super(delegates);
        init();
    }


    /**
     * Chains to the one-argument constructor so init runs before the items are set.
     */
    public ScheduleTwoStationsAdapter(AdapterDelegatesManager<List<ScheduleTwoStationsAdapterItem>> delegates, List<ScheduleTwoStationsAdapterItem> items) {
        this(delegates);
        setItems(items);
    }

    private void init() {


    }

    @Override
    public boolean canDismissItemAtPos(int pos) {
        ScheduleTwoStationsAdapterItem item = getItem(pos);
        // Out-of-range positions give null from getItem, so they cannot be dismissed, just like
        // title rows and rows without history.
        return item != null && item.getType() != ScheduleTwoStationsAdapterItem.TYPE_TITLE && item.getHistory() != null;
    }

    @Override
    public void dismissHistoryItem(Context context, int position) {
        if (!canDismissItemAtPos(position)) {
            return;
        }
        ScheduleTwoStationsAdapterItem item = getItem(position);
        ScheduleTwoStationsHistory history = item.getHistory();
        if (history == null) {
            return;
        }
        // The backing list shrinks before the removal is announced, so the adapter count already
        // matches the removal.
        items.remove(item);
        notifyItemRemoved(position);

        if (item.getType() == ScheduleTwoStationsAdapterItem.TYPE_HISTORY) {
            String cacheId = history.getCacheId();
            ScheduleTwoStationsHistoryManager.getInstance().remove(cacheId);
        }
        // Example: with [title, history], dismissing the history leaves [title], which is then
        // removed as well.
        if (getItemCount() == 1 && getItem(0).getType() == ScheduleTwoStationsAdapterItem.TYPE_TITLE) {
            items.remove(0);
            notifyItemRemoved(0);
        }
    }


    public ScheduleTwoStationsAdapterItem getItem(int position) {
        if (items == null) {
            return null;
        }
        int size = items.size();
        if (position >= 0 && position < size) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        if (items != null) {
            ScheduleTwoStationsAdapterItem item = items.get(position);
            int id = 0;
            if (item != null) {
                id += item.getType();
                switch (item.getType()) {
                    case ScheduleTwoStationsAdapterItem.TYPE_TITLE:
                        // A title id is type + 100 + title length, e.g. a six-letter title gives 1
                        // + 100 + 6 = 107. A history id is 2 plus the history hash in int
                        // arithmetic, so it can wrap before widening to long.
                        id += 100 + (item.getSectionTitle() == null ? 0 : item.getSectionTitle().length());
                        break;
                    case ScheduleTwoStationsAdapterItem.TYPE_HISTORY:
                        ScheduleTwoStationsHistory history = item.getHistory();
                        if (history == null) {
                            id += 300;
                        } else {
                            id += history.hashCode();
                        }
                        break;

                }
                return id;
            }
        }
        // Reached when items or the item is null; the Exception only carries a stack trace into
        // the warning log.
        Timber.w(new Exception("getItemId returned 0 for position " + position));
        return 0;
    }
}
