/*
 * Draws a tappable round-bordered icon for a transport mode that toggles between checked and
 * unchecked. A click goes through handleClick, which flips the checked flag, repaints through
 * update and then forwards the view to the listener given at construction. update recolors the
 * background drawable and the icon tint through changeStatusMode and rewrites the content
 * description from the mode, so setMode must be called before setChecked or the first click. Icon
 * dimensions passed to the four-argument constructor are applied each time an image is set.
 */
package com.is.android.views.trip.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.domain.network.NetworkIds;
import com.is.android.tools.Tools;
import com.is.android.views.disruptions.states.adapterdelegates.ClickDispatchListener;

/**
 * Simple layout widget composed of a rounded border with an interior icon. It is tappable and its
 * content description will change accordingly
 *
 */
public class IconModeLayout extends LinearLayout {

    /**
     * Default listener that lets handleClick always call onClick without a null check.
     */
    private static final View.OnClickListener NO_OP_CLICK_LISTENER = v -> {
    };

    private boolean checked;
    private int colorImageUnPressed;
    private int colorImagePressed;
    private View.OnClickListener onClickListener = NO_OP_CLICK_LISTENER;

    private ImageView button;

    private View rootView;

    private Modes mode;

    private int iconWidth, iconHeight;

    public IconModeLayout(Context context) {
        super(context);
        init();
    }

    public static void toggleOnClick(IconModeLayout itemCarousel, View v) {
        itemCarousel.handleClick(v);
    }

    /**
     * Receives color values, not resource ids. Unchecked clears the fill and draws a 2dp stroke in
     * resColorId. Checked fills with resColorId and leaves any stroke set earlier in place. The
     * casts require the root view's background to be a GradientDrawable.
     */
    private void changeStatusMode(boolean checked, int resImageId, int resColorId) {

        if (!checked) {
            ((GradientDrawable) rootView.getBackground()).setColor(Color.TRANSPARENT);
            ((GradientDrawable) rootView.getBackground()).setStroke((int) Tools
                    .convertDpToPixel(2, getContext()), resColorId);
        } else {
            ((GradientDrawable) rootView.getBackground()).setColor(resColorId);
        }
        button.setColorFilter(resImageId);

    }

    private void init() {
        inflate(getContext(), R.layout.icon_mode_layout, this);
        setOrientation(VERTICAL);
        setOnClickListener(new ClickDispatchListener(this, 14));

        // Icon tint while checked; the unchecked tint depends on the network.
        colorImagePressed = Color.WHITE;

        if (NetworkIds.isStif()) {
            colorImageUnPressed = Color.parseColor("#164b9c");
        } else {
            colorImageUnPressed = ContextCompat.getColor(getContext(), com.calberio.design.R.color
                    .networkPrimaryColor);
        }

        button = (ImageView) findViewById(R.id.button);
        rootView = findViewById(R.id.rootView);
    }

    private void handleClick(View v) {
        // The flag flips before update so colors and description match the new state, and before
        // the listener so that it reads the new isChecked value.
        checked = !checked;
        update();
        onClickListener.onClick(v);
    }

    private void onImageSet() {
        // correcting margin
        if (iconWidth != 0) {
            setSize(button);
        }

    }

    private void setIconDimensions(int iconWidth, int iconHeight) {
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;

    }

    private void setSize(View vIcon) {
        LayoutParams param = new LayoutParams(iconWidth, iconHeight);
        vIcon.setLayoutParams(param);
        vIcon.requestLayout();

        // 4dp padding when the icon is wider than tall
        if (iconWidth > iconHeight) {
            // A wider-than-tall icon also swaps the root background for another drawable, which
            // later changeStatusMode calls recolor.
            rootView.setBackgroundResource(R.drawable.roundbottomtrip_corners);
            int padding = (int) Tools.convertDpToPixel(4, getContext());
            button.setPadding(padding, padding, padding, padding);
        }
    }

    private void update() {
        // The icon is tinted white when checked and with the unchecked tint otherwise, while the
        // border or fill always uses networkPrimaryColor.
        changeStatusMode(checked, checked ? colorImagePressed : colorImageUnPressed, getContext()
                .getResources().getColor(com.calberio.design.R.color.networkPrimaryColor));

        if (checked) {
            setContentDescription(getContext().getResources().getString(com.calberio.core.R.string.activate) + " " +
                    mode.getMode());
        } else {
            setContentDescription(getContext().getResources().getString(com.calberio.core.R.string.desactivate) +
                    " " + mode.getMode());
        }
    }

    public Modes getMode() {
        return mode;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        update();
    }

    public void setImageDrawable(final Drawable drawable) {
        button.setImageDrawable(drawable);
        // Unlike setImageIcon, this path clears the color filter on the new drawable before the
        // size is reapplied.
        button.getDrawable().clearColorFilter();
        onImageSet();
    }

    public void setImageIcon(int idDrawable) {
        button.setImageResource(idDrawable);
        onImageSet();
    }

    public void setMode(final Modes mode) {
        this.mode = mode;

    }

    public IconModeLayout(Context context, final View.OnClickListener onClickListener, int
            iconWidth, int iconHeight) {
        super(context);
        setIconDimensions(iconWidth, iconHeight);
        init();
        // A null listener leaves the no-op default in place.
        if (onClickListener != null) {
            this.onClickListener = onClickListener;
        }
    }

    public IconModeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

}
