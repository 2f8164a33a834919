/*
 * Draws a vertical trip timeline beside a RecyclerView of roadmap step cards, behind the card
 * content. On each draw pass it first collects the y positions that TimelineStepDecoratable view
 * holders report, storing them in sparse maps keyed by adapter position. It then paints a line
 * segment for each visible step, the intermediate stop circles, the queued mode icons that sit in
 * the middle of walk lines, and finally the main step icons on top. Shared Rect, Path and Paint
 * objects are reused on every pass, and bitmaps are cached by color, resource id, line key and
 * operator id. Operator logos load asynchronously through Coil, and the attached RecyclerView is
 * invalidated when a logo arrives.
 */
package com.is.android.views.roadmapv2.timeline.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.request.ImageRequest;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.core.data.transport.TransportExtKt;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.trip.results.step.BikeStep;
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.model.core.data.network.AppNetwork;
import com.calberio.model.core.data.network.AppNetworkManager;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.domain.network.location.line.LineExtensionsKt;
import com.is.android.domain.trip.results.step.BikeSharingStationStep;
import com.is.android.domain.trip.results.step.CarStep;
import com.is.android.domain.trip.results.step.FreeFloatingVehicleInformationStep;
import com.is.android.domain.trip.results.step.PTStep;
import com.is.android.domain.trip.results.step.ParkStep;
import com.is.android.domain.trip.results.step.WalkStep;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.sharedextensions.ViewsKt;
import com.is.android.tools.MapTools;
import com.is.android.tools.Tools;
import com.is.android.views.roadmapv2.timeline.RoadMapV2TimelineAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;


/**
 * Paints in onDraw, so everything is drawn under the children. It requires a LinearLayoutManager
 * and view holders that implement TimelineStepDecoratable.
 */
public class RoadmapV2TimelineDecoration extends RecyclerView.ItemDecoration {

    /**
     * Raw pixel gap between the bottom of an end-stop marker and the next card's arrival point; it
     * is not converted from dp.
     */
    private static final int SEPARATE_LINE_AND_BITMAP = 30;
    private static final boolean FIXED_POINT = true;

    /**
     * These flags are static but are assigned in the constructor, so the most recently built
     * decoration sets them for every instance, including the static getColorForStep.
     */
    private static boolean modeIconHiddenForPT;
    private static boolean timelineColoredForPT;
    /**
     * Pixel inset applied on every side of the end-stop marker rectangle, which shrinks it by
     * twice this value in each dimension.
     */
    private static final int PADDING_END_STEP = 5;

    private final RoadMapV2TimelineAdapter adapter;
    private final AppNetworkManager networkManager;

    private final boolean isRTL;

    /**
     * Maps an adapter position to the y value its holder reports, or leaves the position absent;
     * Integer.MIN_VALUE is the lookup default meaning "no point". The map is rebuilt on every
     * pass.
     */
    private final SparseIntArray departurePointsMap;
    private final SparseIntArray arrivalPointsMap;

    /**
     * For one position, index j of the points array and index j of the visibility array describe
     * the same stop, and drawIntermediatePoints reads both with that shared index.
     */
    private final SparseArrayCompat<int[]> intermediatePointsMap;
    private final SparseArrayCompat<float[]> intermediatePointsVisibilityMap;

    /**
     * One array holds two key spaces: drawable resource ids and transport hashCodes.
     */
    private final SparseArrayCompat<Bitmap> departureResBitmapsCache;
    /**
     * Marker bitmaps keyed by the ARGB color int, so steps with the same color share one bitmap.
     */
    private final SparseArrayCompat<Bitmap> intermediateBitmaps;
    /**
     * Walk-line icons queued by drawWalkLine and painted after the intermediate points; the list
     * is cleared at the start of every pass that has points.
     */
    private final ArrayList<Pair<Bitmap, Rect>> toBeDrawnBitmaps;

    private final int timelineLineWidth;

    /**
     * The left-margin width reserved for the timeline; the timeline's x center is half of this
     * value.
     */
    private final int decorationWidth;
    private final int departurePointsBitmapSize;
    private final int departurePointsMargin;
    /**
     * Distance from a main point's center to where a line segment starts or ends. For example, a
     * 24 px marker and a 4 px margin give 12 + 4 = 16.
     */
    private final int halfDepartureBitmapSizeAndMargin;

    /**
     * The center position on x from where to start drawing line and points
     */
    private int timelineCenterX;

    private final int lastStopIcon;
    private final int stopPointSize;
    private final int stopDefaultBorderSize;
    private final Rect rect;
    private final Path path;
    private final Paint paintMain;
    private final Paint paintFirstStop;
    /**
     * Created lazily by getBitmap the first time it meets a PT step, and keyed by "lineId:sname".
     */
    private HashMap<String, Bitmap> ptLinesBitmapsCache;
    /**
     * Maps an operator id to a one-element array that the Coil callback fills. A null element
     * means the logo is still loading or failed, and the request is never repeated.
     */
    private final HashMap<String, Bitmap[]> operatorLogosCache = new HashMap<>();
    /**
     * Set on every onDraw pass so the asynchronous logo callback knows which list to invalidate.
     */
    private RecyclerView attachedParent;
    /**
     * Built lazily on first use: 8 dp dashes with 10 dp gaps, using the first context seen.
     */
    private DashPathEffect dashPathEffect;

