/*
 * Declares the view fields and the inflate and bind entry points for a UserJourneyTod row, leaving
 * the data handling to a subclass. It holds seventeen final view references set once by the
 * constructor. One of them is the nested binding of the live row layout, so that row is reached
 * and fed through liveLayout rather than as a plain view. mData holds the last UserJourneyTod
 * passed to setData. Every inflate and bind path passes the layout id
 * home_bottom_sheet_item_user_journey_tod to ViewDataBinding and casts the result back to this
 * type.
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
import com.is.android.views.home.bottomsheet.adapter.UserJourneyTod;

public abstract class HomeBottomSheetItemUserJourneyTodBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView arrival;

    @NonNull
    public final android.widget.TextView arrivalLabel;

    @NonNull
    public final android.widget.TextView arrivalTimeValue;

    @NonNull
    public final android.widget.TextView date;

    @NonNull
    public final android.widget.TextView departure;

    @NonNull
    public final android.widget.TextView departureLabel;

    @NonNull
    public final android.widget.TextView departureTimeValue;

    @NonNull
    public final View divider;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView journeyEndIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView journeyIcon;

    /**
     * This is the binding of an included layout rather than a view; its own variable, a
     * LiveService, is set through this object.
     */
    @NonNull
    public final com.is.android.databinding.HomeBottomSheetItemUserJourneyLiveTodBinding liveLayout;

    @NonNull
    public final android.widget.TextView requestedTime;

    @NonNull
    public final android.widget.TextView requestedTimeLabel;

    @NonNull
    public final android.widget.TextView textView6;

    @NonNull
    public final android.widget.TextView tripStatusLabel;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout userJourneyItem;

    /**
     * Protected so the subclass setter can store it; getData returns it unchanged, and it is null
     * until setData runs.
     */
    protected UserJourneyTod mData;

    /**
     * Arguments are in alphabetical order by field and must match the casts the subclass passes
     * in; swapping two arguments of the same type still compiles but binds the wrong view.
     */
    public HomeBottomSheetItemUserJourneyTodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView arrival
        , android.widget.TextView arrivalLabel
        , android.widget.TextView arrivalTimeValue
        , android.widget.TextView date
        , android.widget.TextView departure
        , android.widget.TextView departureLabel
        , android.widget.TextView departureTimeValue
        , View divider
        , androidx.constraintlayout.widget.ConstraintLayout itemContainer
        , androidx.appcompat.widget.AppCompatImageView journeyEndIcon
        , androidx.appcompat.widget.AppCompatImageView journeyIcon
        , com.is.android.databinding.HomeBottomSheetItemUserJourneyLiveTodBinding liveLayout
        , android.widget.TextView requestedTime
        , android.widget.TextView requestedTimeLabel
        , android.widget.TextView textView6
        , android.widget.TextView tripStatusLabel
        , androidx.constraintlayout.widget.ConstraintLayout userJourneyItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrival = arrival;
        this.arrivalLabel = arrivalLabel;
        this.arrivalTimeValue = arrivalTimeValue;
        this.date = date;
        this.departure = departure;
        this.departureLabel = departureLabel;
        this.departureTimeValue = departureTimeValue;
        this.divider = divider;
        this.itemContainer = itemContainer;
        this.journeyEndIcon = journeyEndIcon;
        this.journeyIcon = journeyIcon;
        this.liveLayout = liveLayout;
        this.requestedTime = requestedTime;
        this.requestedTimeLabel = requestedTimeLabel;
        this.textView6 = textView6;
        this.tripStatusLabel = tripStatusLabel;
        this.userJourneyItem = userJourneyItem;
    }

    /**
     * The subclass implements this to store the item and schedule a rebind.
     */
    public abstract void setData(@Nullable UserJourneyTod data);
    @Nullable
    public UserJourneyTod getData() {
        return mData;
    }

    @NonNull
    public static HomeBottomSheetItemUserJourneyTodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component path for callers that supply no DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes the component as Object and passes it on unchanged to
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static HomeBottomSheetItemUserJourneyTodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HomeBottomSheetItemUserJourneyTodBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_bottom_sheet_item_user_journey_tod, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeBottomSheetItemUserJourneyTodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeBottomSheetItemUserJourneyTodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent or attachment, so the caller adds the root view itself.
        return (HomeBottomSheetItemUserJourneyTodBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_bottom_sheet_item_user_journey_tod, null, false, bindingComponent);
    }
    @NonNull
    public static HomeBottomSheetItemUserJourneyTodBinding bind(@NonNull View view) {
        // Binds an existing view of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeBottomSheetItemUserJourneyTodBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of this layout; the result is cast to this type.
        return (HomeBottomSheetItemUserJourneyTodBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.home_bottom_sheet_item_user_journey_tod);
    }
}
