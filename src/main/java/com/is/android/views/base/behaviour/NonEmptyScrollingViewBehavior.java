/*
 * Turns off the scroll flags of the app bar's collapsing toolbar while the first RecyclerView
 * inside the scrolling child has no items, and restores them once it has items. On a
 * dependent-view change, it checks the adapter, registers an observer that repeats the check on
 * data changes, and adds a detach listener that unregisters that observer. onDependentViewRemoved
 * unregisters the observer and clears all three fields, so a later change registers again.
 */
package com.is.android.views.base.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calberio.log.Timber;

public class NonEmptyScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {
        private RecyclerView.AdapterDataObserver observer;
        private RecyclerView.Adapter observedAdapter;
        private View.OnAttachStateChangeListener detachListener;
        /**
         * Flags saved from the toolbar before they were cleared; restoring is skipped while this
         * is still 0.
         */
        private int scrollFlags;

        public NonEmptyScrollingViewBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        private void disableScrollFlags(View v) {
            View collapsingToolbar = findFirstCollapsingToolbar(v);

            if (collapsingToolbar != null) {
                AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
                // The saved flags are only overwritten while the toolbar still has its own flags,
                // so calling this twice in a row keeps the earlier value.
                if (toolbarLayoutParams.getScrollFlags() != 0) {
                    scrollFlags = toolbarLayoutParams.getScrollFlags();
                }
                // Setting 0 removes every scroll flag, so the toolbar stops reacting to scroll;
                // forceLayout requests a new layout pass so the change takes effect.
                toolbarLayoutParams.setScrollFlags(0);
                collapsingToolbar.setLayoutParams(toolbarLayoutParams);
                collapsingToolbar.forceLayout();
            }
        }

        /**
         * Descends only into the first child that is a ViewGroup and returns that result, found or
         * null, without trying later siblings.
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
         * Searches depth-first in child order and returns the first RecyclerView reached.
         */
        private RecyclerView findFirstRecyclerView(View v) {
            if (v instanceof RecyclerView) {
                return (RecyclerView) v;
            } else if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    View child = ((ViewGroup) v).getChildAt(i);
                    RecyclerView result = findFirstRecyclerView(child);
                    if (result != null) {
                        return findFirstRecyclerView(result);
                    }
                }
            }
            return null;
        }

        private void restoreScrollFlags(View v) {
            View collapsingToolbar = findFirstCollapsingToolbar(v);

            if (collapsingToolbar != null) {
                AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
                toolbarLayoutParams.setScrollFlags(scrollFlags);
                collapsingToolbar.setLayoutParams(toolbarLayoutParams);
                collapsingToolbar.forceLayout();
            }
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            // Setup repeats on each call until a RecyclerView is found; once an observer is held,
            // later calls only forward to the base behavior.
            if (observer == null) {
                RecyclerView recyclerView = findFirstRecyclerView(child);

                if (recyclerView != null) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();

                    // Only an AppBarLayout dependency has its toolbar flags changed.
                    if (adapter.getItemCount() == 0 && (dependency instanceof AppBarLayout)) {
                        disableScrollFlags(dependency);
                    }

                    if (observer == null) {
                        observer = new RecyclerView.AdapterDataObserver() {
                            @Override
                            public void onChanged() {
                                RecyclerView recyclerView = findFirstRecyclerView(child);
                                if (recyclerView != null) {
                                    if (recyclerView.getAdapter().getItemCount() == 0) {
                                        if ((dependency instanceof AppBarLayout)) {
                                            disableScrollFlags(dependency);
                                        }
                                    } else {
                                        if (scrollFlags != 0 && (dependency instanceof AppBarLayout)) {
                                            restoreScrollFlags(dependency);
                                        }
                                    }
                                }
                            }
                        };
                    }

                    adapter.registerAdapterDataObserver(observer);
                    observedAdapter = adapter;
                    // Captured so the detach listener unregisters this exact observer even after
                    // the field has been cleared.
                    final RecyclerView.AdapterDataObserver registeredObserver = observer;

                    detachListener = new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {

                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {

                            // Unregistering an observer that is not registered throws
                            // IllegalStateException, which happens when onDependentViewRemoved
                            // already removed it; the exception is only logged.
                            try {
                                adapter.unregisterAdapterDataObserver(registeredObserver);
                            } catch (IllegalStateException e) {
                                Timber.d(e);
                            }
                        }
                    };
                    child.addOnAttachStateChangeListener(detachListener);
                }
            }
            return super.onDependentViewChanged(parent, child, dependency);
        }

        @Override
        public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
            super.onDependentViewRemoved(parent, child, dependency);

            // Throws the same exception if the detach listener already unregistered the observer.
            if (observer != null && observedAdapter != null) {
                try {
                    observedAdapter.unregisterAdapterDataObserver(observer);
                } catch (IllegalStateException e) {
                    Timber.d(e);
                }
            }
            if (detachListener != null) {
                child.removeOnAttachStateChangeListener(detachListener);
            }
            // Clearing these lets the next onDependentViewChanged find the RecyclerView and
            // register anew.
            observedAdapter = null;
            detachListener = null;
            observer = null;
        }
    }
