/*
 * Holds typed references to the views of a screen layout, among them a TabLayout, a ViewPager2
 * inside a FrameLayout, a ShimmerFrameLayout, ConstraintLayout groups and a barrier, plus two
 * nested binding objects. It also declares three bound values: a PortfolioViewModel, a current
 * PortfolioItem and a ButtonCallback. The constructor only stores the views it receives. A
 * concrete subclass must implement the two abstract setters, while getCurrentContract reads the
 * protected field directly.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ValidTicketsFragmentBinding extends ViewDataBinding {

public final com.google.android.material.button.MaterialButton btnBottomScan;
public final androidx.constraintlayout.widget.Barrier contentBarrier;
public final androidx.constraintlayout.widget.Group dataBloc;
public final android.widget.TextView description;
public final com.calberio.android.eticketing.databinding.MticketErrorViewBinding errorView;
public final androidx.appcompat.widget.AppCompatImageView iconInfo;
public final com.calberio.android.eticketing.databinding.LoadingStateBinding loadingState;
public final android.widget.LinearLayout moreInfos;
public final androidx.viewpager2.widget.ViewPager2 pager;
public final android.widget.FrameLayout pagerContainer;
public final androidx.constraintlayout.widget.Group profileBloc;
public final android.widget.ImageView profileIcon;
public final android.widget.TextView profileName;
public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;
public final androidx.constraintlayout.widget.ConstraintLayout summaryInfo;
public final com.google.android.material.tabs.TabLayout tabLayout;
public final androidx.constraintlayout.widget.ConstraintLayout validTicketLayout;
/**
 * errorView and loadingState are binding objects for nested layouts rather than views, so their
 * own views are reached through them; contentBarrier, dataBloc and profileBloc are constraint
 * helpers, not content views.
 */
public ValidTicketsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnBottomScan, androidx.constraintlayout.widget.Barrier contentBarrier, androidx.constraintlayout.widget.Group dataBloc, android.widget.TextView description, com.calberio.android.eticketing.databinding.MticketErrorViewBinding errorView, androidx.appcompat.widget.AppCompatImageView iconInfo, com.calberio.android.eticketing.databinding.LoadingStateBinding loadingState, android.widget.LinearLayout moreInfos, androidx.viewpager2.widget.ViewPager2 pager, android.widget.FrameLayout pagerContainer, androidx.constraintlayout.widget.Group profileBloc, android.widget.ImageView profileIcon, android.widget.TextView profileName, com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, androidx.constraintlayout.widget.ConstraintLayout summaryInfo, com.google.android.material.tabs.TabLayout tabLayout, androidx.constraintlayout.widget.ConstraintLayout validTicketLayout) {
        // _localFieldCount sizes the base class's table of observable registrations for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBottomScan = btnBottomScan;
        this.contentBarrier = contentBarrier;
        this.dataBloc = dataBloc;
        this.description = description;
        this.errorView = errorView;
        this.iconInfo = iconInfo;
        this.loadingState = loadingState;
        this.moreInfos = moreInfos;
        this.pager = pager;
        this.pagerContainer = pagerContainer;
        this.profileBloc = profileBloc;
        this.profileIcon = profileIcon;
        this.profileName = profileName;
        this.shimmerViewContainer = shimmerViewContainer;
        this.summaryInfo = summaryInfo;
        this.tabLayout = tabLayout;
        this.validTicketLayout = validTicketLayout;
}
    /**
     * Returns whatever mCurrentContract holds, which is null until something assigns it.
     */
    @Nullable
    public com.calberio.android.eticketing.data.porfolio.PortfolioItem getCurrentContract() {
        return mCurrentContract;
    }
    /**
     * Abstract, so the subclass decides how the contract is stored and when the layout is rebound.
     */
    public abstract void setCurrentContract(@Nullable com.calberio.android.eticketing.data.porfolio.PortfolioItem CurrentContract);
    public abstract void setBottomButtonCallback(@Nullable com.calberio.sdk.tools.ButtonCallback BottomButtonCallback);
/**
 * Protected so the implementing subclass can read and assign these values during binding; only
 * mCurrentContract has a getter here.
 */
protected com.calberio.android.eticketing.ui.portfolio.PortfolioViewModel mViewModel;
protected com.calberio.android.eticketing.data.porfolio.PortfolioItem mCurrentContract;
protected com.calberio.sdk.tools.ButtonCallback mBottomButtonCallback;
}
