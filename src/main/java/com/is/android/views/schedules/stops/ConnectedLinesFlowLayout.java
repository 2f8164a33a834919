/*
 * Flow layout that shows what a stop area connects to as small icons. It adds a bike-sharing icon
 * and a park-and-ride icon when the area has them, then one icon per connecting line other than
 * the current one. Each constructor runs init to read the mode icon size from dimensions before
 * any icon is sized. addConnectionsIcons only appends views, so each call adds to the icons
 * already present.
 */
package com.is.android.views.schedules.stops;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;
import com.is.android.components.view.ModeIconView;
import com.is.android.domain.network.location.stop.StopAreaExtensionsKt;
import com.is.android.sharedextensions.ViewsKt;

import java.util.ArrayList;
import java.util.List;

public class ConnectedLinesFlowLayout extends org.apmem.tools.layouts.FlowLayout {

    private int modeIconSize;

    public ConnectedLinesFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ConnectedLinesFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConnectedLinesFlowLayout(Context context) {
        super(context);
        init(context);
    }

    private void addLineIconLayout(Context context, Line line) {
        LineIconView lineIconView = new LineIconView(context);
        // Lines for which no small icon can be built are skipped instead of adding an empty view.
        if (!lineIconView.buildSmallLineIcon(line)) {
            return;
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 4 dp converted to pixels, applied on the left and right.
        int marginHorizontal = ViewsKt.dp2px(context, 4);
        layoutParams.setMargins(marginHorizontal, 0, marginHorizontal, 0);

        addView(lineIconView, layoutParams);
    }

    /**
     * Square icons take the fixed icon size. For other icons the width keeps the drawable's
     * aspect ratio at the icon height.
     */
    private void addModeIconLayout(Context context, Modes mode) {
        ModeIconView modeIconView = new ModeIconView(context);
        modeIconView.build(mode);
        Drawable drawable = modeIconView.getDrawable();

        boolean isRegularIcon = drawable.getIntrinsicWidth() == drawable.getIntrinsicHeight();

        // Multiplying as float before dividing keeps the fraction until the final truncating cast;
        // e.g. size 24 with a 48x32 drawable gives 24 * 48 / 32 = 36.
        int width = isRegularIcon ? modeIconSize : (int) ((float) modeIconSize * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight());
        addView(modeIconView, new LinearLayout.LayoutParams(width, modeIconSize));

    }

    /**
     * Keeps lines in their order except lineId, and keeps only the first train line seen; a train
     * line matching lineId still counts as that first one. E.g. [T1 train, B bus, T2 train] with
     * lineId B gives [T1], and with lineId T1 gives [B].
     */
    private List<Line> getLinesWithoutCurrentLineId(String lineId, List<Line> lines) {
        ArrayList<Line> response = new ArrayList<>();
        boolean foundTrain = false;
        for (Line line : lines) {
            if (!line.getId().equals(lineId)) {
                if (!foundTrain || !line.isTrainLine()) {
                    response.add(line);
                }
            }
            if (!foundTrain && line.isTrainLine()) {
                foundTrain = true;
            }
        }
        return response;
    }

    private void init(Context context) {
        Resources resources = context.getResources();
        modeIconSize = resources.getDimensionPixelSize(R.dimen.small_size_icon_img_mode);
    }

    /**
     * Adds all the correct icons to the connected lines flow layout
     *
     * @param lineId     the ID of the current line
     * @param stopAreaId the stop area that contains all the lines
     */
    public void addConnectionsIcons(String lineId, StopArea stopAreaId) {

        // Icon views are built with the application context rather than this view's own context.
        Context context = ISApp.getAppContext();
        if (stopAreaId.hasBikeStations()) {
            addModeIconLayout(context, Modes.BIKESHARING);
        }
        if (stopAreaId.hasParkAndRides()) {
            addModeIconLayout(context, Modes.PARKANDRIDE);
        }
        // Lines are read when the area lists line ids or reports having lines.
        if ((stopAreaId.getLineIds() != null && !stopAreaId.getLineIds().isEmpty()) || stopAreaId.hasLines()) {
            List<Line> lines = getLinesWithoutCurrentLineId(lineId, StopAreaExtensionsKt.getLinesObject(stopAreaId));

            if (!lines.isEmpty()) {
                for (Line line : lines) {
                    addLineIconLayout(context, line);
                }
            }
        }
    }

}
