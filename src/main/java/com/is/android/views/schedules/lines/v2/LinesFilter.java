package com.is.android.views.schedules.lines.v2;

import android.text.TextUtils;
import android.widget.Filter;

import com.calberio.instantbase.model.line.Line;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.tools.StringTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Simple Filter API to filter lines by name and mode
 *
 */
public class LinesFilter extends Filter {
	/**
	 * Reference to lines adapter. Users are able to filter/restore every item of the adapter
	 */
	private LinesAdapter adapter;
	/**
	 * Supplies the selected modes; only the first one is used for filtering.
	 */
	private ILinesView linesMVP;

	/**
	 * Special chars which get replaced by a space
	 */
	private static final String[] specialChars = {
			"-"
	};

	/**
	 * Ctor
	 * 
	 * @param adapter
	 *            LinesAdapter used for filtering
	 * @param linesMVP
	 *            LinesMVP
	 */
	public LinesFilter(LinesAdapter adapter, ILinesView linesMVP) {
		this.adapter = adapter;
		this.linesMVP = linesMVP;
	}

	/**
	 * Converts all - chars to spaces, unless the query contains them
	 * 
	 * @param string
	 *            String to filter
	 * @param query
	 *            Query given by the user
	 * 
	 * @return Filtered String
	 */
	private String filterSpecialChars(String string, String query) {
		// Hyphens become spaces only when the query has none, so "saint-jean" matches the query
		// "saint jean". The name is lowercased only when this replacement runs.
		for (String str : specialChars) {
			if (query.contains(str) || null == string) {
				continue;
			}
			string = string.replaceAll(str, " ").toLowerCase(Locale.getDefault());
		}

		return string;
	}

	/**
	 * Check if the given line fits the users query. Returns true in case the query string is contained in the
	 * lines long name, short name or subnetwork name
	 * 
	 * @param line
	 *            Line which gets checked
	 * @param query
	 *            Query given by the user
	 * 
	 * @return True in case the given line fits the users query. Otheriwse false will be returned
	 */
	private boolean lineNameMatch(Line line, String query) {
		String lname = filterSpecialChars(line.getLname(), query);
		String sname = filterSpecialChars(line.getSname(), query);
		String subnetwork = filterSpecialChars(line.getSubnetworkname(), query);

		// Checked in order: long name, short name, then subnetwork name; the first match wins.
		if (lname != null && !TextUtils.isEmpty(lname) && StringTools.normalize(lname).contains(query)) {
			return true;
		} else if (sname != null && !TextUtils.isEmpty(sname) && StringTools.normalize(sname).contains(query)) {
			return true;
		} else if (subnetwork != null && !TextUtils.isEmpty(subnetwork) && StringTools.normalize(subnetwork).contains(query)) {
			return true;
		}

		return false;
	}

	/**
	 * Check the users selected mode and compare it to the lines mode. Some modes like {@link Modes#METRO} depend on
	 * another mode.
	 * 
	 * @param selectedMode
	 *            Mode selected by the user
	 * @param line
	 *            Line which is getting checked
	 * 
	 * @return True in case the lines mode does not match the selected mode.
	 */
	private boolean modeNotSelected(Modes selectedMode, Line line) {
		// No selected mode lets every line through.
		if (selectedMode == null) {
			return false;
		}

		// METRO also accepts funicular and rail shuttle lines.
		if (selectedMode.equals(Modes.METRO)) {
			String[] modes = new String[] {
					selectedMode.getMode(),
					Modes.FUNICULAR.getMode(),
					Modes.RAILSHUTTLE.getMode()

			};
			return !Arrays.asList(modes).contains(line.getMode());

		} else if (selectedMode.equals(Modes.TRAIN_RAPIDTRANSIT)) {
			String[] modes = new String[] {
					selectedMode.getMode(),
					Modes.RAPIDTRANSIT.getMode(),
					Modes.LOCALTRAIN.getMode(),
					Modes.TRAIN.getMode(), Modes.TRAIN_RAPIDTRANSIT.getMode()
			};
			return !Arrays.asList(modes).contains(line.getMode());

		} else {
			return !selectedMode.getMode().equals(line.getMode());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Filter#performFiltering(java.lang.CharSequence)
	 */
	@Override
	public FilterResults performFiltering(CharSequence constraint) {
		// The constraint must not be null; the query is lowercased with the default locale.
		String query = constraint.toString().toLowerCase(Locale.getDefault());
		FilterResults results = new FilterResults();

		final List<LinesAdapterItem> data = adapter.getLines();
		final int count = data.size();
		final List<LinesAdapterItem> nlist = new ArrayList<>();

		Modes selectedMode = linesMVP.getSelectedModes().isEmpty() ? null : linesMVP.getSelectedModes().get(0);
		for (int i = 0; i < count; i++) {
			LinesAdapterItem adapterItem = data.get(i);
			Line filteredLine = adapterItem.getLine();
			// Items without a line are dropped from the results.
			if (filteredLine == null || modeNotSelected(selectedMode, filteredLine)) {
				continue;
			}

			if (lineNameMatch(filteredLine, query)) {
				// Matches are rebuilt as new items carrying the lowercased query; the source items
				// are left unchanged.
				LinesAdapterItem adapterItemToFilter = new LinesAdapterItem(
						1,
						filteredLine,
						adapterItem.getDisruptions(),
						null,
						query
				);

				nlist.add(adapterItemToFilter);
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
	public void publishResults(CharSequence constraint, FilterResults results) {
		// Filter calls this on the UI thread, so the adapter can be updated directly.
		adapter.setFilteredData((List<LinesAdapterItem>) results.values);
		adapter.notifyDataSetChanged();
	}
}
