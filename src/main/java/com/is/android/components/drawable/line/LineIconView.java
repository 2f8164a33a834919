/*
 * A compound view that shows one transit line's icon, or a bike label, inside a container, with
 * optional school-line and disruption-warning indicators beside it. Every build variant clears the
 * container and hides both indicators, then adds at most one child view. Id lookups go through the
 * line manager from Contents, and the departure-based overloads fall back to a placeholder line
 * when the id is unknown. Line icons are ImageViews filled by LineIconLoader from the line's image
 * data, colours and short name, with white passed as the fallback colour.
 */
package com.is.android.components.drawable.line;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.calberio.core.util.LineIconLoader;
import com.calberio.instantbase.model.disruptions.DisruptionExtKt;
import com.calberio.instantbase.model.line.Line;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.domain.favorites.schedules.datasource.FavoriteNextDeparture;
import com.is.android.domain.network.location.line.LineExtensions;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;
import com.is.android.sharedextensions.StringsKt;
import com.is.android.tools.Tools;

public class LineIconView extends RelativeLayout {

    /**
     * Base pixel sizes for the bike label's background; getViewBike applies the 60 to its width
     * and the 30 to its height.
     */
    public static final int BASEINTRINSICWIDTH	= 30;
    public static final int BASEINTRINSICHEIGHT	= 60;

    private LinearLayout	viewContainer;
    private View			schoolLine;
    private ImageView warningLine;

    public LineIconView(Context context) {
        super(context);
        init(context);
    }

    public LineIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LineIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as root attaches the layout's children, so the findViewById
        // calls below find them.
        View.inflate(context, R.layout.line_icon_view, this);

        viewContainer		= (LinearLayout)findViewById(R.id.line_view_container);
        warningLine			= findViewById(R.id.warning_line);
        schoolLine			= findViewById(R.id.school_line);

        // INVISIBLE hides the indicators but keeps their space in the layout, unlike GONE.
        schoolLine.setVisibility(INVISIBLE);
        warningLine.setVisibility(INVISIBLE);

