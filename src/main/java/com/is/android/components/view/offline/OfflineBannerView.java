/*
 * Shows a connectivity banner with two states, offline and back online, and drives its background,
 * text, icon and action buttons from setState. Construction inflates the layout, binds the child
 * views and forces the offline look without animation. Going back online can fade the background
 * through AnimatorUpdateRouter and fade out the buttons; returning offline cancels both animations
 * first. animateVibration plays a short bounce to draw attention to a banner already on screen.
 */
package com.is.android.components.view.offline;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import com.is.android.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OfflineBannerView extends FrameLayout{

    /**
     * Package-private so AnimatorUpdateRouter can set its background color during the back-online
     * fade.
     */
    View rootLayout;
    ImageView offlineIcon;
    TextView offlineText;
    View offlineButtonsLayout;
    View offlinePlansButton;
    View offlineFavoriteJourneysButton;

    protected ObjectAnimator vibrateAnim;

    /**
     * Starts at 0, which matches neither state, so the first setState call from init is never
     * skipped.
     */
    @ViewState
    private int viewState;

    /**
     * Kept so a later switch to offline can cancel a running fade before it overwrites the offline
     * color.
     */
    private ValueAnimator colorAnimator;

    public OfflineBannerView(Context context) {
        super(context);
        init();
    }

    public OfflineBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OfflineBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @IntDef({STATE_OFFLINE, STATE_BACK_ONLINE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewState {
    }

    public void init() {
        View v = inflate(getContext(), R.layout.layout_internal_offline_banner_view, this);
        initViews(v);
        // Not animated, so a freshly created banner shows the offline colors at once.
        setState(STATE_OFFLINE, false);
    }


    private void initViews(View v) {
        rootLayout = v.findViewById(R.id.rootLayout);
        offlineIcon = (ImageView) v.findViewById(R.id.offline_icon);
        offlineText = (TextView) v.findViewById(R.id.offline_text);
        offlinePlansButton = v.findViewById(R.id.offline_plan);
        offlineFavoriteJourneysButton = v.findViewById(R.id.offline_favorite_journey);
        offlineButtonsLayout = v.findViewById(R.id.offline_buttons_layout);
        offlinePlansButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPlansOnClick();
            }
        });
        offlineFavoriteJourneysButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFavoriteJourneysOnClick();
            }
        });
    }


// TEXT
    public static final int STATE_OFFLINE = 1;
    public static final int STATE_BACK_ONLINE = 2;
    public void setState(@ViewState int state, boolean animate) {
        // Setting the current state again does nothing, so repeated calls never restart
        // animations.
        if (viewState == state) {
            return;
        }

        viewState = state;
        switch (viewState) {
            case STATE_OFFLINE:
                // Both the color fade and the button fade from an earlier back-online switch are
                // cancelled first; otherwise their remaining frames or end action would repaint
                // the online color or hide the buttons again.
                if (colorAnimator != null) {
                    colorAnimator.cancel();
                }
                offlineButtonsLayout.animate().cancel();
                rootLayout.setBackgroundColor(getBgColorOffline());
                offlineText.setText(com.calberio.core.R.string.offline_banner_view_text_offline);
                offlineText.setTextColor(getResources().getColor(R.color.offline_text_offline));
                offlineIcon.setImageResource(R.drawable.ico_no_connect_orange);
                offlineButtonsLayout.setVisibility(View.VISIBLE);
                // Restores full opacity, since the back-online fade leaves the buttons at alpha 0.
                offlineButtonsLayout.setAlpha(1);
                break;
            default:
                if (animate) {
                    // ArgbEvaluator blends the two packed ARGB colors over 300 ms; kind 0 makes
                    // each frame set rootLayout's background.
                    colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), getBgColorOffline(), getBgColorOnline());
                    colorAnimator.addUpdateListener(new AnimatorUpdateRouter(this, 0));
                    colorAnimator.setDuration(300).start();

                    // The buttons fade over the same 300 ms and become INVISIBLE only at the end,
                    // keeping their layout space so the banner height does not change.
                    offlineButtonsLayout.animate().alpha(0).setDuration(300).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            offlineButtonsLayout.setVisibility(INVISIBLE);
                        }
                    });
                }
                else{
                    rootLayout.setBackgroundColor(getBgColorOnline());
                    offlineButtonsLayout.setVisibility(INVISIBLE);
                }
                offlineText.setText(com.calberio.core.R.string.offline_banner_view_text_online);
                offlineText.setTextColor(getResources().getColor(R.color.offline_text_online));
                offlineIcon.setImageResource(R.drawable.ico_connect);

                break;
        }
    }


// COLORS
    private int getBgColorOffline() {
        return ContextCompat.getColor(getContext(), R.color.offline_bg_offline);
    }

    private int getBgColorOnline() {
        return ContextCompat.getColor(getContext(), R.color.offline_bg_online);
    }



// ACTION

    public void onPlansOnClick() {

    }

    public void onFavoriteJourneysOnClick() {
        Bundle arguments = new Bundle();
        arguments.putInt("extra_start_tab_type", 1);
    }


    public void animateVibration() {
        // A bounce in progress is left to finish rather than restarted; the animator is built once
        // and reused.
        if (vibrateAnim != null && vibrateAnim.isRunning()) {
            return;
        }
        if (vibrateAnim == null) {
            vibrateAnim = initAnimVibration();
        }
        vibrateAnim.start();
    }

    private ObjectAnimator initAnimVibration() {
        // Scales the whole banner from 3 percent larger back to normal over 600 ms, the bounce
        // interpolator giving the shake.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(SCALE_X, 1.03f, 1.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(SCALE_Y, 1.03f, 1.0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this, scaleX, scaleY);
        objectAnimator.setInterpolator(new BounceInterpolator());
        objectAnimator.setDuration(600);

        return objectAnimator;
    }
}
