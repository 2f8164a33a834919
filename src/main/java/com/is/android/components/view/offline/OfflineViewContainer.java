/*
 * Wraps an activity's content view in a container holding an OfflineBannerView and animates the
 * banner in and out at the bottom. Builder rewires the view tree so the content becomes the
 * container's first child and the banner its second, and reads the banner height once.
 * showOfflineBanner slides the banner by translationY while animating the content's bottom margin
 * by the same amount, so the content shrinks instead of being covered. The animating flag is
 * cleared only in the last animation's end callback, so requests made mid-animation are dropped,
 * not queued.
 */
package com.is.android.components.view.offline;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.network.NetworkIds;

public class OfflineViewContainer {

    boolean animating = false;
    private static final int ANIM_DURATION = 300;

    /**
     * Pause between the two hide steps, while the banner stays half visible showing the
     * back-online state.
     */
    private static final int ANIM_BACK_ONLINE_STEP_DELAY = 1000;

    private final FrameLayout offlineViewContainer;
    private final OfflineBannerView offlineBannerView;
    private final int offlineBannerViewHeight;

    public OfflineViewContainer(Builder builder) {
        offlineViewContainer = builder.offlineViewContainer;
        offlineBannerView = builder.offlineBannerView;
        offlineBannerViewHeight = builder.offlineBannerViewHeight;
    }

    public OfflineBannerView getOfflineBannerView() {
        return offlineBannerView;
    }

    public boolean isOfflineBannerViewDisplayed() {
        return offlineBannerView != null && offlineBannerView.getVisibility() == View.VISIBLE;
    }