        // Display something in edit mode
        if (isInEditMode()) {
            ImageView iv = new ImageView(context);
            iv.setImageResource(com.calberio.core.R.drawable.ic_mode_bus);

            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(48, 48);
            iv.setLayoutParams(p);
            viewContainer.addView(iv);
        }

    }

    public void build(NextDeparture nextDeparture, String curLineId) {

        Line line = Contents.get().getLineManager().getLineById(curLineId);

        // For an id that isn't cached, a placeholder line is built from the departure; the result
        // is null-checked before building.
        if (line == null) {
            line = LineExtensions.createUnknownLine(nextDeparture);
        }

        if (line != null) {
            build(line);
        }
    }

    public void build(FavoriteNextDeparture favoriteNextDeparture, String curLineId) {

        Line line = Contents.get().getLineManager().getLineById(curLineId);

        if (line == null) {
            line = LineExtensions.createUnknownLine(favoriteNextDeparture);
        }


        if (line != null) {
            build(line);
        }

    }

    /**
     * Current line view
     * @param lineId Id of the line to be represented
     * @return false if the line is unknown or there is an error, true otherwise
     */
    public boolean build(String lineId) {
        // For an unknown id this returns false and leaves the view as it was, because clear is
        // never reached.
        Line line = Contents.get().getLineManager().getLineById(lineId);
        if (line != null) {
            return build(line);
        }
        return false;
    }

    /**
     * Current line view
     * @param line Line to be represented
     * @return false if there is an error, true otherwise
     */
    public boolean build(Line line) {
        return build(line, false);
    }

    /**
     * Current line view
     * @param line Line to be represented
     * @param buildMinify boolean to minify the line
     * @return false if there is an error, true otherwise
     */
    public boolean build(Line line, boolean buildMinify) {

        // Clearing first makes repeated builds replace the icon rather than stack icons.
        clear();

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // The school indicator follows a user preference, whose default comes from a boolean
        // resource.
        boolean lineScholarDisplay = sharedPrefs.getBoolean("pref_school_lines_general", getResources().getBoolean(com.calberio.core.R.bool.pref_school_lines_general_value));

        String iconLine = line.getId();
        // A line with a null or empty id adds no icon but still returns true, with both indicators
        // set from its fields.
        if ((iconLine != null) && !iconLine.equals("")) {
            // Passing −1 makes createViewLine use its default resource sizes.
            View toAdd = getViewLine(line, -1);
            // With a non-null line, the result is null only when the view has no context.
            if (toAdd == null) {
                schoolLine.setVisibility(INVISIBLE);
                warningLine.setVisibility(INVISIBLE);
                return false;
            } else {
                // Index 0 places the icon before any other children of the container.
                viewContainer.addView(toAdd, 0);
            }
        }

        if (line.getScholar() == 1 && lineScholarDisplay) {
            schoolLine.setVisibility(VISIBLE);
        } else {
            schoolLine.setVisibility(INVISIBLE);
        }

        int warningDrawable = 0;

        // Missing or empty disruptions leave warningDrawable at 0, which keeps the warning hidden.
        if(line.getDisruptions() != null && !line.getDisruptions().containsNoDisruptions()){
            warningDrawable = DisruptionExtKt.getDrawable(line.getDisruptions());
        }

        // Don't display the green check
        if (warningDrawable != 0 && warningDrawable != com.calberio.design.R.drawable.ic_valid && !buildMinify) {
            warningLine.setImageResource(warningDrawable);
            warningLine.setVisibility(VISIBLE);
        } else {
            warningLine.setVisibility(INVISIBLE);
        }
        return true;
    }

    /**
     * Set the icon as Bike
     */
    public void buildViewBike() {
        // Same steps as buildPrivateViewBike: one green bike label, with both indicators hidden.
        clear();
        View toAdd = getViewBike();
        if (toAdd != null) {
            viewContainer.addView(toAdd);
        }

        schoolLine.setVisibility(INVISIBLE);
        warningLine.setVisibility(INVISIBLE);
    }

    public void buildPrivateViewBike() {
        clear();
        View toAdd = getViewBike();
        if (toAdd != null) {
            viewContainer.addView(toAdd);
        }

        schoolLine.setVisibility(INVISIBLE);
        warningLine.setVisibility(INVISIBLE);
    }


    /**
     * Return bike view
     * @return View
     */
    public View getViewBike() {

        Context c = getContext();

        int color = c.getResources().getColor(com.calberio.design.R.color.is_green);
        int textColor = c.getResources().getColor(android.R.color.white);

        // Worked example: a density of 2 gives baseWidth 20, so the background is 80 wide and 50
        // tall; at density 1 it is 60 by 30.
        float density = Tools.getDensity(c) - 1f;
        float baseWidth = density * 20;
        // The eight radii are x, y pairs for the four corners, so each corner is 15 pixels wide
        // and 20 pixels tall.
        ShapeDrawable roundBackground=new ShapeDrawable(new RoundRectShape(new float[] {15,20,15,20,15,20,15,20}, null, null));
        roundBackground.setIntrinsicWidth((int) (BASEINTRINSICHEIGHT + baseWidth));
        roundBackground.setIntrinsicHeight((int)(BASEINTRINSICWIDTH + baseWidth));
        roundBackground.getPaint().setColor(color);

        TextView view = new TextView(c);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(textColor);
        view.setText(c.getResources().getString(com.calberio.core.R.string.bike_mode));

        view.setBackgroundDrawable(roundBackground);

        return view;
    }

    /**
     * Clear icon line
     */
    public void clear() {
        if (viewContainer != null) {
            viewContainer.removeAllViews();
        }
        schoolLine.setVisibility(INVISIBLE);
        warningLine.setVisibility(INVISIBLE);
    }

    /**
     * Create small icon view for given line
     * @param line Line to be represented
     * @return false if there is an error, true otherwise
     */
    public boolean buildSmallLineIcon(Line line) {
        clear();
        String iconLine = line.getId();
        if ((iconLine != null) && !iconLine.equals("")) {
            View toAdd = getSmallViewLine(line);
            if (toAdd == null) {
                schoolLine.setVisibility(INVISIBLE);
                warningLine.setVisibility(INVISIBLE);
                return false;
            } else {
                viewContainer.addView(toAdd, 0);
            }
        }
        // Small icons hide both indicators with GONE, so they take no space, unlike the INVISIBLE
        // used by the other build paths.
        schoolLine.setVisibility(GONE);
        warningLine.setVisibility(GONE);
        return true;
    }

    /**
     * Get small view icon for given line
     * @param line Line to be represented
     * @return The small line icon
     */
    public View getSmallViewLine(Line line) {
        Resources resources	= getContext().getResources();
        int sizeIconMode	= resources.getDimensionPixelSize(R.dimen.small_size_icon_img_mode);

        return getViewLine(line, sizeIconMode);
    }

    /**
     * Get view given line and a given size
     * @param line Line to be represented
     * @param sizeMode The mode size
     * @return View
     */
    public View getViewLine(Line line, int sizeMode) {
        // Get the full line info in the cache
        if(TextUtils.isEmpty(line.getColoururl())) {
            // A line with no colour is replaced by the cached line with the same id, if one
            // exists; otherwise the given line is used as it is.
            Line lineDB = Contents.get().getLineManager().getLineById(line.getId());
            if (lineDB != null) {
                line = lineDB;
            }
        }
        return createViewLine(line, sizeMode);
    }

    /**
     * Create line icon
     * @param line Line to be represented
     * @param sizeMode The mode size
     * @return View
     */
    public View createViewLine(Line line, int sizeMode) {
        View comp = null;

        Context c = getContext();

        if(c == null) {
            return null;
        }

        Resources res = getResources();

        // −1 selects the defaults: size_icon_img_mode for the bike icon, and size_icon_line for
        // line icons in the branch below.
        int sizeIconMode = sizeMode;
        if(sizeMode == -1){
            sizeIconMode = (int)res.getDimension(R.dimen.size_icon_img_mode);
        }

        int size = sizeMode;

        if (line != null) {
            comp = new ImageView(getContext());

            //Check if it is a bike line
            if(line.getMode() != null && line.getMode().equals(Modes.BIKESHARING.getMode())) {
                ((ImageView)comp).setLayoutParams(new LinearLayout.LayoutParams(sizeIconMode, sizeIconMode));
                ((ImageView)comp).setImageResource(com.calberio.core.R.drawable.ic_mode_bike);
                // Bike-sharing lines get a fixed bike icon at the mode-icon size, and no line
                // image is loaded.
                return comp;
            } else {
                if (sizeMode == -1){
                    size = getResources().getDimensionPixelSize(R.dimen.size_icon_line);
                }
                ((ImageView)comp).setLayoutParams(new LinearLayout.LayoutParams(size, size));
                ((ImageView)comp).setContentDescription(getResources().getString(com.calberio.core.R.string.lines) + line.getSname());
                // The content description is the "lines" string followed directly by the short
                // name. Colours that can't be parsed fall back to white.
                LineIconLoader.getInstance().loadLineDrawable(getContext(), line.getId(), line.getImageTimestamp(), line.getImageName(),
                        StringsKt.parseColor(line.getColoururl(), Color.WHITE), StringsKt.parseColor(line.getTextcoloururl(), Color.WHITE), line.getSname(), (ImageView)comp);
            }
        }

        // Null only when the line passed in is null.
        return comp;
    }

    /**
     * Set warning visibility
     * @param visible true to show the traffic warning icon, false to hide it
     */
    public void showTrafficIcon(boolean visible) {
        if (warningLine != null) {
            // Hiding uses GONE here, so the warning gives up its space, unlike build's INVISIBLE.
            warningLine.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
