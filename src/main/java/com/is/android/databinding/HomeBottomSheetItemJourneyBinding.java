/*
 * Declares the typed view holder for a journey row in the bottom sheet. The
 * home_bottom_sheet_item_journey layout's eight views are public final fields: among them the
 * departure date, the from and to fields, an options button, a disruption alert icon and a
 * ModesLinesFlowLayout. The class also holds one bindable Journey. The static factories inflate or
 * wrap that layout through ViewDataBinding, and the returned binding's setData is the only way to
 * change the bound model.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.components.layouts.modeline.ModesLinesFlowLayout;
import com.is.android.views.home.bottomsheet.adapter.Journey;

public abstract class HomeBottomSheetItemJourneyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatImageView ivJourneyAlertDisruption;

  @NonNull
  public final TextView journeyDepartureDate;

  @NonNull
  public final TextView journeyFromField;

  @NonNull
  public final AppCompatImageButton journeyOptions;

  @NonNull
  public final TextView journeyToField;

  @NonNull
  public final ModesLinesFlowLayout modesLinesFlowLayout;

  /**
   * Null until setData runs. getData returns it as it is.
   */
  @Bindable
  protected Journey mData;

  /**
   * The argument order must match the subclass's casts. journeyFromField and journeyToField share
   * a type, so swapping them compiles but puts each field's text in the other.
   */
  public HomeBottomSheetItemJourneyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appCompatImageView, ConstraintLayout itemContainer,
      AppCompatImageView ivJourneyAlertDisruption, TextView journeyDepartureDate,
      TextView journeyFromField, AppCompatImageButton journeyOptions, TextView journeyToField,
      ModesLinesFlowLayout modesLinesFlowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.itemContainer = itemContainer;
    this.ivJourneyAlertDisruption = ivJourneyAlertDisruption;
    this.journeyDepartureDate = journeyDepartureDate;
    this.journeyFromField = journeyFromField;
    this.journeyOptions = journeyOptions;
    this.journeyToField = journeyToField;
    this.modesLinesFlowLayout = modesLinesFlowLayout;
  }

  /**
   * Subclasses implement this and must also schedule the rebind that writes the journey into the
   * views.
   */
  public abstract void setData(@Nullable Journey data);

  @Nullable
  public Journey getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<HomeBottomSheetItemJourneyBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_journey, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<HomeBottomSheetItemJourneyBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_journey, null, false, component);
  }

  public static HomeBottomSheetItemJourneyBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate factories do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemJourneyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from home_bottom_sheet_item_journey.
    return (HomeBottomSheetItemJourneyBinding)bind(component, view, R.layout.home_bottom_sheet_item_journey);
  }
}