    /**
     * Create a new decoration
     */
    public RoadmapV2TimelineDecoration(Context context, RoadMapV2TimelineAdapter adapter,
                                       AppNetworkManager networkManager) {
        this.adapter = adapter;
        this.networkManager = networkManager;

        // Decides whether the timeline center is mirrored to the right edge in
        // initTimelineCenterXIfNeeded.
        isRTL = context.getResources().getBoolean(R.bool.is_rtl);

        // Overwrites the static flags shared by every instance.
        modeIconHiddenForPT = context.getResources().getBoolean(R.bool.roadmap_mode_icon_hidden_for_pt);
        timelineColoredForPT = context.getResources().getBoolean(R.bool.roadmap_timeline_colored_for_pt);

        departurePointsMap = new SparseIntArray();
        arrivalPointsMap = new SparseIntArray();

        intermediatePointsMap = new SparseArrayCompat<>();
        intermediatePointsVisibilityMap = new SparseArrayCompat<>();

        departureResBitmapsCache = new SparseArrayCompat<>();
        intermediateBitmaps = new SparseArrayCompat<>();
        toBeDrawnBitmaps = new ArrayList<>();

        timelineLineWidth = context.getResources().getDimensionPixelSize(R.dimen.roadmap_v2_timeline_line_width);
        decorationWidth = context.getResources().getDimensionPixelSize(R.dimen.roadmap_v2_timeline_margin_left);
        departurePointsBitmapSize = context.getResources().getDimensionPixelSize(R.dimen.roadmap_v2_timeline_main_marker_size);
        departurePointsMargin = context.getResources().getDimensionPixelSize(R.dimen.roadmap_v2_timeline_main_marker_margin);
        // Precomputed once because getLineYFrom, getLineYTo and the marker rectangles all use it
        // on every pass.
        halfDepartureBitmapSizeAndMargin = departurePointsBitmapSize / 2 + departurePointsMargin;

        lastStopIcon = context.getResources().getDimensionPixelSize(R.dimen.roadmap_last_stop_icon);
        stopPointSize = context.getResources().getDimensionPixelSize(R.dimen.roadmap_v2_timeline_small_marker_size);
        stopDefaultBorderSize = context.getResources().getDimensionPixelSize(R.dimen.roadmap_v2_marker_border_width);

        rect = new Rect();
        path = new Path();

        paintMain = new Paint();
        // Stroke paint for the timeline lines; the round cap makes each segment end in a half
        // circle of the line width.
        paintMain.setAntiAlias(true);
        paintMain.setFilterBitmap(true);
        paintMain.setStyle(Paint.Style.STROKE);
        paintMain.setStrokeWidth(timelineLineWidth);
        paintMain.setStrokeCap(Paint.Cap.ROUND);

        // Its color and style are switched between a white fill and a colored stroke for each
        // shrinking intermediate circle.
        paintFirstStop = new Paint();
        paintFirstStop.setAntiAlias(true);
        paintFirstStop.setFilterBitmap(true);
        paintFirstStop.setStyle(Paint.Style.FILL);
        paintFirstStop.setStrokeWidth(stopDefaultBorderSize);

        Paint paintSecondStop = new Paint();
        paintSecondStop.setColor(CompatsKt.getCompatColor(context, com.calberio.design.R.color.grey_100));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // Casting to LinearLayoutManager throws if the RecyclerView uses another layout manager;
        // with no children or no adapter, nothing is drawn.
        if (layoutManager == null || layoutManager.getChildCount() <= 0 || adapter == null) return;
        attachedParent = parent;

        if (!parent.getClipToPadding() && parent.getPaddingTop() > 0) {
            throw new RuntimeException("RoadmapV2TimelineDecoration can't work properly with a RecyclerView that sets clipToPadding to true");
        }

        // Must run before any drawing step, because every draw method reads the maps it rebuilds
        // from the current children.
        getTimelinePoints(parent, layoutManager);

        // Without any departure point there is nothing to anchor the segments to, so the whole
        // pass is skipped.
        boolean havePointsToDraw = departurePointsMap.size() != 0;
        if (!havePointsToDraw) return;

        // Cleared before drawLines refills it, so icons from the previous pass are not drawn
        // twice.
        toBeDrawnBitmaps.clear();
        // Computed only while the center is still zero, so later width changes keep the first
        // value.
        initTimelineCenterXIfNeeded(parent);

        // The order sets the layering: lines first, then stop circles, then the queued walk icons
        // over the dashes, then the main icons above everything.
        drawLines(canvas, parent, layoutManager);
        drawIntermediatePoints(canvas, parent, layoutManager);
        drawWaitingBitmaps(canvas);
        drawMainPoints(canvas, parent, layoutManager);
    }

