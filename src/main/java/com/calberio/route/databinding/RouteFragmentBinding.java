/*
 * Declares the route screen's binding: final references to its 26 layout views and a bindable
 * RouteViewModel. The constructor only stores the views and passes the binding component, root and
 * local field count to ViewDataBinding. setViewModel is abstract, so storing mViewModel and
 * scheduling any rebind happens in a subclass, while getViewModel returns the last value stored,
 * possibly null.
 */
package com.calberio.route.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.calberio.route.ui.RouteViewModel;

public abstract class RouteFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button arriveEarlierButton;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so avoidGroup,
     * errorGroupView and tabLayoutGroup each show or hide a set of views at once.
     */
    @NonNull
    public final Group avoidGroup;

    @NonNull
    public final RecyclerView avoidRecycler;

    /**
     * Guidelines are invisible positioning references with no content of their own.
     */
    @NonNull
    public final Guideline centerHorizontalGuideline;

    @NonNull
    public final Guideline closeGuideline;

    @NonNull
    public final View divider;

    @NonNull
    public final View dividerAvoid;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final MaterialButton errorButton;

    @NonNull
    public final Group errorGroupView;

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final ImageView flextimeClose;

    @NonNull
    public final View flextimeCloseClickZone;

    @NonNull
    public final ConstraintLayout flextimeContainer;

    @NonNull
    public final CoordinatorLayout flextimeContainerRoot;

    @NonNull
    public final TextView flextimeContent;

    @NonNull
    public final TextView flextimeTitle;

    @NonNull
    public final Button goLaterButton;

    @NonNull
    public final ConstraintLayout routeRootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Group tabLayoutGroup;

    @NonNull
    public final Guideline timeCenterHorizontalGuideline;

    @NonNull
    public final FrameLayout updateJourneyTimeContainer;

    @NonNull
    public final View updateJourneyTimeDivider;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Set through the subclass's setViewModel; null until then.
     */
    @Bindable
    protected RouteViewModel mViewModel;

    /**
     * Parameters follow the field order; three Guidelines, three Groups, two ConstraintLayouts,
     * two Buttons, two ImageViews, three TextViews and five plain Views share types, so a
     * reordered call compiles yet assigns the wrong view to a field.
     */
    public RouteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button arriveEarlierButton, Group avoidGroup, RecyclerView avoidRecycler,
        Guideline centerHorizontalGuideline, Guideline closeGuideline, View divider,
        View dividerAvoid, View dividerTop, MaterialButton errorButton, Group errorGroupView,
        ImageView errorImage, TextView errorTextView, ImageView flextimeClose,
        View flextimeCloseClickZone, ConstraintLayout flextimeContainer,
        CoordinatorLayout flextimeContainerRoot, TextView flextimeContent,
        TextView flextimeTitle, Button goLaterButton, ConstraintLayout routeRootView,
        TabLayout tabLayout, Group tabLayoutGroup, Guideline timeCenterHorizontalGuideline,
        FrameLayout updateJourneyTimeContainer, View updateJourneyTimeDivider,
        ViewPager2 viewPager) {
        // The local field count tells ViewDataBinding how many observable local fields the
        // subclass tracks for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.arriveEarlierButton = arriveEarlierButton;
        this.avoidGroup = avoidGroup;
        this.avoidRecycler = avoidRecycler;
        this.centerHorizontalGuideline = centerHorizontalGuideline;
        this.closeGuideline = closeGuideline;
        this.divider = divider;
        this.dividerAvoid = dividerAvoid;
        this.dividerTop = dividerTop;
        this.errorButton = errorButton;
        this.errorGroupView = errorGroupView;
        this.errorImage = errorImage;
        this.errorTextView = errorTextView;
        this.flextimeClose = flextimeClose;
        this.flextimeCloseClickZone = flextimeCloseClickZone;
        this.flextimeContainer = flextimeContainer;
        this.flextimeContainerRoot = flextimeContainerRoot;
        this.flextimeContent = flextimeContent;
        this.flextimeTitle = flextimeTitle;
        this.goLaterButton = goLaterButton;
        this.routeRootView = routeRootView;
        this.tabLayout = tabLayout;
        this.tabLayoutGroup = tabLayoutGroup;
        this.timeCenterHorizontalGuideline = timeCenterHorizontalGuideline;
        this.updateJourneyTimeContainer = updateJourneyTimeContainer;
        this.updateJourneyTimeDivider = updateJourneyTimeDivider;
        this.viewPager = viewPager;
    }

  /**
   * Abstract: the subclass decides how a new view model reaches the views; this class only
   * declares the bindable mViewModel that getViewModel reads back.
   */
  public abstract void setViewModel(@Nullable RouteViewModel viewModel);

  @Nullable
  public RouteViewModel getViewModel() {
    return mViewModel;
  }
}
