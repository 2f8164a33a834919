/*
 * Lists a line's stop areas in a RecyclerView and filters them by name. update sets both the shown
 * list and the full list. The Filter from getFilter always searches the full list but replaces
 * only the shown list, so getData and row positions follow what is displayed. Each row shows the
 * name, the city, icons for connecting lines and, when a preference allows, an accessibility icon.
 * A click reports the row's bound position to the OnItemClickListener.
 */
package com.is.android.views.schedules.stops;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.instantbase.model.stop.StopArea;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.network.location.stop.StopAreaExtensionsKt;
import com.is.android.tools.StringTools;

import java.util.ArrayList;
import java.util.List;

public class LineStopsAdapter extends RecyclerView.Adapter<LineStopsAdapter.StopByLinesViewHolder> implements Filterable {

    private Context context;
    /**
     * List currently displayed; each filter pass replaces it.
     */
    private List<StopArea> stopAreas;
    /**
     * Unfiltered list from the last update; every filter pass starts from it.
     */
    private List<StopArea> stopAreasFullList;
    private String lineId;
    private OnItemClickListener clickListener;

    @Override
    public Filter getFilter() {
        // Returns a new Filter on each call. Matching is a substring test on names with accents
        // stripped and both sides lowercased, so "gare" matches "La Gare". A null or empty query
        // restores the full list. Android's Filter runs performFiltering on a worker thread and
        // publishResults on the main thread.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                ArrayList<StopArea> filteredResults = new ArrayList<>();
                if (constraint != null && StringTools.isNotEmpty((String) constraint)) {
                    if (stopAreasFullList != null && !stopAreasFullList.isEmpty()) {
                        for (StopArea stopArea : stopAreasFullList) {
                            String title = StringTools.stripAccents(stopArea.getName().toLowerCase());

                            if (title.contains(StringTools.stripAccents(constraint.toString()).toLowerCase())) {
                                filteredResults.add(stopArea);
                            }
                        }
                    }
                    filterResults.values = filteredResults;
                } else {
                    filterResults.values = stopAreasFullList;
                }

                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Becomes null when the full list is null; getItemCount then returns 0.
                stopAreas = (ArrayList<StopArea>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        if (stopAreas != null) {
            return stopAreas.size();
        }
        return 0;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public static class StopByLinesViewHolder extends RecyclerView.ViewHolder {

        Context context;
        TextView title;
        TextView cityName;
        ConnectedLinesFlowLayout connectedLineFlowLayout;
        ImageView accessibilityInfo;
        String lineId;

        public StopByLinesViewHolder(Context context, View itemView, String lineId) {
            super(itemView);
            this.lineId = lineId;
            this.context = context;
            title = itemView.findViewById(R.id.name);
            cityName = itemView.findViewById(R.id.city);
            connectedLineFlowLayout = itemView.findViewById(R.id.connected_line_flow_layout);
            accessibilityInfo = itemView.findViewById(R.id.accessibility_info);
        }

        public void bindView(StopArea stopArea) {
            title.setText(stopArea.getName());

            if (connectedLineFlowLayout != null) {
                // Holders are recycled, so old icons are removed before adding this stop's
                // connections.
                connectedLineFlowLayout.removeAllViews();
                connectedLineFlowLayout.addConnectionsIcons(lineId, stopArea);
                // The flow layout is shown only when addConnectionsIcons added at least one child.
                connectedLineFlowLayout.setVisibility(connectedLineFlowLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            }

            cityName.setText(stopArea.getCity());
            // The city row is hidden when the stop has no city text.
            cityName.setVisibility(TextUtils.isEmpty(cityName.getText()) ? View.GONE : View.VISIBLE);

            int accessibilityInfoResourceId = StopAreaExtensionsKt.getAccessibilityInfoResourceId(stopArea);
            boolean displayAccessibilityInformation = PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext()).getBoolean("pref_display_all_accessibilities", false);

            // The icon needs both a resource id other than -1 and the
            // "pref_display_all_accessibilities" preference, which defaults to false.
            if (accessibilityInfoResourceId != -1 && displayAccessibilityInformation) {
                accessibilityInfo.setVisibility(View.VISIBLE);
                accessibilityInfo.setImageResource(accessibilityInfoResourceId);
            } else {
                accessibilityInfo.setVisibility(View.GONE);
            }
        }

    }

    public LineStopsAdapter(Context context, String lineId, OnItemClickListener clickListener) {
        this.context = context;
        this.lineId = lineId;
        this.clickListener = clickListener;
    }

    public void update(List<StopArea> stopAreas) {
        this.stopAreas = stopAreas;
        // Both fields point to the same new list, so a query already typed is not reapplied until
        // the filter runs again.
        this.stopAreasFullList = stopAreas;
        notifyDataSetChanged();
    }

    private void notifyItemClick(int position, View v) {
        clickListener.onClick(v, position);
    }

    /**
     * Static forwarder to the private notifyItemClick.
     */
    public static void handleItemClick(LineStopsAdapter adapter, int position, View v) {
        adapter.notifyItemClick(position, v);
    }

    @Override
    public void onBindViewHolder(final StopByLinesViewHolder holder, final int position) {
        holder.bindView(stopAreas.get(position));
        // The listener captures the position at bind time; notifyDataSetChanged rebinds rows, so a
        // filter change refreshes it.
        holder.itemView.setOnClickListener(v -> notifyItemClick(position, v));
    }

    public List<StopArea> getData() {
        return stopAreas;
    }

    @NonNull
    @Override
    public StopByLinesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new StopByLinesViewHolder(context,
                LayoutInflater.from(context).inflate(R.layout.line_stop_item, parent, false), lineId);
    }
}