    /**
     * For each visible position before the arrival item, draws every intermediate stop. A stop
     * gets a full-size colored marker when it is fully visible and below the top band; otherwise
     * it gets a shrinking white-filled ring that merges into the line.
     */
    private void drawIntermediatePoints(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull LinearLayoutManager layoutManager) {

        if (intermediatePointsMap != null && intermediatePointsMap.size() != 0) {

            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {

                // Positions at or after the arrival item carry no intermediate stops.
                int arrivalItemIndex = adapter.getArrivalItemIndex();

                // A negative index comes from RecyclerView.NO_POSITION (-1), which
                // findFirstVisibleItemPosition returns when nothing is visible.
                if (i < 0 || i >= arrivalItemIndex) {
                    continue;
                }

                int[] intermediatesPoints = intermediatePointsMap.get(i, null);

                if (intermediatesPoints != null) {
                    Step step = adapter.getStepForAdapterPos(i);

                    // A null step only avoids a crash here if it matches none of getColorForStep's
                    // instanceof branches before step.getTransport() is called.
                    int color = getColorForStep(parent.getContext(), step);
                    Bitmap bitmap = intermediateBitmaps.get(color);
                    if (bitmap == null) {
                        bitmap = MapTools.getColoredMarkerBitmap(parent.getResources(), color);
                        intermediateBitmaps.put(color, bitmap);
                    }
                    // If no marker bitmap could be made for this color, the position's stops are
                    // skipped.
                    if (bitmap == null) continue;

                    //TODO repasser les calculs de position avec un mock
                    final int STOP_CIRCLE_RADIUS = stopPointSize / 2;
                    // Stops above startDrawingAt would sit under the pinned departure marker.
                    // Between startDrawingAt and baulkDistance they shrink. For example, a 24 px
                    // marker and a 4 px margin give 32 and 56.
                    int startDrawingAt = departurePointsBitmapSize + (departurePointsMargin * 2);
                    int baulkDistance = startDrawingAt + departurePointsBitmapSize;

                    for (int j = 0; j < intermediatesPoints.length; j++) {
                        // Turns the reported center y into the top of the stop circle.
                        int intermediatePoint = intermediatesPoints[j] - STOP_CIRCLE_RADIUS;

                        // Skips stops inside the top band or below the bottom of the RecyclerView.
                        if (intermediatePoint < startDrawingAt || intermediatePoint > parent.getBottom()) {
                            continue;
                        }

                        rect.set(timelineCenterX - STOP_CIRCLE_RADIUS, intermediatePoint,
                                timelineCenterX + STOP_CIRCLE_RADIUS,
                                intermediatePoint + stopPointSize);

                        // The visibility array for position i must exist and be at least as long
                        // as the points array; otherwise this line throws.
                        float percentage = intermediatePointsVisibilityMap.get(i)[j];
                        if (percentage == 1f && intermediatePoint > baulkDistance) {
                            canvas.drawBitmap(bitmap, null, rect, paintMain);
                        } else {
                            // A fully visible point near the top shrinks with its distance to the departure marker
                            if (!(Math.abs(percentage - 1f) > 0.0000001f)) {
                                // Example: with startDrawingAt 32 and baulkDistance 56, a stop at
                                // 44 gets (44 - 32) / 24 = 0.5.
                                percentage = (float) (intermediatePoint - startDrawingAt) / (baulkDistance - startDrawingAt);
                            }

                            // Turns the visibility ratio into the amount to shrink, so 1 means
                            // shrunk to the line width and 0 means full size.
                            percentage = 1f - percentage;

                            // Example: a 16 px stop, a 4 px line and a shrink of 0.5 give (12 ×
                            // 0.5) / 2 = 3 px per side, leaving a 10 px circle. A shrink of 1
                            // leaves exactly the 4 px line width.
                            int newRectInsetValue = (int) (((stopPointSize - timelineLineWidth) * percentage) / 2f);
                            rect.inset(newRectInsetValue, newRectInsetValue);

                            int radius = rect.width() / 2;

                            // The white fill covers the timeline line behind the ring.
                            paintFirstStop.setColor(Color.WHITE);
                            paintFirstStop.setStyle(Paint.Style.FILL);
                            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paintFirstStop);

                            paintFirstStop.setColor(color);
                            paintFirstStop.setStyle(Paint.Style.STROKE);
                            // Reduces the radius by half the border so the stroke stays inside the
                            // inset rectangle.
                            canvas.drawCircle(rect.centerX(), rect.centerY(), radius - stopDefaultBorderSize / 2, paintFirstStop);
                        }
                    }
                }
            }
        }
    }

    /**
     * For each visible step, picks a start and an end y and draws the segment. PT steps, and
     * walk-to-waiting and via-step-to-walk transitions, also draw an end-stop marker above the
     * next card.
     */
    private void drawLines(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull LinearLayoutManager layoutManager) {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {

            Step step = adapter.getStepForAdapterPos(i);
            // Positions without a step, such as headers or NO_POSITION, draw no segment.
            if (step == null) continue;

            // Walk steps other than the one at position 1 start from their own end-step point;
            // every other step starts just below its departure icon.
            int lineYFromPoint = step instanceof WalkStep && i != 1
                    ? arrivalPointsMap.get(i, Integer.MIN_VALUE)
                    : getLineYFrom(i);

            int lineYToPoint;
            if (step.getNextMode() != null) {
                if (Modes.Companion.isPT(step.getMode().getMode())) {
                    // Draw the end-stop marker above the next card's arrival point
                    int departurePoint = arrivalPointsMap.get(i + 1, Integer.MIN_VALUE);
                    // Example: with halfDepartureBitmapSizeAndMargin 16 and a padding of 5, the
                    // marker runs from x−3 to x+3 and from y−41 to y−35 relative to the next
                    // arrival point, which makes a 6 px square.
                    rect.set(timelineCenterX - halfDepartureBitmapSizeAndMargin / 2 + PADDING_END_STEP, departurePoint - halfDepartureBitmapSizeAndMargin - SEPARATE_LINE_AND_BITMAP + PADDING_END_STEP,
                            timelineCenterX + halfDepartureBitmapSizeAndMargin / 2 - PADDING_END_STEP, departurePoint - SEPARATE_LINE_AND_BITMAP - PADDING_END_STEP);

                    int endStopPointColor = getColorForStep(recyclerView.getContext(), step);
                    // The marker bitmap is requested again on every pass; it is not taken from
                    // intermediateBitmaps.
                    canvas.drawBitmap(MapTools.getColoredMarkerBitmap(recyclerView.getResources(), endStopPointColor, lastStopIcon), null, rect, paintMain);
                    // Example: with a 24 px marker the line ends 44 px above the arrival point,
                    // which is above the marker's top edge at 41 px.
                    lineYToPoint = departurePoint - departurePointsBitmapSize - 20;
                } else if (step.getMode() == Modes.WALK && step.getNextMode() == Modes.WAITING) {
                    // Unlike the other two transitions, walk-to-waiting measures from the next
                    // card's departure-based line start, not from its arrival point.
                    int departurePoint = getLineYFrom(i + 1);

                    int colorRes = ModesKt.getColorRes(Modes.WAITING, com.calberio.design.R.color.black);
                    int endStopPointColor = recyclerView.getContext().getResources().getColor(colorRes);
                    rect.set(timelineCenterX - halfDepartureBitmapSizeAndMargin / 2 + PADDING_END_STEP, departurePoint - halfDepartureBitmapSizeAndMargin - SEPARATE_LINE_AND_BITMAP + PADDING_END_STEP,
                            timelineCenterX + halfDepartureBitmapSizeAndMargin / 2 - PADDING_END_STEP, departurePoint - SEPARATE_LINE_AND_BITMAP - PADDING_END_STEP);
                    canvas.drawBitmap(MapTools.getColoredMarkerBitmap(recyclerView.getResources(), endStopPointColor, lastStopIcon), null, rect, paintMain);
                    lineYToPoint = departurePoint - departurePointsBitmapSize - 20;
                } else if (step.getMode() == Modes.VIASTEP && step.getNextMode() == Modes.WALK) {
                    int departurePoint = arrivalPointsMap.get(i + 1, Integer.MIN_VALUE);

                    int colorRes = ModesKt.getColorRes(Modes.VIASTEP, com.calberio.design.R.color.black);
                    int endStopPointColor = recyclerView.getContext().getResources().getColor(colorRes);
                    rect.set(timelineCenterX - halfDepartureBitmapSizeAndMargin / 2 + PADDING_END_STEP, departurePoint - halfDepartureBitmapSizeAndMargin - SEPARATE_LINE_AND_BITMAP + PADDING_END_STEP,
                            timelineCenterX + halfDepartureBitmapSizeAndMargin / 2 - PADDING_END_STEP, departurePoint - SEPARATE_LINE_AND_BITMAP - PADDING_END_STEP);
                    canvas.drawBitmap(MapTools.getColoredMarkerBitmap(recyclerView.getResources(), endStopPointColor, lastStopIcon), null, rect, paintMain);
                    lineYToPoint = departurePoint - departurePointsBitmapSize - 20;
                } else {
                    // Draw line to nextCard point so we have continuity
                    lineYToPoint = getLineYTo(recyclerView, i);
                }
            } else {
                //Should draw line to nextCard point so we have continuity
                lineYToPoint = getLineYTo(recyclerView, i);
            }

            // Inverted segments are skipped, for example when the next card's point lies above
            // this step's start.
            if (lineYFromPoint <= lineYToPoint) {
                drawLine(recyclerView, canvas, step, i, lineYFromPoint, lineYToPoint);
            }
        }
    }

    private void drawLine(RecyclerView recyclerView, @NonNull Canvas canvas, Step step, int i, int lineYFromPoint, int lineYToPoint) {
        // Must run first, because it sets the color and the dash effect that every branch below
        // draws with.
        configurePaintForStep(recyclerView, step);
        boolean useDashEffect = shouldUseDashEffect(step);

        // Because && binds tighter than ||, waiting steps always take the walk-line route, dashed
        // or not, and so get a centered icon.
        if (useDashEffect && step instanceof WalkStep || step.getMode() == Modes.WAITING) {
            drawWalkLine(recyclerView, canvas, step, i, lineYFromPoint, lineYToPoint);
        } else if (useDashEffect) {
            drawPath(lineYFromPoint, lineYToPoint, canvas);
        } else {
            // A solid straight segment for steps without a dash effect.
            canvas.drawLine(timelineCenterX, lineYFromPoint, timelineCenterX, lineYToPoint, paintMain);
        }
    }

    /**
     * Draws the segment as two dashed paths with a gap in the middle, and queues the step's
     * transport icon to be painted into that gap later in the pass.
     */
    private void drawWalkLine(@NonNull RecyclerView parent, @NonNull Canvas canvas, Step step, int i, int lineYFromPoint, int lineYToPoint) {
        final int OFFSET_TOP = 4;

        if (i == 1) {
            //on departure, line is below circle so we need to make it go beyond to meet the departure circle
            lineYFromPoint -= departurePointsBitmapSize;
        }
        Drawable drawableCircle = TransportExtKt.getDrawableCircle(step.getTransport(), parent.getContext());

        int middleLineSize = 0;
        int width = 0;
        if (drawableCircle != null) {
            // Caps the icon's half-size at 16 dp. The queued rectangle spans twice this value in
            // each dimension.
            middleLineSize = Math.min(drawableCircle.getIntrinsicHeight(), ViewsKt.dp2px(parent.getContext(), 16));
            width = Math.min(drawableCircle.getIntrinsicWidth(), ViewsKt.dp2px(parent.getContext(), 16));
        }

        //Draw from lineYFromPoint to middle - middleLineSize and then from middle + middleLineSize to lineYToPoint
        int middle = (Math.abs(lineYToPoint - lineYFromPoint) / 2) - middleLineSize + lineYFromPoint - OFFSET_TOP;

        drawPath(lineYFromPoint, middle, canvas);
        drawPath(middle + middleLineSize * 2 + OFFSET_TOP, lineYToPoint, canvas);

        if (drawableCircle != null) {
            // A fresh Rect is needed because the queued rectangle must survive later reuse of the
            // shared rect in this pass.
            final Rect rect = new Rect(this.rect);
            int middleY = (lineYToPoint + lineYFromPoint) / 2;
            rect.set(timelineCenterX - width, middleY - middleLineSize, timelineCenterX + width, middleY + middleLineSize);
            Bitmap theBitmap = ConvertersKt.toBitmap(drawableCircle);
            toBeDrawnBitmaps.add(Pair.create(theBitmap, rect));
        }
    }

    private void drawMainPoints(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull LinearLayoutManager layoutManager) {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // The +1 also gives the item just below the last visible one its icon, if that item is a
        // laid-out child with a departure point.
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition() + 1;

        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            int arrivalItemIndex = adapter.getArrivalItemIndex();

            // Unlike intermediate stops, the arrival item itself receives a main point.
            if (i < 0 || i > arrivalItemIndex) {
                continue;
            }

            int yPoint = departurePointsMap.get(i, Integer.MIN_VALUE);
            if (yPoint == Integer.MIN_VALUE) continue;

            // Null for walk and waiting steps, for logos that are still loading and for steps with
            // no icon, so those positions show no main icon.
            Bitmap bitmap = getBitmap(i, parent.getContext());
            if (bitmap == null) continue;

            Step adapterPositionStep = adapter.getStepForAdapterPos(i);

            int height = departurePointsBitmapSize;
            int width = decorationWidth;
            // Default size: the marker height and the decoration width. A PT step with its mode
            // icon hidden is 20 dp tall. Any other non-null step that is neither PT nor walk gets
            // 32 dp by 30 dp.
            if (adapterPositionStep == null || adapterPositionStep instanceof PTStep || adapterPositionStep instanceof WalkStep) {
                if (adapterPositionStep instanceof PTStep && modeIconHiddenForPT) {
                    // Special case when mode icon is hidden.
                    height = ViewsKt.dp2px(parent.getContext(), 20);
                    width = decorationWidth;
                }
            } else {
                height = ViewsKt.dp2px(parent.getContext(), 32);
                width = ViewsKt.dp2px(parent.getContext(), 30);
            }

            // Square bitmaps are drawn height × height. Other bitmaps keep their aspect ratio: a
            // 60×30 bitmap with limits of 32 tall, 30 wide and a 4 px margin becomes 26 × 13.
            if (bitmap.getWidth() == bitmap.getHeight()) {
                width = height;
            } else {
                int finalHeightSize = bitmap.getHeight();
                int finalWidthSize = bitmap.getWidth();
                if (finalHeightSize > height) {
                    finalHeightSize = height;
                    finalWidthSize = (int) ((float) height / bitmap.getHeight() * finalWidthSize);
                }
                if (finalWidthSize > width) {
                    int reducedWidth = width - departurePointsMargin;
                    finalHeightSize = (int) ((float) reducedWidth / finalWidthSize * finalHeightSize);
                    finalWidthSize = reducedWidth;
                }
                height = finalHeightSize;
                width = finalWidthSize;
            }

            int top = yPoint - height / 2;
            int left = timelineCenterX - width / 2;

            // Pins the first visible icon at the top margin while its card scrolls away, and
            // pushes it upward once the next point comes closer than one marker plus margin.
            if (i == firstVisibleItemPosition && i < arrivalItemIndex) {
                //Handle first visible item position
                top = Math.max(top, departurePointsMargin);
                // Example: margin 4, size 24, top pinned at 4, next point at 40 gives a filler of
                // 40 − 16 = 24, which is under 28, so top moves up by 4 to 0. When there is no
                // next point, MAX_VALUE keeps the filler large.
                int filler = departurePointsMap.get(i + 1, Integer.MAX_VALUE) - (height / 2 + top);
                boolean needToReduceSizeDictatedByTop = filler < (departurePointsBitmapSize + departurePointsMargin);
                if (needToReduceSizeDictatedByTop) {
                    int incomingScrollProblem = (departurePointsBitmapSize + departurePointsMargin) - filler;
                    top -= incomingScrollProblem;
                }
            }

            int bottom = top + height;
            int right = left + width;
            rect.set(left, top, right, bottom);

            canvas.drawBitmap(bitmap, null, rect, paintMain);
        }
    }

    /**
     * Draws a straight vertical path at the timeline center with paintMain, so whatever dash
     * effect configurePaintForStep set is applied along it.
     */
    private void drawPath(int aPoint, int bPoint, Canvas canvas) {
        path.reset();
        path.moveTo(timelineCenterX, aPoint);
        path.lineTo(timelineCenterX, bPoint);
        canvas.drawPath(path, paintMain);
    }

    /**
     * Resolves a main icon in priority order: none for walk and waiting steps, then the PT line
     * icon, then the operator logo if that feature is on, then the transport circle, and finally a
     * resource drawable chosen by getResImage.
     */
    private Bitmap getBitmap(int i, Context context) {
        int departureItemIndex = adapter.getDepartureItemIndex();
        boolean isDeparture = i == departureItemIndex;
        boolean isArrival = i == adapter.getArrivalItemIndex();

        Step step = adapter.getStepForAdapterPos(i);
        Bitmap bitmap = null;

        // These steps get their icon from drawWalkLine, centered on the line, instead of as a main
        // point.
        if (step instanceof WalkStep || step != null
                && step.getMode() == Modes.WAITING) {
            // icon of WalkStep is draw in rect;
            return null;
        }

        if (step instanceof PTStep) {
            if (ptLinesBitmapsCache == null) {
                ptLinesBitmapsCache = new HashMap<>();
            }
            return getPTStepBitmap(context, (PTStep) step);
        }
        if (step != null) {
            // This resource flag is read on every call; when it is off, operator logos are never
            // requested.
            boolean displayOperatorsInTimeline =
                    context.getResources().getBoolean(R.bool.roadmap_display_operators_in_timeline);
            if (displayOperatorsInTimeline) {
                String stepOperatorId = step.getStepOperatorId();

                // networkManager.getNetwork() must not return null here. Steps whose operator id
                // has no brand fall through to the transport icon.
                AppNetwork.Operator operator = networkManager.getNetwork().getBrands().get(stepOperatorId);
                if (operator != null) {
                    // The Coil request of the operator logo writes its result into a cached b[0],
                    // requested once per operator, and the list is redrawn when it arrives
                    Bitmap[] b = operatorLogosCache.get(stepOperatorId);
                    // The empty holder is stored before enqueueing, so later passes return null
                    // instead of sending the request again. Because the error callback leaves it
                    // empty, a failed logo stays blank.
                    if (b == null) {
                        Bitmap[] target = new Bitmap[]{null};
                        operatorLogosCache.put(stepOperatorId, target);
                        Coil.imageLoader(context)
                                .enqueue(new ImageRequest.Builder(context).data(operator.getLogoUrl()).allowHardware(false)
                                        .target(drawable -> Unit.INSTANCE, drawable -> Unit.INSTANCE, drawable -> {
                                            combineBitmaps(target, drawable);
                                            // Forces a new draw pass so the loaded logo appears
                                            // without any scrolling.
                                            if (attachedParent != null) attachedParent.invalidate();
                                            return Unit.INSTANCE;
                                        }).build());
                        return null;
                    }

                    return b[0];
                }
            }
        }

        // Any step that has a transport stops here and returns null when the transport has no
        // circle drawable; it never falls through to the resource image.
        if (step != null && step.getTransport() != null) {
            Drawable drawable = TransportExtKt.getDrawableCircle(step.getTransport(), context);
            if (drawable != null){
                bitmap = ConvertersKt.toBitmap(drawable);
                departureResBitmapsCache.put(step.getTransport().hashCode(), bitmap);
            }

            return bitmap;
        }

        // Reached for null steps and for steps without a transport. Departure and arrival flags
        // matter only when the step is null.
        Integer imageRes = getResImage(isDeparture, isArrival, step);
        if (imageRes != null) {
            bitmap = departureResBitmapsCache.get(imageRes);
        }
        // Only positive resource ids are decoded, so both 0 and null mean no icon.
        if (bitmap == null && (imageRes != null && imageRes > 0)) {

            bitmap = ConvertersKt.bitmapFromVectorDrawable(context, imageRes);
            departureResBitmapsCache.put(imageRes, bitmap);
        }
        return bitmap;
    }

    /**
     * Chooses a color in this order: bike, car and park classes, then the PT line color when
     * enabled, then the transport's timeline color, then black. The step must not be null when it
     * reaches the transport check.
     */
    private static int getColorForStep(Context context, Step step) {
        if (step instanceof PrivateBikeStep || step instanceof BikeStep) {
            return ContextCompat.getColor(context, com.calberio.design.R.color.mode_bike_timeline);
        } else if (step instanceof CarStep) {
            return ContextCompat.getColor(context, com.calberio.design.R.color.mode_car);
        } else if (step instanceof ParkStep) {
            return ContextCompat.getColor(context, com.calberio.design.R.color.mode_park);
        } else if (step instanceof PTStep && timelineColoredForPT) {
            Line line = ((PTStep) step).getLine();
            if (line != null && line.getColoururl() != null && !line.getColoururl().isEmpty()) {
                return LineExtensionsKt.getLineColor(line);
            }
        }

        if (step.getTransport() != null) {
            Integer color = TransportExtKt.getRoadmapTimeLineColorRes(step.getTransport());
            if (color != null) {
                return ContextCompat.getColor(context, color);
            }
        }

        return Color.BLACK;
    }

    private void configurePaintForStep(RecyclerView parent, Step step) {
        int color = getColorForStep(parent.getContext(), step);
        // Resets the effect so a dashed walk step does not leave dashes on the next solid step.
        paintMain.setPathEffect(null);
        if (shouldUseDashEffect(step)) {
            if (dashPathEffect == null) {
                dashPathEffect = new DashPathEffect(new float[]{
                        Tools.convertDpToPixel(8f, parent.getContext()),
                        Tools.convertDpToPixel(10f, parent.getContext())
                }, 0);
            }
            paintMain.setPathEffect(dashPathEffect);
        }
        paintMain.setColor(color);
    }

    private static boolean shouldUseDashEffect(@Nullable Step step) {
        return step instanceof WalkStep;
    }

    /**
     * Clears all four maps and fills them from the children currently laid out, keyed by adapter
     * position, so stale points never survive a scroll.
     */
    private void getTimelinePoints(@NonNull RecyclerView parent, @NonNull LinearLayoutManager layoutManager) {
        final int count = layoutManager.getChildCount();
        departurePointsMap.clear();
        arrivalPointsMap.clear();
        intermediatePointsMap.clear();
        intermediatePointsVisibilityMap.clear();


        for (int i = 0; i < count; i++) {
            View view = layoutManager.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
            // Removed or pending children can report NO_POSITION (-1), which then becomes a key.
            int layoutPosition = parent.getChildAdapterPosition(view);

            // Children whose holders do not implement the interface add no points, and lines
            // around them use the fallbacks in getLineYTo and getLineYFrom.
            if (viewHolder instanceof TimelineStepDecoratable) {
                TimelineStepDecoratable timelineStepHolder = (TimelineStepDecoratable) viewHolder;

                int endStepPoint = timelineStepHolder.getEndStepPoint();
                // Integer.MIN_VALUE from the holder means it has no such point, and nothing is
                // stored.
                if (endStepPoint != Integer.MIN_VALUE) {
                    arrivalPointsMap.put(layoutPosition, endStepPoint);
                }

                int departurePointY = timelineStepHolder.getDeparturePointY();
                if (departurePointY != Integer.MIN_VALUE) {
                    departurePointsMap.put(layoutPosition, departurePointY);
                }

                int[] intermediatesPointsY = timelineStepHolder.getIntermediatesPointsY();
                if (intermediatesPointsY != null) {
                    intermediatePointsMap.put(layoutPosition, intermediatesPointsY);
                }

                float[] intermediatesPointsYVisibility = timelineStepHolder.getIntermediatesPointsYVisibility();
                if (intermediatesPointsYVisibility != null) {
                    intermediatePointsVisibilityMap.put(layoutPosition, intermediatesPointsYVisibility);
                }
            }
        }
    }

    /**
     * Ends the segment 16 px, with the default sizes, above the next position's departure icon;
     * without a next point it runs to the bottom of the RecyclerView so the line continues
     * off-screen.
     */
    private int getLineYTo(@NonNull RecyclerView parent, int i) {
        int lineYToPoint;
        int toPoint = departurePointsMap.get(i + 1, Integer.MIN_VALUE);
        if (toPoint == Integer.MIN_VALUE) {
            lineYToPoint = parent.getBottom();
        } else {
            lineYToPoint = toPoint - halfDepartureBitmapSizeAndMargin;
        }
        return lineYToPoint;
    }

    /**
     * Starts the segment just below this position's icon, but never above the pinned top marker. A
     * missing point (MIN_VALUE + 16) clamps to 24 + 16 = 40 with the default sizes.
     */
    private int getLineYFrom(int i) {
        int fromPoint = departurePointsMap.get(i, Integer.MIN_VALUE);
        fromPoint = fromPoint + halfDepartureBitmapSizeAndMargin;
        if (fromPoint < departurePointsBitmapSize + halfDepartureBitmapSizeAndMargin) {
            // draw the timeline below departure Circle
            fromPoint = departurePointsBitmapSize + halfDepartureBitmapSizeAndMargin;
        }
        return fromPoint;
    }

    /**
     * Places the center at half the margin width, measured from the right edge in RTL. The result
     * is kept until it is zero again, and zero never recurs once set.
     */
    private void initTimelineCenterXIfNeeded(RecyclerView parent) {
        if (timelineCenterX == 0) {
            timelineCenterX = decorationWidth / 2;
            if (isRTL) {
                timelineCenterX = parent.getMeasuredWidth() - timelineCenterX;
            }
        }
    }

    /**
     * Returns null for ride-sharing check-in and check-out steps that are not PT. For a null step
     * it returns a start or end place icon only for the departure or arrival index. Otherwise it
     * tries, in order, the transport drawable, a bike-station start or end icon, and the
     * free-floating vehicle's mode drawable.
     */
    private Integer getResImage(boolean isDeparture, boolean isArrival, @Nullable Step step) {
        Integer imageRes = null;
        if (step == null) {
            if (isDeparture) {
                imageRes = com.calberio.design.R.drawable.ic_place_start_legacy;
            } else if (isArrival) {
                imageRes = com.calberio.design.R.drawable.ic_place_end_legacy;
            }
        } else if (!(step instanceof PTStep) && (step.getMode() == Modes.RIDESHARINGCHECKIN || step.getMode() == Modes.RIDESHARINGCHECKOUT)) {
            return null;
        } else {
            imageRes = TransportExtKt.getDrawable(step.getTransport());
            // A resource id of 0 is treated the same as null, so the bike-station fallback is
            // tried.
            if (imageRes == null || imageRes == 0) {
                if (step instanceof BikeSharingStationStep) {
                    imageRes = ((BikeSharingStationStep) step).getBikeSharingStation().isBikeSharingStationStart() ? R.drawable.ic_bikestation_start
                            : R.drawable.ic_bikestation_end;
                }
            }
            if ((imageRes == null || imageRes == 0) && step instanceof FreeFloatingVehicleInformationStep) {
                FreeFloatingVehicleInformationStep openStep = (FreeFloatingVehicleInformationStep) step;
                imageRes = ModesKt.getDrawable(Modes.Companion.fromEnum(openStep.getFreeFloatingVehicleInformation().getMode()));
            }
        }
        return imageRes;
    }

    private Bitmap getPTStepBitmap(Context context, PTStep step) {
        // step.getLine() must not be null, because the cache key is built from the line id and
        // short name.
        Bitmap cachedBitmap = ptLinesBitmapsCache.get(step.getLine().getId() + ":" + step.getLine().getSname());
        if (cachedBitmap != null) {
            return cachedBitmap;
        }

        Drawable drawableCircle = ModesKt.getDrawableCircle(step.getMode(), context);
        // The colored marker built in this branch is not cached and is rebuilt on every call.
        if (modeIconHiddenForPT) {
            final int colorForStep = getColorForStep(context, step);
            return MapTools.getColoredMarkerBitmap(context.getResources(), colorForStep, lastStopIcon);
        } else if (drawableCircle != null) {
            Bitmap bitmap = ConvertersKt.toBitmap(drawableCircle);
            ptLinesBitmapsCache.put(step.getLine().getId() + ":" + step.getLine().getSname(), bitmap);
            return bitmap;
        }

        return null;
    }

    /**
     * Paints the icons that drawWalkLine queued in this pass, over the dashes and the stop
     * circles.
     */
    private void drawWaitingBitmaps(Canvas canvas) {
        for (int i = 0; i < toBeDrawnBitmaps.size(); i++) {
            Pair<Bitmap, Rect> bitmapRectPair = toBeDrawnBitmaps.get(i);
            if (bitmapRectPair.first != null) {
                canvas.drawBitmap(bitmapRectPair.first, null, bitmapRectPair.second, paintMain);
            }
        }
    }

    /**
     * The Coil success target of an operator logo: writes the loaded drawable, as a bitmap, into
     * b[0] (the function that CreateActivityFunction dispatches to at index 6).
     */
    public static Unit combineBitmaps(Bitmap[] b, Drawable drawable) {
        // The array is the same holder stored in operatorLogosCache, so the next getBitmap call
        // for that operator returns this bitmap. It must have at least one element.
        b[0] = ConvertersKt.toBitmap(drawable);
        return Unit.INSTANCE;
    }
}
