/*
 * Filters the stop list shown by a StopsAdapter, either locally or through a remote name search,
 * chosen once at construction. In local mode performFiltering matches stop names against the query
 * and publishResults hands the matches to the adapter. In remote mode the local result is ignored.
 * Each published query cancels the previous timer and request, then, from three characters on,
 * schedules a search 300 ms later, so fast typing sends only the last query. Replies from
 * cancelled or superseded calls are dropped, so the adapter only shows results for the newest
 * query.
 */
package com.is.android.views.schedules.stops.v2;

import android.text.TextUtils;
import android.widget.Filter;

import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.domain.StopAreasResponse;
import com.is.android.domain.network.NetworkIds;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StopsFilter extends Filter {
	private StopsAdapter adapter;
	private final static String[] specialChars = { "-" };
	private boolean remoteFilter;
	private final static long DELAY = 300;
	private Timer timer;
	/**
	 * Volatile because it is written on the timer's thread and read and cleared from other
	 * threads.
	 */
	private volatile Call<StopAreasResponse> pendingCall;

	public StopsFilter(StopsAdapter adapter) {
		this.adapter = adapter;
		remoteFilter = NetworkIds.isRemoteStopAreas();
	}
	
	/**
	 * Clears both the pending debounce and any request already in flight.
	 */
	private void cancelTimer() {
		if(timer != null) {
			timer.cancel();
			timer = null;
		}
		if(pendingCall != null) {
			pendingCall.cancel();
			pendingCall = null;
		}
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint) {

		// The query is stripped of accents and lowercased, like the names it is matched against.
		String filterSeq = StringTools.stripAccents(constraint.toString()).toLowerCase(Locale.getDefault());

		FilterResults result = new FilterResults();

		// With no stop list the results stay empty, with null values, which publishResults treats
		// as "do nothing" in local mode.
		List<StopsAdapterItem> data = adapter.getStops();

		if(data == null) {
			return result;
		}

		int count = data.size();
		final ArrayList<StopsAdapterItem> nlist = new ArrayList<>();

		String filterableString ;

		for (int i = 0; i < count; i++) {
			StopArea stopArea = data.get(i).getStopArea();
			if (stopArea == null) {
				continue;
			}
			if (TextUtils.isEmpty(stopArea.getName())) {
				continue;
			}
			filterableString = stopArea.getName();

			// If the query has no hyphen, hyphens in the name become spaces, so "saint denis"
			// matches "Saint-Denis"; a query containing "-" is matched against the unchanged name.
			for (String specialChar : specialChars) {
				if (!constraint.toString().contains(specialChar)) {
					filterableString = stopArea.getName().replaceAll(specialChar, " ").toLowerCase(Locale.getDefault());
				}
			}

			if (StringTools.stripAccents(filterableString).toLowerCase(Locale.getDefault()).contains(filterSeq)) {
				nlist.add(new StopsAdapterItem(3, stopArea, filterSeq));
			}
		}
		result.values = nlist;
		result.count = nlist.size();

		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void publishResults(final CharSequence constraint, FilterResults results) {

		if(remoteFilter) {
			cancelTimer();
			// Queries shorter than three characters clear the list instead of searching: "ga"
			// empties it, while "gar" schedules a request.
			if(constraint.length() < 3) {
				adapter.setFilteredData(Collections.<StopsAdapterItem>emptyList());
				adapter.notifyDataSetChanged();
				return;
			}

			TimerTask timerTask = new TimerTask() {
				@Override
				public void run() {

					Call<StopAreasResponse> call = Contents.get().getInstantServicev2().getStopAreasByName(constraint.toString());
					pendingCall = call;
					call.enqueue(new Callback<StopAreasResponse>() {
						@Override
						public void onResponse(Call<StopAreasResponse> call, Response<StopAreasResponse> response) {
							// The identity check drops replies from a request that a newer query
							// has already replaced.
							if(call.isCanceled() || call != pendingCall) {
								return;
							}
							if(response.isSuccessful() && response.body() != null) {
								List<StopsAdapterItem> filterdata = new ArrayList<>();
								for(StopArea stopArea: response.body().getStopareas()) {
									filterdata.add(new StopsAdapterItem(3, stopArea, constraint.toString()));
								}
								adapter.setFilteredData(filterdata);
								adapter.notifyDataSetChanged();
							} else {
								// An unsuccessful HTTP status is handled like a network failure: a
								// toast and an emptied list.
								onFailure(call, new Throwable(response.message()));
							}
						}
						@Override
						public void onFailure(Call<StopAreasResponse> call, Throwable t) {
							if(call.isCanceled() || call != pendingCall) {
								return;
							}
							Timber.w(t);
							Tools.toast(ISApp.getAppContext(), ISApp.getAppContext().getString(com.calberio.core.R.string.stops_filter_remote_error));
							adapter.setFilteredData(Collections.<StopsAdapterItem>emptyList());
							adapter.notifyDataSetChanged();
						}
					});
				}
			};

			timer = new Timer();
			timer.schedule(timerTask, DELAY);

		} else {
			if (results.values != null) {
				adapter.setFilteredData((List<StopsAdapterItem>) results.values);
				adapter.notifyDataSetChanged();
			}
		}
	}
}
