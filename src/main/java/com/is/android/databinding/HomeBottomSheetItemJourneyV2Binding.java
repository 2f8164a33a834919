/*
 * Declares the typed view fields and the bound JourneyV2 variable for the V2 journey row layout,
 * along with static factories. The inflate overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which inflate the layout through inflateInternal.
 * bind wraps a view that was already inflated from the same layout. setData is abstract, so the
 * subclass decides how a new value reaches the views, while getData returns whatever mData last
 * held.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.JourneyV2;

import org.apmem.tools.layouts.FlowLayout;

public abstract class HomeBottomSheetItemJourneyV2Binding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView appCompatImageView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView journeyDepartureDate;

  @NonNull
  public final TextView journeyFromField;

  @NonNull
  public final AppCompatImageButton journeyOptions;

  @NonNull
  public final TextView journeyToField;

  @Bindable
  protected JourneyV2 mData;

  /**
   * _localFieldCount tells the base how many observable fields the subclass watches; the views
   * arrive already cast from the subclass's bindings array.
   */
  public HomeBottomSheetItemJourneyV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appCompatImageView, FlowLayout flowLayout,
      ConstraintLayout itemContainer, TextView journeyDepartureDate, TextView journeyFromField,
      AppCompatImageButton journeyOptions, TextView journeyToField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.flowLayout = flowLayout;
    this.itemContainer = itemContainer;
    this.journeyDepartureDate = journeyDepartureDate;
    this.journeyFromField = journeyFromField;
    this.journeyOptions = journeyOptions;
    this.journeyToField = journeyToField;
  }

  public abstract void setData(@Nullable JourneyV2 data);

  @Nullable
  public JourneyV2 getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemJourneyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemJourneyV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root's layout params from the XML are not resolved
    // against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemJourneyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout resource id decides which generated binding inflateInternal creates and returns.
    return ViewDataBinding.<HomeBottomSheetItemJourneyV2Binding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_journey_v2, null, false, component);
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemJourneyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight to the inflation, so a non-null root supplies layout
    // params even when attachToRoot is false.
    return ViewDataBinding.<HomeBottomSheetItemJourneyV2Binding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_journey_v2, root, attachToRoot, component);
  }

  public static HomeBottomSheetItemJourneyV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemJourneyV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base pick the matching generated implementation for the given view;
    // the cast narrows the result to this type.
    return (HomeBottomSheetItemJourneyV2Binding)bind(component, view, R.layout.home_bottom_sheet_item_journey_v2);
  }
}
