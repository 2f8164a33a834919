/*
 * Keeps the network's disruptions in memory and answers lookups by disruption id, line id, time
 * bucket and priority. updateMainDisruptions replaces the main list of line groups. The per-line
 * and favorites responses are filled by asynchronous Retrofit calls, whose callbacks store a
 * successful body before passing the response on. Most queries walk the main groups: a group with
 * a line matches by that line's id, and a group without one matches through the lines listed on
 * each of its disruptions. Queries on the main list see only the data from the last
 * updateMainDisruptions call.
 */
package com.is.android.domain.disruptions;

import android.content.Context;
import android.text.TextUtils;

import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.disruptions.DisruptionExtKt;
import com.calberio.instantbase.model.line.Line;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.Parameters;
import com.is.android.domain.LineTimeSortedLinesDisruptionsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LinesDisruptionManager {

    /**
     * Groups from the last update. The queries below match a group whose line is null through each
     * disruption's own lines.
     */
    private List<TimeSortedLinesDisruptions> mainTimeSortedLinesDisruptions = new ArrayList<>();
    /**
     * Holds the last successful response for each line id. fetchSpecificLineSortedDisruptions
     * fills it and the getSpecific methods read it.
     */
    private HashMap<String, LineTimeSortedLinesDisruptionsResponse> specificLinesTimeSortedLinesDisruptions = new HashMap<>();

    /**
     * Holds the last successful response of getSpecificLinesDisruptions. It stays null until one
     * arrives.
     */
    private LineTimeSortedLinesDisruptionsResponse favoritesLinesTimeSortedLinesDisruptions;
    private String lastMainTimestamp;

    private Context context;

    public LinesDisruptionManager(Context context) {
        this.context = context;
    }

    /**
     * A null argument is logged and leaves the previous data in place.
     */
    public void updateMainDisruptions(List<TimeSortedLinesDisruptions> lines) {
        if (lines == null) {
            Timber.w(new Exception("setLinesDisruptions : lines null!"));
            return;
        }
        if (mainTimeSortedLinesDisruptions != null) {
            mainTimeSortedLinesDisruptions.clear();
        } else {
            mainTimeSortedLinesDisruptions = new ArrayList<>();
        }
        // Each disruption gets its group's line as mainLine before the groups are stored, so
        // LinesDisruption.containsLineId can match on it. A group with a null line sets mainLine
        // to null.
        for (TimeSortedLinesDisruptions l : lines) {
            for (LinesDisruption linesDisruption : l.getAllDisruptions()) {
                linesDisruption.setMainLine(l.getLine());
            }
        }
        // The same group objects are kept, not copies, so later changes the caller makes to them
        // show here.
        mainTimeSortedLinesDisruptions.addAll(lines);
    }

    /**
     * In groups without a line, only current disruptions are searched. A line id that appears only
     * in such a group's future list gives false.
     */
    public boolean containsLineId(String id) {
        for (TimeSortedLinesDisruptions line : mainTimeSortedLinesDisruptions) {
            if (line.getLine() != null && line.getLine().getId().equals(id)) {
                return true;
            }
            List<LinesDisruption> disruptions = line.getCurrentDisruptions();
            if (line.getLine() == null && disruptions != null) {
                for (LinesDisruption d : disruptions) {
                    if (d.getLines() == null) {
                        continue;
                    }
                    for (Line l : d.getLines()) {
                        if (l != null && l.getId().equals(id)) {
                            return true;
                        }
                    }
                }

            }
        }
        return false;
    }

    /**
     * The body is cached under lineId only when the response succeeded and has a body; errors and
     * failures keep any earlier entry. Caching happens before the callback runs, so the callback
     * can already read the data through getSpecificDisruptionsByLineId. A null callback is
     * allowed.
     */
    public void fetchSpecificLineSortedDisruptions(String lineId, Callback<LineTimeSortedLinesDisruptionsResponse> callback) {
        Contents.get().getInstantServicev3().getLineSortedLinesDisruptions(Parameters.getNetwork(context), lineId)
                .enqueue(new Callback<LineTimeSortedLinesDisruptionsResponse>() {
                    @Override
                    public void onResponse(Call<LineTimeSortedLinesDisruptionsResponse> call, Response<LineTimeSortedLinesDisruptionsResponse> response) {
                        LineTimeSortedLinesDisruptionsResponse r = response.body();
                        if (response.isSuccessful() && r != null) {
                            specificLinesTimeSortedLinesDisruptions.put(lineId, r);
                        }
                        if (callback != null) {
                            callback.onResponse(call, response);
                        }
                    }

                    @Override
                    public void onFailure(Call<LineTimeSortedLinesDisruptionsResponse> call, Throwable t) {
                        if (callback != null) {
                            callback.onFailure(call, t);
                        }
                    }
                });
    }

    /**
     * Returns true as soon as one group has a non-empty future list. A null list counts as empty.
     */
    public boolean hasMainFutureDisruptions() {
        for (TimeSortedLinesDisruptions line : mainTimeSortedLinesDisruptions) {
            if (line.getFutureDisruptions() != null && !line.getFutureDisruptions().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public List<LinesDisruption> getAll() {
        List<LinesDisruption> disruptions = new ArrayList<>();
        for (TimeSortedLinesDisruptions line : mainTimeSortedLinesDisruptions) {
            disruptions.addAll(line.getAllDisruptions());
        }
        return disruptions;
    }

    /**
     * Searches group by group in stored order, and current before future within a group. Returns
     * the first disruption whose id matches, or null.
     */
    public LinesDisruption getDisruption(String uid) {
        for (TimeSortedLinesDisruptions line : mainTimeSortedLinesDisruptions) {
            for (LinesDisruption disruption : line.getAllDisruptions()) {
                if (disruption.getId().equals(uid)) {
                    return disruption;
                }
            }
        }
        return null;
    }

    /**
     * Reads current lists only. A group whose line matches adds its whole list, and a group
     * without a line adds each disruption that lists lineId. No duplicate check is made, so a
     * disruption listing the id twice is added twice.
     */
    public List<LinesDisruption> getDisruptionByLineId(String lineId) {
        List<LinesDisruption> disruptions = new ArrayList<>();
        for (TimeSortedLinesDisruptions line : mainTimeSortedLinesDisruptions) {
            List<LinesDisruption> lineDisruptions = line.getCurrentDisruptions();
            if (line.getLine() != null && line.getLine().getId().equals(lineId)) {
                disruptions.addAll(lineDisruptions);
            } else if (line.getLine() == null && lineDisruptions != null) {
                for (LinesDisruption d : lineDisruptions) {
                    if (d.getLines() == null) {
                        continue;
                    }
                    for (Line l : d.getLines()) {
                        if (l != null && l.getId().equals(lineId)) {
                            disruptions.add(d);
                        }
                    }
                }
            }
        }
        return disruptions;
    }

    /**
     * Same matching as the one-argument form, but current chooses between current and future
     * lists. A null list of a group matching by line is skipped.
     */
    public List<LinesDisruption> getDisruptionByLineId(String lineId, boolean current) {
        List<LinesDisruption> disruptions = new ArrayList<>();
        for (TimeSortedLinesDisruptions line : mainTimeSortedLinesDisruptions) {
            List<LinesDisruption> lineDisruptions = (current) ? line.getCurrentDisruptions() : line.getFutureDisruptions();
            if (line.getLine() != null && line.getLine().getId().equals(lineId)) {
                if (lineDisruptions != null) {
                    disruptions.addAll(lineDisruptions);
                }
            } else if (line.getLine() == null && lineDisruptions != null) {
                for (LinesDisruption d : lineDisruptions) {
                    if (d.getLines() == null) {
                        continue;
                    }
                    for (Line l : d.getLines()) {
                        if (l != null && l.getId().equals(lineId)) {
                            disruptions.add(d);
                        }
                    }
                }
            }
        }
        return disruptions;
    }

    /**
     * Joins the chosen list of every group in stored order, skipping null lists.
     */
    public List<LinesDisruption> getDisruptions(boolean current) {
        List<LinesDisruption> d = new ArrayList<>();
        for (TimeSortedLinesDisruptions line : mainTimeSortedLinesDisruptions) {
            List<LinesDisruption> disruptions = (current) ? line.getCurrentDisruptions() : line.getFutureDisruptions();
            if (disruptions != null) {
                d.addAll(disruptions);
            }
        }
        return d;
    }


    /**
     * Keeps the first disruption seen at the highest priority, because the comparison is strict:
     * priorities 2, 5, 5 return the first disruption with priority 5. An empty list gives null.
     */
    public Disruption getHighestPriorityDisruption(List<LinesDisruption> disruptions) {
        Disruption highestPriorityDisruption = null;
        for (LinesDisruption disruption : disruptions) {
            if (highestPriorityDisruption == null || DisruptionExtKt.getPriority(highestPriorityDisruption) < DisruptionExtKt.getPriority(disruption)) {
                highestPriorityDisruption = disruption;
            }
        }
        return highestPriorityDisruption;
    }

    /**
     * Considers only current disruptions from the main groups, since the one-argument lookup reads
     * current lists.
     */
    public Disruption getHighestPriorityDisruptionByLineId(String lineId) {
        return getHighestPriorityDisruption(getDisruptionByLineId(lineId));
    }

    public String getLastMainTimestamp() {
        return lastMainTimestamp;
    }

    /**
     * Each group's line is replaced by the line manager's instance with the same id. Groups
     * without a line, and ids for which the manager returns null, are skipped. contains drops
     * repeats using Line equality.
     */
    public List<Line> getLines() {
        List<Line> linesNetwork = new ArrayList<>();
        for (TimeSortedLinesDisruptions line : mainTimeSortedLinesDisruptions) {
            if (line.getLine() != null) {
                Line l = Contents.get().getLineManager().getLineById(line.getLine().getId());
                if (l != null && !linesNetwork.contains(l)) {
                    linesNetwork.add(l);
                }
            }
        }
        return linesNetwork;
    }

    /**
     * Returns an empty list when no response is cached for lineId or the response holds no list.
     * Each pass of the loop replaces disruptions, so the result is the chosen list of the last
     * entry in the response, and it is null if that list is null.
     */
    public List<LinesDisruption> getSpecificDisruptionsByLineId(String lineId, boolean current) {
        List<LinesDisruption> disruptions = new ArrayList<>();
        LineTimeSortedLinesDisruptionsResponse ltsld = specificLinesTimeSortedLinesDisruptions.get(lineId);
        if (ltsld == null) {
            return disruptions;
        }
        List<LineTimeSortedLinesDisruptions> lineTimeSortedLinesDisruptions = ltsld.getDisruptions();
        if (ltsld.getDisruptions() == null) {
            return disruptions;
        }
        for (LineTimeSortedLinesDisruptions lineDisruptions : lineTimeSortedLinesDisruptions) {
            disruptions = (current) ? lineDisruptions.getCurrentDisruptions() : lineDisruptions.getFutureDisruptions();
        }
        return disruptions;
    }

    /**
     * Covers both current and future disruptions of the cached response, using the same
     * first-highest rule as getHighestPriorityDisruption. Returns null when nothing is cached or
     * the response has no disruptions.
     */
    public Disruption getSpecificHighestPriorityDisruptionByLineId(String lineId) {
        LineTimeSortedLinesDisruptionsResponse ltsld = specificLinesTimeSortedLinesDisruptions.get(lineId);
        if (ltsld == null) {
            return null;
        }
        Disruption highestPriorityDisruption = null;
        for (LinesDisruption disruption : ltsld.getAllDisruptions()) {
            if (highestPriorityDisruption == null || DisruptionExtKt.getPriority(highestPriorityDisruption) < DisruptionExtKt.getPriority(disruption)) {
                highestPriorityDisruption = disruption;
            }
        }
        return highestPriorityDisruption;
    }

    /**
     * Ids are joined with a pipe, so [A, B] is sent as A|B. enqueue returns at once, so the
     * returned value is the response stored by an earlier completed call, or null before the first
     * one. The new result arrives through callback, which must not be null because it is called
     * without a check.
     */
    public LineTimeSortedLinesDisruptionsResponse getSpecificLinesDisruptions(Callback<LineTimeSortedLinesDisruptionsResponse> callback, List<String> lineIds) {
        final String allLines = TextUtils.join("|", lineIds);

        Contents.get().getInstantServicev3().getSpecificDisruptions(Parameters.getNetwork(context), allLines)
                .enqueue(new Callback<LineTimeSortedLinesDisruptionsResponse>() {
                    @Override
                    public void onResponse(Call<LineTimeSortedLinesDisruptionsResponse> call, Response<LineTimeSortedLinesDisruptionsResponse> response) {
                        LineTimeSortedLinesDisruptionsResponse r = response.body();
                        if (response.isSuccessful() && r != null) {
                            favoritesLinesTimeSortedLinesDisruptions = r;
                        }
                        callback.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<LineTimeSortedLinesDisruptionsResponse> call, Throwable t) {
                        callback.onFailure(call, t);
                    }
                });

        return favoritesLinesTimeSortedLinesDisruptions;
    }
}