    /**
     * Slides the offline banner in, or plays the back-online animation and hides it.
     * @param showBanner true to show the offline banner, false to hide it
     * @param animate whether an already visible banner should vibrate
     */
    public void showOfflineBanner(boolean showBanner, boolean animate) {
        boolean bannerDisplayed = isOfflineBannerViewDisplayed();

        if (!showBanner && !bannerDisplayed) {
            return;
        }
        else {
            // When the offline view is enabled, a visible banner is not slid in again and only
            // vibrates if animate is set; when isOfflineViewEnabled is false the code falls
            // through and replays the slide-in.
            if (showBanner && bannerDisplayed && isOfflineViewEnabled()) {
                if (!animate) {
                    return;
                } else {
                    // offline view available and already visible -> trigger vibration
                    offlineBannerView.animateVibration();
                    return;
                }

            }
        }

        if (animating) {
            return;
        }
        animating = true;

        // Only the back-online change is animated; the offline state is applied instantly before
        // the slide-in starts.
        offlineBannerView.setState((showBanner) ? OfflineBannerView.STATE_OFFLINE : OfflineBannerView.STATE_BACK_ONLINE, !(showBanner));

        // Index 0 is the activity content that Builder inserted ahead of the banner.
        final View contentView = offlineViewContainer.getChildAt(0);
        final FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();

        if (showBanner) {
            AnimatorSet showAnimationSet = new AnimatorSet();
            showAnimationSet.setInterpolator(interpolator);
            showAnimationSet.setDuration(ANIM_DURATION);

            // With one value the animator starts from the current translation, which
            // onAnimationStart first sets to one full banner height below its place.
            ObjectAnimator animator = getTranslationYAnimator(offlineBannerView, 0);

            // Both run together over 300 ms: for a 48 px banner, translationY goes 48 to 0 while
            // the content's bottom margin goes from its current value to 48.
            showAnimationSet.playTogether(getBottomMarginValueAnimator(contentView, offlineBannerViewHeight), animator);
            showAnimationSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    offlineBannerView.setTranslationY(offlineBannerViewHeight);
                    offlineBannerView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animating = false;
                }
            });
            showAnimationSet.start();

        } else {
            AnimatorSet showAnimationSet = new AnimatorSet();
            showAnimationSet.setInterpolator(interpolator);
            showAnimationSet.setDuration(ANIM_DURATION);

            // First hide step: a 48 px banner drops to translationY 24 and the margin shrinks to
            // 24, leaving the back-online message half visible.
            final int marginTranslation = offlineBannerViewHeight / 2;
            final int backOnlineMargin = offlineBannerViewHeight / 2;
            ObjectAnimator animator = getTranslationYAnimator(offlineBannerView, marginTranslation);
            ValueAnimator earlyMarginAnimator = getBottomMarginValueAnimator(contentView, backOnlineMargin);
            showAnimationSet.playTogether(earlyMarginAnimator, animator);
            showAnimationSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Built only when the first step ends, so its margin animator reads the
                    // half-height margin as its start value.
                    AnimatorSet showAnimationSet2 = new AnimatorSet();
                    showAnimationSet2.setInterpolator(interpolator);
                    showAnimationSet2.setDuration(ANIM_DURATION);
                    // After the 1000 ms pause, the banner moves fully off-screen and the margin
                    // returns to 0, about 1.6 s for the whole hide.
                    showAnimationSet2.setStartDelay(ANIM_BACK_ONLINE_STEP_DELAY);
                    int marginTranslation = offlineBannerViewHeight;
                    ObjectAnimator animator = getTranslationYAnimator(offlineBannerView, marginTranslation);
                    ValueAnimator earlyMarginAnimator = getBottomMarginValueAnimator(contentView, 0);
                    showAnimationSet2.playTogether(earlyMarginAnimator, animator);
                    showAnimationSet2.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // GONE makes isOfflineBannerViewDisplayed false, so a later hide
                            // request returns early.
                            offlineBannerView.setVisibility(View.GONE);
                            animating = false;
                        }
                    });
                    showAnimationSet2.start();
                }
            });
            showAnimationSet.start();
        }
    }


    /**
     * Within showOfflineBanner this only decides whether a visible banner vibrates instead of
     * sliding in again.
     */
    public static boolean isOfflineViewEnabled() {
        return NetworkIds.isStif();
    }

    private static ObjectAnimator getTranslationYAnimator(View viewtoAnimate, int endValue) {
        return ObjectAnimator.ofFloat(viewtoAnimate, "translationY", endValue);
    }

    private static ValueAnimator getBottomMarginValueAnimator(final View viewtoAnimate, int endValue) {
        // The cast needs the view's parent to be a FrameLayout, which holds for the content
        // Builder places in the container.
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewtoAnimate.getLayoutParams();
        // The start value is captured when the animator is created, not when it starts.
        final int previousValue = params.bottomMargin;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(previousValue, endValue);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                params.bottomMargin = (int) valueAnimator.getAnimatedValue();
                viewtoAnimate.requestLayout();
            }
        });
        return valueAnimator;
    }


    public static class Builder {
        private Activity activity;
        private ViewGroup rootView;
        private FrameLayout offlineViewContainer;
        private OfflineBannerView offlineBannerView;
        private int offlineBannerViewHeight;

        public Builder(Activity activity) {
            rootView = (ViewGroup) activity.findViewById(android.R.id.content);
            this.activity = activity;
        }

        public OfflineViewContainer build() {
            // activity is cleared after a successful build, so a second build on the same Builder
            // throws here.
            if (activity == null) {
                throw new RuntimeException("please pass an activity");
            }
            // The existing first child of android.R.id.content is what gets wrapped, so
            // setContentView must have run.
            if (rootView == null || rootView.getChildCount() == 0) {
                throw new RuntimeException("You have to set your layout for this activity with setContentView() first.");
            }

            offlineViewContainer = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.layout_offline_container, rootView, false);

            Resources instance = ISApp.getAppContext().getResources();
            offlineBannerViewHeight = instance.getDimensionPixelSize(R.dimen.offline_banner_view_height);

            View bytCurrentRootView = rootView.getChildAt(0);
            // If the root's child is itself an offline container, all children are removed rather
            // than only that one, and that container still becomes the new content.
            boolean currentOfflineContainerAdded = bytCurrentRootView instanceof FrameLayout && bytCurrentRootView.getId() == R.id.offline_container;

            // Read before the content is inserted at index 0, which shifts the banner to index 1.
            offlineBannerView = (OfflineBannerView) offlineViewContainer.getChildAt(0);
            if (!currentOfflineContainerAdded) {
                rootView.removeView(bytCurrentRootView);
            } else {
                rootView.removeAllViews();
            }

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            offlineViewContainer.addView(bytCurrentRootView, 0, layoutParams);
            rootView.addView(offlineViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            OfflineViewContainer offlineViewContainer = new OfflineViewContainer(this);
            activity = null;
            return offlineViewContainer;
        }
    }
}
