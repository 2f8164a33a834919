/*
 * Adapter delegate that claims history rows and shows each one as its start and end station names,
 * reusing the last-trip search row layout and view holder. The delegates manager asks
 * isForViewType for each position, creates holders here, then binds them. The click listener is
 * optional and is attached only when one was given.
 */
package com.is.android.views.schedules.station.historic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.is.android.R;
import com.is.android.domain.schedules.twostation.ScheduleTwoStationsHistory;
import com.is.android.views.trip.LastTripSearchLastTripAdapterDelegate;

import java.util.List;

public class ScheduleTwoStationsHistoryAdapterDelegate extends AdapterDelegate<List<ScheduleTwoStationsAdapterItem>> {

    private LayoutInflater inflater;
    private View.OnClickListener onClickListener;

    public ScheduleTwoStationsHistoryAdapterDelegate(Activity activity, View.OnClickListener onClickListener) {
        inflater = activity.getLayoutInflater();
        this.onClickListener = onClickListener;
    }

    public ScheduleTwoStationsHistoryAdapterDelegate(Activity activity) {
        inflater = activity.getLayoutInflater();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the inflated row itself; parent only
        // supplies the layout params.
        return new LastTripSearchLastTripAdapterDelegate.LastTripSearchViewHolder(inflater.inflate(R.layout.trip_first_search_last_trip_search_item, parent, false));
    }

    @Override
    public boolean isForViewType(@NonNull List<ScheduleTwoStationsAdapterItem> items, int position) {
        ScheduleTwoStationsAdapterItem item = items.get(position);
        // The item at position is assumed non-null; only TYPE_HISTORY items are handled here.
        return item.getType() == ScheduleTwoStationsAdapterItem.TYPE_HISTORY;
    }

    @Override
    public void onBindViewHolder(@NonNull List<ScheduleTwoStationsAdapterItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> list) {


        LastTripSearchLastTripAdapterDelegate.LastTripSearchViewHolder viewHolder = (LastTripSearchLastTripAdapterDelegate.LastTripSearchViewHolder) holder;
        ScheduleTwoStationsHistory twoStationsHistory = items.get(position).getHistory();

        // A history row without history data is left unbound.
        if (twoStationsHistory == null) {
            return;
        }

        viewHolder.bindView(
            twoStationsHistory.getStartStation().getName(),
            twoStationsHistory.getEndStation().getName(),
            null);

        // With the one-argument constructor the listener stays null, so rows get no click handler
        // from this delegate.
        if (onClickListener != null) {
            viewHolder.itemView.setOnClickListener(onClickListener);
        }
    }


}
