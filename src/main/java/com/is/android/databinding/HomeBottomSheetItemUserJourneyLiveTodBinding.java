/*
 * Declares the view fields and the inflate and bind entry points for the LiveService row, leaving
 * the variable handling to a subclass. Every inflate and bind path hands the layout id
 * home_bottom_sheet_item_user_journey_live_tod to ViewDataBinding, which builds the concrete
 * binding and returns it cast to this type. The nine view references are final and set once by the
 * constructor. mLiveService holds the last LiveService passed to setLiveService.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.LiveService;

public abstract class HomeBottomSheetItemUserJourneyLiveTodBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;

    @NonNull
    public final android.widget.ImageView liveImg;

    @NonNull
    public final android.widget.TextView liveInformation;

    /**
     * Held only by id and not bound to data, like the two label fields below.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final android.widget.TextView timeInformation;

    @NonNull
    public final android.widget.TextView vehicleStatus;

    @NonNull
    public final android.widget.TextView vehicleStatusLabel;

    @NonNull
    public final android.widget.TextView vehicleType;

    @NonNull
    public final android.widget.TextView vehicleTypeLabel;

    /**
     * Protected so the subclass setter can write it; getLiveService returns it unchanged, and it
     * is null until first set.
     */
    protected LiveService mLiveService;

    /**
     * _localFieldCount goes to ViewDataBinding to size its observable-field tracking; each view
     * argument must already be cast to its field's type.
     */
    public HomeBottomSheetItemUserJourneyLiveTodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout itemContainer
        , android.widget.ImageView liveImg
        , android.widget.TextView liveInformation
        , View separator
        , android.widget.TextView timeInformation
        , android.widget.TextView vehicleStatus
        , android.widget.TextView vehicleStatusLabel
        , android.widget.TextView vehicleType
        , android.widget.TextView vehicleTypeLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.liveImg = liveImg;
        this.liveInformation = liveInformation;
        this.separator = separator;
        this.timeInformation = timeInformation;
        this.vehicleStatus = vehicleStatus;
        this.vehicleStatusLabel = vehicleStatusLabel;
        this.vehicleType = vehicleType;
        this.vehicleTypeLabel = vehicleTypeLabel;
    }

    /**
     * Implemented by the subclass, which also marks the binding dirty and schedules a rebind.
     */
    public abstract void setLiveService(@Nullable LiveService liveService);
    @Nullable
    public LiveService getLiveService() {
        return mLiveService;
    }

    @NonNull
    public static HomeBottomSheetItemUserJourneyLiveTodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers without a custom DataBindingComponent take this
        // path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload with the component typed as Object; it is handed straight to
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static HomeBottomSheetItemUserJourneyLiveTodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HomeBottomSheetItemUserJourneyLiveTodBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_bottom_sheet_item_user_journey_live_tod, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeBottomSheetItemUserJourneyLiveTodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeBottomSheetItemUserJourneyLiveTodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller adds the root view itself.
        return (HomeBottomSheetItemUserJourneyLiveTodBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_bottom_sheet_item_user_journey_live_tod, null, false, bindingComponent);
    }
    @NonNull
    public static HomeBottomSheetItemUserJourneyLiveTodBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component; the view is expected to be
        // the root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeBottomSheetItemUserJourneyLiveTodBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HomeBottomSheetItemUserJourneyLiveTodBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.home_bottom_sheet_item_user_journey_live_tod);
    }
}
