/*
 * Renders the section header rows of the last-trip search list: the delegate claims type 1 items,
 * inflates the header layout and writes the item's section title into it.
 */
package com.is.android.views.trip;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.is.android.R;

import java.util.List;

public class LastTripSearchSectionAdapterDelegate extends AdapterDelegate<List<LastTripSearchAdapterItem>> {

    private LayoutInflater inflater;

    public LastTripSearchSectionAdapterDelegate(Activity activity) {
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(@NonNull List<LastTripSearchAdapterItem> items, int position) {
        // Only title items match, leaving trip and favourite rows to the trip delegate.
        return items.get(position).getType() == LastTripSearchAdapterItem.TYPE_TITLE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new TitleHolder(inflater.inflate(R.layout.trip_first_search_last_trip_searches_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<LastTripSearchAdapterItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        TitleHolder tripHolder = (TitleHolder) holder;

        // Only the String constructor of the item sets a title, so a type 1 item built from the
        // int constructor gives null here and setText shows an empty label.
        String sectionTitle = items.get(position).getSectionTitle();
        tripHolder.bindView(sectionTitle);
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        private TextView sectionTitleTV;

        public TitleHolder(View view) {
            super(view);
            // The header layout's root view must itself be a TextView, or this cast throws.
            sectionTitleTV = (TextView) view;
        }

        public void bindView(String sectionTitle) {
            sectionTitleTV.setText(sectionTitle);
        }
    }


}
