/*
 * Declares the typed view holder for the guiding roadmap item in the bottom sheet. Each view of
 * the home_bottom_sheet_item_guiding_roadmap layout is a public final field, and the class holds
 * one bindable GuidingRoadMapJourney. Callers get an instance from the static inflate or bind
 * factories, which all end in ViewDataBinding with that layout id, and then pass the model to
 * setData. HomeBottomSheetItemGuidingRoadmapBindingImpl fills the fields and writes the model into
 * the views.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.GuidingRoadMapJourney;

public abstract class HomeBottomSheetItemGuidingRoadmapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView guidingIcon;

  @NonNull
  public final MaterialCardView itemContainer;

  @NonNull
  public final ConstraintLayout itemContainerChild;

  @NonNull
  public final ImageView realTimeIcon;

  @NonNull
  public final ImageView ripple;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final TextView timeLeftValue;

  /**
   * Current model. It is written only by the subclass's setData and read by getData and the
   * binding pass, so it stays null until setData is first called.
   */
  @Bindable
  protected GuidingRoadMapJourney mData;

  /**
   * Takes views the subclass has already located. The argument order must match the casts in
   * HomeBottomSheetItemGuidingRoadmapBindingImpl: the three ImageViews and three TextViews share
   * types, so swapping two of them compiles but binds the wrong view.
   */
  public HomeBottomSheetItemGuidingRoadmapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView guidingIcon, MaterialCardView itemContainer,
      ConstraintLayout itemContainerChild, ImageView realTimeIcon, ImageView ripple,
      TextView text, TextView timeLeft, TextView timeLeftValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidingIcon = guidingIcon;
    this.itemContainer = itemContainer;
    this.itemContainerChild = itemContainerChild;
    this.realTimeIcon = realTimeIcon;
    this.ripple = ripple;
    this.text = text;
    this.timeLeft = timeLeft;
    this.timeLeftValue = timeLeftValue;
  }

  /**
   * The subclass implements this and also marks the model dirty and schedules a rebind. Assigning
   * mData directly would skip both.
   */
  public abstract void setData(@Nullable GuidingRoadMapJourney data);

  @Nullable
  public GuidingRoadMapJourney getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemGuidingRoadmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root has no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemGuidingRoadmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemGuidingRoadmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. With attachToRoot true the inflated item is added to root;
    // with false, root only supplies layout params.
    return ViewDataBinding.<HomeBottomSheetItemGuidingRoadmapBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_guiding_roadmap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemGuidingRoadmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeBottomSheetItemGuidingRoadmapBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_guiding_roadmap, null, false, component);
  }

  public static HomeBottomSheetItemGuidingRoadmapBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate factories do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemGuidingRoadmapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated. The cast holds only if the view came from
    // home_bottom_sheet_item_guiding_roadmap.
    return (HomeBottomSheetItemGuidingRoadmapBinding)bind(component, view, R.layout.home_bottom_sheet_item_guiding_roadmap);
  }
}
