/*
 * Adapter delegate for section title rows: it matches TYPE_TITLE items, inflates the last-trip
 * search header layout and writes the item's section title into the shared TitleHolder.
 */
package com.is.android.views.schedules.station.historic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.is.android.R;
import com.is.android.views.trip.LastTripSearchSectionAdapterDelegate;

import java.util.List;

public class ScheduleTwoStationsSectionAdapterDelegate extends AdapterDelegate<List<ScheduleTwoStationsAdapterItem>> {

    private LayoutInflater inflater;

    public ScheduleTwoStationsSectionAdapterDelegate(Activity activity) {
        inflater = activity.getLayoutInflater();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The holder type created here must match the cast in onBindViewHolder.
        return new LastTripSearchSectionAdapterDelegate.TitleHolder(
            inflater.inflate(R.layout.trip_first_search_last_trip_searches_header, parent, false));
    }

    @Override
    public boolean isForViewType(@NonNull List<ScheduleTwoStationsAdapterItem> items, int position) {
        ScheduleTwoStationsAdapterItem item = items.get(position);
        // The history delegate tests TYPE_HISTORY, so these two delegates split rows by this one
        // type value.
        return item.getType() == ScheduleTwoStationsAdapterItem.TYPE_TITLE;
    }

    @Override
    public void onBindViewHolder(@NonNull List<ScheduleTwoStationsAdapterItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> list) {

        // The title is passed through as stored, so a title row built with null receives null.
        String title = items.get(position).getSectionTitle();
        ((LastTripSearchSectionAdapterDelegate.TitleHolder) holder).bindView(title);
    }


}
