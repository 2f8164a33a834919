/*
 * Holds an in-memory list of transit lines and sends asynchronous line queries to the network's
 * line service through Retrofit. callLines is the only request whose result feeds back into that
 * list. A non-empty response replaces the list through onSuccessLines and setLines, is stored as
 * JSON under the "LINES" cache key, and only then reaches the ManagerInterface callback. The other
 * request methods pass the caller's Retrofit callback straight to the call and leave the list
 * untouched. Lookups, colour parsing and mode checks read the current list, which is also the only
 * state written to and read back from a Parcel.
 */
package com.is.android.domain.network.location.line;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.core.util.location.FusedLocationClient;
import com.calberio.instantbase.model.line.Line;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.Parameters;
import com.is.android.data.local.CacheWebService;
import com.is.android.data.local.ManagerInterface;
import com.is.android.domain.LinesResponse;
import com.is.android.domain.LinesWithDisruptionsResponse;
import com.is.android.tools.Tools;

import java.util.ArrayList;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class LineManager implements Parcelable {

    /**
     * Sent as the query context by getLinesAndDisruptionsFromLocality.
     */
    public static final String CONTEXT_LINES = "PT_SCHEDULES_LINES_V1";
    public static final String CONTEXT_DEFAULT = "";

    /**
     * Fallback returned by getLineColorForLine whenever no colour can be parsed.
     */
    private static final int LINE_COLOR_NOT_FOUND = Color.BLACK;

    @SuppressWarnings("unused")
    private static final int LINE_COLOR_MORE_INDICATOR = Color.WHITE;

    /**
     * setLines and removeLines replace this list as a whole, while addLine and removeUnknownLine
     * change it in place; getLines returns this same object, so callers share it.
     */
    private ArrayList<Line> lines;

    public LineManager() {
        lines = new ArrayList<>();
    }

    /**
     * Appends the line after first taking out every element that Line's equals treats as the same,
     * so it ends up exactly once, at the end; for example [A, B, A] plus A gives [B, A].
     */
    public void addLine(Line line) {
        // ArrayList.remove drops only the first equal element and returns true while it found one,
        // so the loop repeats until no copy is left.
        while (lines.remove(line)) {
            // remove the line if detected
        }
        lines.add(line);
    }

    /**
     * Builds the request from the current network id, an empty second argument, the Tools.scholar
     * value for the context and the given query context; callback may be null, and every branch
     * checks it before use.
     */
    public void callLines(final Context context, String queryContext, final ManagerInterface callback) {
        Call<LinesResponse> call = Contents.get().getInstantServicev3().getLines(
                Contents.get().getNetwork().getId(),
                "",
                Tools.scholar(context),
                queryContext);
        call.enqueue(new Callback<LinesResponse>() {
            @Override
            public void onFailure(Call<LinesResponse> call, Throwable t) {
                // The callback is told only when non-null, with the failure wrapped.
                if (callback != null) {
                    callback.onDataError(new Exception(t));
                }
            }

            @Override
            public void onResponse(Call<LinesResponse> call, Response<LinesResponse> response) {
                if (response.isSuccessful()) {
                    LinesResponse result = response.body();
                    // A null body, a null list or a zero-length list counts as empty.
                    if (result == null || result.getLines() == null || result.getLines().size() == 0) {
                        if (callback != null) {
                            callback.onDataEmpty();
                        }
                    } else {
                        // The in-memory list is replaced before the body is cached and before
                        // the callback fires, so a callback reading getLines() in onDataReady
                        // sees the new data.
                        onSuccessLines(result);
                        String resultString = Tools.getJsonStringFromObject(LinesResponse.class, result);
                        CacheWebService.addQuery(Parameters.getNetwork(context), "LINES", resultString);

                        if (callback != null) {
                            callback.onDataReady();
                        }
                    }
                } else {
                    if (callback != null) {
                        // A non-2xx HTTP status lands here, and its status message becomes the
                        // error text.
                        callback.onDataError(new Exception(response.message()));
                    }
                }
            }
        });
    }

    /**
     * Passes limit before mode to the service, whereas the overload below passes mode, limit and
     * then stopPoint; neither overload updates the in-memory list.
     */
    public void callLinesWithMode(String line, String mode, int limit, final Callback<LinesResponse> callback) {
        Call<LinesResponse> call = Contents.get().getInstantServicev3().getLinesWithMode(
                Contents.get().getNetwork().getId(),
                line,
                limit,
                mode);
        call.enqueue(callback);
    }

    public void callLinesWithMode(String line, String mode, String stopPoint, int limit, final Callback<LinesResponse> callback) {
        Call<LinesResponse> call = Contents.get().getInstantServicev3().getLinesWithMode(
                Contents.get().getNetwork().getId(),
                line,
                mode,
                limit,
                stopPoint);
        call.enqueue(callback);
    }

    public void callLinesWithModeAndLimit(String line, int limit, String mode, String stopPoint, int distanceToCurrentPosition, final Callback<LinesResponse> callback) {
        Double latitude = null;
        Double longitude = null;

        // Takes the last known position from the FusedLocationClient resolved through Koin; with
        // no position, latitude and longitude are sent as null.
        LatLng location = KoinJavaComponent.<FusedLocationClient>get(FusedLocationClient.class).getLastPosition();
        if (location != null) {
            latitude = location.latitude;
            longitude = location.longitude;
        }

        Call<LinesResponse> call = Contents.get().getInstantServicev3().getLinesWithModeAndLimit(
                Contents.get().getNetwork().getId(),
                line,
                limit,
                mode,
                distanceToCurrentPosition,
                stopPoint,
                latitude,
                longitude
        );
        call.enqueue(callback);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Linear scan that stops at the first line whose id equals id; returns null when id is null or
     * no line matches.
     */
    public Line getLineById(String id) {
        Line line = null;
        if (lines != null && id != null) {
            for (int i = 0; line == null && i < lines.size(); i++) {
                if (id.equals(lines.get(i).getId())) {
                    line = lines.get(i);
                }
            }
        }
        return line;
    }

    /**
     * Same first-match scan as getLineById, keyed on the short name instead.
     */
    public Line getLineBySname(String sname) {
        Line line = null;
        if (lines != null && sname != null) {
            for (int i = 0; line == null && i < lines.size(); i++) {
                if (sname.equals(lines.get(i).getSname())) {
                    line = lines.get(i);
                }
            }
        }
        return line;
    }

    /**
     * Returns the parsed colour of the line with the given id, or black when the line
     * is unknown or its colour is missing or invalid.
     */
    public int getLineColorForLine(String lineId) {
        int color = LINE_COLOR_NOT_FOUND;
        if (lineId != null && getLineById(lineId) != null) {
            String stringColor = getLineById(lineId).getColoururl();
            if (stringColor != null && !stringColor.equals("")) {
                try {
                    // Stored colours carry no leading '#', so "FF0000" becomes "#FF0000" and
                    // parses to red; a value parseColor rejects keeps the black fallback.
                    color = Color.parseColor("#" + stringColor);
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        return color;
    }

    public ArrayList<Line> getLines() {
        return lines;
    }

    public void getLinesAndDisruptionsFromLocality(String locality, final Callback<LinesWithDisruptionsResponse> callback) {
        Call<LinesWithDisruptionsResponse> call = Contents.get().getInstantServicev3().getLinesAndDisruptionsFromLocality(
                Contents.get().getNetwork().getId(),
                locality,
                CONTEXT_LINES);

        call.enqueue(callback);
    }

    public void getLinesAndDisruptionsWithMode(String line, String mode, final Callback<LinesWithDisruptionsResponse> callback) {
        Call<LinesWithDisruptionsResponse> call = Contents.get().getInstantServicev3().getLinesAndDisruptionsWithMode(
                Contents.get().getNetwork().getId(),
                line,
                mode);
        call.enqueue(callback);
    }

    public boolean hasLines() {
        return (lines != null) && (!lines.isEmpty());
    }

    /**
     * Stops at the first line whose mode equals the argument; an empty list gives false.
     */
    public boolean hasMode(String mode) {
        for (Line line : lines) {
            if (line.getMode().equals(mode)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasSubway() {
        return hasMode(Modes.METRO.getMode());
    }

    public boolean hasTramway() {
        return hasMode(Modes.TRAM.getMode());
    }

    /**
     * Casts the response list to ArrayList; setLines then keeps a clone of it rather than the
     * response's own list.
     */
    public void onSuccessLines(LinesResponse result) {
        setLines((ArrayList<Line>) result.getLines());
    }

    /**
     * Removes the cached query stored for the current network id under the given context key.
     */
    public void removeFromCache(String context) {
        CacheWebService.removeQuery(Contents.get().getNetwork().getId(), context);
    }

    /**
     * Starts a new empty list and drops the "LINES" entry, the same key callLines writes, through
     * the manager that Contents returns.
     */
    public void removeLines() {
        lines = new ArrayList<>();
        Contents.get().getLineManager().removeFromCache("LINES");
    }

    public void removeUnknownLine(Line line) {
        if (lines != null) {
            lines.remove(line);
        }
    }

    public void setLines(ArrayList<Line> lines) {
        // ArrayList.clone is shallow: later changes to the caller's list don't reach this manager,
        // but both lists hold the same Line objects.
        this.lines = (ArrayList<Line>) lines.clone();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the lines are written; the manager holds no other state.
        dest.writeTypedList(lines);
    }

    /**
     * Rebuilds the list written by writeToParcel, using Line.CREATOR for each element.
     */
    public LineManager(Parcel in) {
        lines = in.createTypedArrayList(Line.CREATOR);
    }

    public static final Parcelable.Creator<LineManager> CREATOR = new Parcelable.Creator<LineManager>() {
        public LineManager createFromParcel(Parcel in) {
            return new LineManager(in);
        }

        public LineManager[] newArray(int size) {
            return new LineManager[size];
        }
    };
}
