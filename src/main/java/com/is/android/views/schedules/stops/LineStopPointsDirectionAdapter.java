/*
 * RecyclerView adapter showing the stop points of one line direction, filterable by stop name.
 * update sets both the full list and the displayed list to the direction's stop points. The filter
 * rebuilds the displayed list from the full list and publishes it, and a row click reports its
 * position to the listener. Each row shows the stop name, its city when not empty, and an
 * accessibility icon only when a preference enables it. Until update receives a direction, the
 * list is empty.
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

import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;
import com.calberio.instantbase.model.stop.StopPoint;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.network.location.stop.StopExtensionsKt;
import com.is.android.tools.StringTools;

import java.util.ArrayList;
import java.util.List;

public class LineStopPointsDirectionAdapter extends RecyclerView.Adapter<LineStopPointsDirectionAdapter.StopDirectionByLinesViewHolder> implements Filterable {

    private Context context;
    /**
     * Rows currently shown; replaced by each filter result.
     */
    private List<StopPoint> stopPoints;
    /**
     * Unfiltered source for filtering; the same list object as stopPoints right after update.
     */
    private List<StopPoint> stopPointsFullList;
    private String lineId;

    private OnItemClickListener clickListener;
    private ScheduleDirection scheduleDirection;


    public LineStopPointsDirectionAdapter(
            Context context,
            String lineId,
            OnItemClickListener clickListener) {

        this.context = context;
        this.lineId = lineId;
        this.clickListener = clickListener;
    }


    public List<StopPoint> getData() {
        return stopPoints;
    }


    public static class StopDirectionByLinesViewHolder extends RecyclerView.ViewHolder {

        Context context;
        TextView title;
        TextView cityName;
        ImageView accessibilityInfo;
        String lineId;

        public StopDirectionByLinesViewHolder(Context context, View itemView, String lineId) {
            super(itemView);
            this.lineId = lineId;
            this.context = context;
            this.title = (TextView) itemView.findViewById(R.id.name);
            this.cityName = (TextView) itemView.findViewById(R.id.city);
            this.accessibilityInfo = (ImageView) itemView.findViewById(R.id.accessibility_info);

        }

        public void bindView(StopPoint stopPoint) {
            title.setText(stopPoint.getName());
            cityName.setText(stopPoint.getStopArea().getCity());
            // Reads back the text just set, so a null or empty city hides the view.
            cityName.setVisibility(TextUtils.isEmpty(cityName.getText()) ? View.GONE : View.VISIBLE);

            // Read on every bind with a default of false, so a changed preference affects rows
            // bound afterwards.
            boolean displayAllAccessibilities = PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext()).
                    getBoolean("pref_display_all_accessibilities", false);
            int accessibilityIconId = StopExtensionsKt.getAccessibilityInfoResourceId(stopPoint);
            // -1 means the stop point has no accessibility icon.
            if (accessibilityIconId != -1 && displayAllAccessibilities) {
                accessibilityInfo.setVisibility(View.VISIBLE);
                accessibilityInfo.setImageResource(accessibilityIconId);
            } else {
                accessibilityInfo.setVisibility(View.GONE);
            }

        }

    }

    public interface OnItemClickListener {
        void onClick(View view, int pos);
    }

    public static void onStopPointClick(LineStopPointsDirectionAdapter adapter, int position, View v) {
        // Requires a non-null clickListener on the adapter.
        adapter.clickListener.onClick(v, position);
    }



    @Override
    public void onBindViewHolder(StopDirectionByLinesViewHolder holder, int position) {
        holder.bindView(stopPoints.get(position));
        // The listener receives the position this holder was bound at.
        holder.itemView.setOnClickListener(v -> clickListener.onClick(v, position));

    }

    @NonNull
    @Override
    public StopDirectionByLinesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new StopDirectionByLinesViewHolder(context, LayoutInflater.from(context).inflate(R.layout.line_stop_item, viewGroup, false), lineId);
    }


    @Override
    public int getItemCount() {
        if (this.stopPoints != null) {
            return this.stopPoints.size();
        }
        return 0;
    }


    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                ArrayList<StopPoint> foundStopPoints = new ArrayList<>();

                // A null constraint, or one that StringTools.isNotEmpty rejects, restores the full
                // list, which may still be null.
                if (constraint == null || !StringTools.isNotEmpty(constraint.toString())) {
                    results.values = stopPointsFullList;
                } else {
                    // A null or empty full list gives an empty result.
                    if (stopPointsFullList != null && stopPointsFullList.size() > 0) {
                        for (StopPoint s : stopPointsFullList) {
                            // Name and constraint are both accent-stripped and lower-cased, so the
                            // test ignores case; e.g. "gare" matches "Gare Centrale".
                            if (StringTools.stripAccents(s.getName().toLowerCase()).contains(StringTools.stripAccents(constraint.toString()).toLowerCase())) {
                                foundStopPoints.add(s);
                            }
                        }
                    }
                    results.values = foundStopPoints;
                }
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Android calls performFiltering on a worker thread and publishResults on the UI
                // thread, so the list swap and notify happen on the UI thread.
                stopPoints = (ArrayList<StopPoint>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public void update(ScheduleDirection scheduleDirection) {
        this.scheduleDirection = scheduleDirection;
        if (scheduleDirection != null) {
            // Both fields point at one list; a null direction keeps the current lists but still
            // refreshes.
            stopPointsFullList = stopPoints = scheduleDirection.getStopPoints();
        }

        notifyDataSetChanged();
    }

}
