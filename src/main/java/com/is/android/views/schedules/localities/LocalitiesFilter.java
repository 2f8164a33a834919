/*
 * Filters the localities list as the user types, in one of two ways fixed at construction. In
 * local mode, performFiltering matches the adapter's source items by lowercased, accent-stripped
 * name, and publishResults hands the matches to the adapter. In remote mode, publishResults
 * ignores those results and instead schedules a server search for stop areas by name through a
 * Timer. It then fills the adapter with the answer, or with an empty list on failure. The timer
 * field is shared between calls, so each new keystroke cancels the previous pending request.
 */
package com.is.android.views.schedules.localities;

import android.text.TextUtils;
import android.widget.Filter;

import com.calberio.core.R;
import com.calberio.instantbase.model.stop.StopArea;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.domain.StopAreasResponse;
import com.is.android.domain.network.NetworkIds;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;
import com.is.android.views.schedules.stops.v2.StopsAdapterItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Simple Filter API to filter localities by name
 *
 */
public class LocalitiesFilter extends Filter {
    /**
     * Source of the items to match and receiver of every filtered list; each update is followed by
     * notifyDataSetChanged.
     */
    private LocalitiesAdapter adapter;
    // Interval when server call gets triggered
    private static final long DELAY = 300L;
    /**
     * Read once from NetworkIds in the constructor; changing that setting later does not affect an
     * existing filter.
     */
    private boolean remoteFilter;
    // Timer instance which is responsible for triggering server requests. Used to trigger requests based on user typing
    private Timer timer;

    /**
     * Ctor
     *
     * @param adapter LocalitiesAdapter to filter
     */
    public LocalitiesFilter(LocalitiesAdapter adapter) {
        this.adapter = adapter;
        this.remoteFilter = NetworkIds.isRemoteStopAreas();
    }

    /**
     * Cancels the current running timer.
     */
    private void cancelTimer() {
        // Cancelling discards the pending task, so a query typed within DELAY of the previous one
        // replaces it. Nulling the field lets the next call create a fresh Timer, since a
        // cancelled Timer cannot schedule again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Handle filtering errors. Uses {@link Tools#toast} to show an error message.
     */
    private void onRequestFailed() {
        // Both the toast and the cleared list follow a failed request, so results from an earlier
        // query do not stay on screen.
        Tools.toast(ISApp.getAppContext(), ISApp.getAppContext().getString(R.string.stops_filter_remote_error));
        adapter.setFilteredData(Collections.<StopsAdapterItem>emptyList());
        adapter.notifyDataSetChanged();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Filter#performFiltering(java.lang.CharSequence)
     */
    @Override
    public FilterResults performFiltering(final CharSequence constraint) {
        // Both sides are compared in lowercase; for example, query "Gare" becomes "gare" and
        // matches "Gare Centrale" through "gare centrale".
        String query = constraint.toString().toLowerCase(Locale.getDefault());
        String strippedQuery = StringTools.stripAccents(query);
        FilterResults results = new FilterResults();

        // Items are scanned in source order, so matches keep the adapter's ordering. An item with
        // no stop area or an empty name is skipped.
        final List<StopsAdapterItem> data = adapter.itemsSrc(3);
        final int count = data.size();
        final List<StopsAdapterItem> nlist = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            StopsAdapterItem adapterItem = data.get(i);
            StopArea area = adapterItem.getStopArea();

            if (area == null || TextUtils.isEmpty(area.getName())) {
                continue;
            }

            // Accents are stripped from both the name and the query before the lowercased comparison.
            String name = StringTools.stripAccents(area.getName());

            if (name.toLowerCase(Locale.getDefault()).contains(strippedQuery)) {
                // Each match is rebuilt with the lowercased query as typed, before accent
                // stripping.
                StopsAdapterItem stopsAdapterItem = new StopsAdapterItem(
                        3,
                        area,
                        query
                );

                nlist.add(stopsAdapterItem);
            }
        }

        results.values = nlist;
        results.count = nlist.size();
        return results;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Filter#publishResults(java.lang.CharSequence, android.widget.Filter.FilterResults)
     */
    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(final CharSequence constraint, FilterResults results) {
        // In remote mode the local results from performFiltering are discarded.
        if (remoteFilter) {
            cancelTimer();
            // Fewer than 3 characters never reach the server; the list is cleared instead. For
            // example, "pa" clears the list and "par" schedules a request after 300 ms. Typing
            // "pari" within those 300 ms cancels the "par" request before it is sent.
            if (constraint.length() >= 3) {
                timer = new Timer();
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        // Runs on the Timer's own background thread; enqueue hands the request to
                        // Retrofit to run asynchronously.
                        Call<StopAreasResponse> stops = Contents.get().getInstantServicev2().getStopAreasByName(
                                constraint.toString()
                        );
                        // Perform request using retrofit
                        stops.enqueue(new Callback<StopAreasResponse>() {

                            @Override
                            public void onFailure(Call<StopAreasResponse> call, Throwable t) {
                                onRequestFailed();
                            }

                            @Override
                            public void onResponse(Call<StopAreasResponse> call, Response<StopAreasResponse> response) {
                                StopAreasResponse responseData = response.body();

                                if (response.isSuccessful() && responseData != null) {
                                    List<StopsAdapterItem> items = new ArrayList<>();
                                    // Each returned stop area becomes an item carrying the
                                    // original constraint text, not the lowercased query.
                                    for (StopArea area : responseData.getStopareas()) {
                                        items.add(new StopsAdapterItem(
                                                3,
                                                area,
                                                constraint.toString()
                                        ));
                                    }
                                    adapter.setFilteredData(items);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An unsuccessful status or a missing body is handled the same
                                    // way as a network failure.
                                    onRequestFailed();
                                }
                            }
                        });
                    }
                }, DELAY);
            } else {
                adapter.setFilteredData(Collections.<StopsAdapterItem>emptyList());
                adapter.notifyDataSetChanged();
            }
        } else if (results.values != null) {
            adapter.setFilteredData((List<StopsAdapterItem>) results.values);
            adapter.notifyDataSetChanged();
        }
    }
}
