/*
 * Lets a user drag a handle view to resize an AppBarLayout between a collapsed height from XML and
 * the height the parent offers at measure time, then continues the motion with a fling.
 * onMeasureChild sets both bounds. The touch handlers track the pointer and feed a
 * VelocityTracker. isResizable uses height, velocity and app-bar offset to allow or refuse
 * resizing, and resize and FlingRunnable write the new height into the layout params. The first
 * CollapsingToolbarLayout's scroll flags are cleared during a drag and restored afterwards. When
 * isImplementationSupported is false, every touch goes to AppBarLayout.Behavior instead.
 */
package com.is.android.views.base.behaviour;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.dynamicanimation.animation.FlingAnimation;
import androidx.dynamicanimation.animation.FloatValueHolder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.is.android.R;

import gs.maps.nestedscroll.NestedScrollMapView;

public class ExpandableMapBehavior extends AppBarLayout.Behavior {

        /**
         * Marks that no pointer is tracked; it also serves as the not-yet-resolved value of
         * mTouchSlop, which is looked up the first time a touch arrives.
         */
        private static final int INVALID_POINTER = -1;
        /**
         * Id of the view a drag must start on; it is 0 when the behavior_draggableLayout attribute
         * is absent.
         */
        private final int mDraggableViewId;
        private VelocityTracker mVelocityTracker;
        private int mActivePointerId = INVALID_POINTER;
        /**
         * Y of the last pointer position a step was measured from, in parent coordinates; it moves
         * only when the slop is crossed or a resize step is applied, so small movements add up.
         */
        private int mLastMotionY;
        /**
         * Collapsed, minimum height in pixels from behavior_initialHeight; a value of 0 or less
         * turns off the custom measuring in onMeasureChild.
         */
        private int mInitialHeight;
        /**
         * Maximum height for a drag or fling: the size of the parent's height spec, captured in
         * onMeasureChild.
         */
        private int mOriginalHeight;
        private int mTouchSlop = INVALID_POINTER;
        /**
         * Scroll flags of the collapsing toolbar, saved while they are cleared for a drag; 0 means
         * nothing has been saved yet.
         */
        private int scrollFlags;
        private boolean mIsBeingDragged;
        private FlingRunnable mFlingRunnable;
        /**
         * True while the app bar has a non-zero vertical offset; isResizable refuses any resize in
         * that state.
         */
        private boolean mOffsetChanged;
        private AppBarLayout.OnOffsetChangedListener mOffsetChangeListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                mOffsetChanged = verticalOffset != 0;
            }
        };

        private boolean isImplementationSupported = false;

    /**
     * Both attributes default to 0 when missing, and an initial height of 0 makes onMeasureChild
     * fall back to the base measuring.
     */
    public ExpandableMapBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableMapBehavior);
        mInitialHeight = a.getDimensionPixelSize(R.styleable.ExpandableMapBehavior_behavior_initialHeight, 0);
        mDraggableViewId = a.getResourceId(R.styleable.ExpandableMapBehavior_behavior_draggableLayout, 0);
        a.recycle();
    }

        private void ensureVelocityTracker() {
            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();
            }
        }

        /**
         * Searches depth-first, but descends only into the first child that is a ViewGroup and
         * returns that result, found or null, without trying later siblings.
         */
        private CollapsingToolbarLayout findFirstCollapsingToolbar(View v) {
            if (v instanceof CollapsingToolbarLayout) {
                return (CollapsingToolbarLayout) v;
            } else if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    View child = ((ViewGroup) v).getChildAt(i);
                    if (child instanceof ViewGroup) {
                        return findFirstCollapsingToolbar(child);
                    }
                }
            }
            return null;
        }

        /**
         * Removes a posted runnable that has not run yet, then posts the new one to run on the
         * next animation frame.
         */
        private void fling(AppBarLayout appBarLayout, float velocityY) {
            if (mFlingRunnable != null) {
                appBarLayout.removeCallbacks(mFlingRunnable);
                mFlingRunnable = null;
            }

            mFlingRunnable = new ExpandableMapBehavior.FlingRunnable(appBarLayout, velocityY);
            ViewCompat.postOnAnimation(appBarLayout, mFlingRunnable);
        }

        /**
         * Positive while the bar is shorter than mOriginalHeight: an original height of 1000 and a
         * current height of 300 give +700, the most a drag may add.
         */
        private int getMaxResizeOffset(View v) {
            return mOriginalHeight - v.getHeight();
        }

        /**
         * Usually negative: an initial height of 200 and a current height of 300 give -100, the
         * most a drag may remove.
         */
        private int getMinResizeOffset(View v) {
            return mInitialHeight - v.getHeight();
        }

        /**
         * Reads the velocity in pixels per second from the tracker, or uses 0 when there is no
         * tracker. Zero or downward velocity counts as expanding, and zero or upward velocity
         * counts as collapsing.
         */
        private boolean isResizable(View v) {

            float velocityY = 0.0f;

            if (mVelocityTracker != null) {
                mVelocityTracker.computeCurrentVelocity(1000);
                velocityY = mVelocityTracker.getYVelocity(mActivePointerId);
            }

            // Example: with initial 200, original 1000, height 1000 and velocity +500, the bar is
            // neither expanding (already full) nor collapsing (moving down), so the result is
            // false.
            boolean expanding = v.getHeight() < mOriginalHeight && velocityY >= 0.0f;
            boolean collapsing = v.getHeight() > mInitialHeight && velocityY <= 0.0f;

            return (collapsing && !mOffsetChanged) || (expanding && !mOffsetChanged);
        }

        /**
         * Clamps the step to the bounds before writing the height: with height 300, maxOffset 700
         * and minOffset -100, a dy of 50 gives 350, 900 gives 1000, -150 gives 200 and -40 gives
         * 260.
         */
        private void resize(AppBarLayout appBarLayout, int dy, int maxOffset, int minOffset) {

            if (dy > 0 && dy <= maxOffset) { // Expanding
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                params.height = appBarLayout.getHeight() + dy;
                appBarLayout.setLayoutParams(params);
            } else if (dy > 0 && dy > maxOffset) {// Expanding to the limit
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                params.height = appBarLayout.getHeight() + maxOffset;
                appBarLayout.setLayoutParams(params);
            } else if (dy <= 0 && dy < minOffset) { // Collapsing to the limit
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                params.height = appBarLayout.getHeight() + minOffset;
                appBarLayout.setLayoutParams(params);
            } else { // Collapsing
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                params.height = appBarLayout.getHeight() + dy;
                appBarLayout.setLayoutParams(params);
            }
        }

        /**
         * With flag false, it saves the toolbar's current flags if they are non-zero and sets
         * SCROLL_FLAG_NO_SCROLL. With flag true, it puts the saved flags back, or keeps the
         * current ones when nothing was saved. It does nothing when no CollapsingToolbarLayout is
         * found.
         */
        private void toggleScrollFlags(AppBarLayout appBarLayout, boolean flag) {

            View collapsingToolbar = findFirstCollapsingToolbar(appBarLayout);

            if (collapsingToolbar != null) {
                AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();

                if (!flag) {
                    scrollFlags = toolbarLayoutParams.getScrollFlags() != 0 ? toolbarLayoutParams.getScrollFlags() : scrollFlags;
                    toolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
                } else {
                    toolbarLayoutParams.setScrollFlags(scrollFlags != 0 ? scrollFlags : toolbarLayoutParams.getScrollFlags());
                }
                collapsingToolbar.setLayoutParams(toolbarLayoutParams);
            }
        }

        @Override
        public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {

            if (!isImplementationSupported) {
                return super.onInterceptTouchEvent(parent, child, ev);
            }

            if (mTouchSlop < 0) {
                mTouchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
            }

            if (ev.getAction() == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
                return true;
            }

            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    mIsBeingDragged = false;
                    final int x = (int) ev.getX();
                    final int y = (int) ev.getY();
                    View draggableView = parent.findViewById(mDraggableViewId);
                    // A down only starts tracking when it lands inside the draggable view.
                    // Elsewhere no pointer is recorded, so later moves are skipped while
                    // mActivePointerId is INVALID_POINTER.
                    if (draggableView != null && parent.isPointInChildBounds(draggableView, x, y)) {
                        mLastMotionY = y;
                        mActivePointerId = ev.getPointerId(0);
                        ensureVelocityTracker();
                        // Clears the toolbar's scroll flags as soon as the touch lands on the
                        // handle, before any drag is confirmed.
                        toggleScrollFlags(child, false);
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    final int activePointerId = mActivePointerId;
                    if (activePointerId == INVALID_POINTER) {
                        break;
                    }

                    final int pointerIndex = ev.findPointerIndex(activePointerId);
                    if (pointerIndex == -1) {
                        break;
                    }

                    final int y = (int) ev.getY(pointerIndex);
                    final int yDiff = Math.abs(y - mLastMotionY);
                    // The comparison is against the down position, so a drag starts once the total
                    // travel in either direction exceeds the slop.
                    if (yDiff > mTouchSlop) {
                        mIsBeingDragged = true;
                        mLastMotionY = y;
                    }
                    break;
                }

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mIsBeingDragged = false;
                    mActivePointerId = INVALID_POINTER;
                    if (mVelocityTracker != null) {
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                    }
                    break;
            }

            if (mVelocityTracker != null) {
                mVelocityTracker.addMovement(ev);
            }

            // The base behavior still receives the event so its own state stays current, but its
            // return value is ignored in favour of mIsBeingDragged.
            super.onInterceptTouchEvent(parent, child, ev);

            return mIsBeingDragged;
        }

        @Override
        public boolean onMeasureChild(CoordinatorLayout parent, AppBarLayout child, int parentWidthMeasureSpec,
                                      int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
            // Returning false lets CoordinatorLayout measure the app bar itself.
            if (mInitialHeight <= 0) {
                return false;
            }

            // The space the parent offers becomes the expansion limit, while the bar is measured
            // at most mInitialHeight tall. For example, a parent height of 1000 with an initial
            // height of 200 measures the bar at up to 200, with 1000 kept as the limit.
            mOriginalHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
            if (mOriginalHeight > mInitialHeight) {
                parentHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(mInitialHeight, View.MeasureSpec.AT_MOST);
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
                // Registers the listener that keeps mOffsetChanged current; this happens on every
                // measure that reaches this branch.
                child.addOnOffsetChangedListener(mOffsetChangeListener);
                return true;
            }

            return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
        }

        @Override
        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                      AppBarLayout child,
                                      View target,
                                      int dx,
                                      int dy,
                                      int[] consumed,
                                      int type) {

            // Pre-scrolls from the map view are withheld from the base behavior, so they never
            // shift the app bar's offset, and consumed is left untouched.
            if (!(target instanceof NestedScrollMapView)) {
                super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            }
        }

        /**
         * Posted by fling; it reads the bar's height when it runs and animates from there.
         */
        public class FlingRunnable implements Runnable {

            private final AppBarLayout mLayout;
            private float mVelocity;

            public FlingRunnable(AppBarLayout layout, float velocity) {
                mLayout = layout;
                mVelocity = velocity;
            }

            @Override
            public void run() {
                int currentHeight = mLayout.getHeight();

                // The min value reduces to currentHeight + mInitialHeight - currentHeight, which
                // is mInitialHeight, and the max value reduces to mOriginalHeight. So with 200 and
                // 1000 the fling stays within 200..1000.
                FlingAnimation flingAnimation = new FlingAnimation(new FloatValueHolder());
                flingAnimation
                        .setStartVelocity(mVelocity)
                        .setFriction(0.5f)
                        .setMinValue(currentHeight + getMinResizeOffset(mLayout))
                        .setMaxValue(currentHeight + getMaxResizeOffset(mLayout))
                        .setStartValue((float) currentHeight)
                        .addUpdateListener((animation, value, velocity) -> {
                            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mLayout.getLayoutParams();
                            // Rounds the animated float to whole pixels for the layout height.
                            params.height = Math.round(value);
                            mLayout.setLayoutParams(params);
                        })
                        .addEndListener((animation, canceled, value, velocity) -> {
                            // Puts the toolbar's scroll flags back once the fling stops, whether
                            // it settled or was canceled.
                            toggleScrollFlags(mLayout, true);
                        })
                        .start();
            }
        }

        @Override
        public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {

            if (!isImplementationSupported) {
                return super.onTouchEvent(parent, child, ev);
            }

            if (mTouchSlop < 0) {
                mTouchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
            }

            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    final int x = (int) ev.getX();
                    final int y = (int) ev.getY();

                    View draggableView = parent.findViewById(mDraggableViewId);
                    // Touches outside the handle, or made while the bar cannot resize, are left to
                    // the base behavior.
                    if (draggableView == null || !parent.isPointInChildBounds(draggableView, x, y) || !isResizable(child)) {
                        return super.onTouchEvent(parent, child, ev);
                    } else {
                        mLastMotionY = y;
                        mActivePointerId = ev.getPointerId(0);
                        ensureVelocityTracker();
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {

                    final int activePointerIndex = ev.findPointerIndex(mActivePointerId);
                    if (activePointerIndex == -1) {
                        return super.onTouchEvent(parent, child, ev);
                    }

                    final int y = (int) ev.getY(activePointerIndex);
                    int dy = y - mLastMotionY;

                    // On the first move past the slop, the slop is taken off the step so the bar
                    // does not jump: with a slop of 8, a dy of 20 resizes by 12 and a dy of -20 by
                    // -12.
                    if (!mIsBeingDragged && Math.abs(dy) > mTouchSlop) {
                        mIsBeingDragged = true;
                        if (dy > 0) {
                            dy -= mTouchSlop;
                        } else {
                            dy += mTouchSlop;
                        }
                    }

                    // mLastMotionY moves only on applied steps, so the next dy is measured from
                    // here.
                    if (mIsBeingDragged && isResizable(child)) {
                        mLastMotionY = y;
                        int offset = dy;
                        resize(child, offset, getMaxResizeOffset(child), getMinResizeOffset(child));
                    } else {
                        return super.onTouchEvent(parent, child, ev);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                    // Adds the up event before computing the velocity in pixels per second, then
                    // flings with it.
                    if (mVelocityTracker != null && isResizable(child)) {
                        mVelocityTracker.addMovement(ev);
                        mVelocityTracker.computeCurrentVelocity(1000);
                        fling(child, mVelocityTracker.getYVelocity(mActivePointerId));
                    } else {
                        return super.onTouchEvent(parent, child, ev);
                    }
                // UP has no break, so after a fling is posted control falls into this reset, which
                // also restores the scroll flags at once.
                case MotionEvent.ACTION_CANCEL:
                    mIsBeingDragged = false;
                    mActivePointerId = INVALID_POINTER;
                    toggleScrollFlags(child, true);

                    if (mVelocityTracker != null && isResizable(child)) {
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                        return super.onTouchEvent(parent, child, ev);
                    } else {
                        return super.onTouchEvent(parent, child, ev);
                    }
            }

            if (mVelocityTracker != null) {
                mVelocityTracker.addMovement(ev);
            }

            // Claims the event while a resize is possible, and otherwise lets the base behavior
            // decide.
            return isResizable(child) || super.onTouchEvent(parent, child, ev);
        }
    }
