/*
 * Declares the views of a stop-point card and the nullable ClusteredLineStopPoint it shows,
 * leaving setData and the binding of values to a subclass. Callers get an instance through
 * inflate, which passes this layout's id to ViewDataBinding. The view fields are filled once in
 * the constructor and never reassigned.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.calberio.core.data.transport.ModeView;
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint;
import com.calberio.homearoundme.R;

public abstract class AroundMeBottomSheetItemLineStopPointBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier dividerBarrier;

  @NonNull
  public final ModeView icon;

  @NonNull
  public final RecyclerView linesRecycler;

  @NonNull
  public final TextView title;

  /**
   * Holds the last value given to setData. Subclasses write it, getData only reads it, and it is
   * null until the first set.
   */
  @Bindable
  protected ClusteredLineStopPoint mData;

  /**
   * Receives views the subclass has already located. _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  public AroundMeBottomSheetItemLineStopPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, TextView distance, View divider,
      Barrier dividerBarrier, ModeView icon, RecyclerView linesRecycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.distance = distance;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.linesRecycler = linesRecycler;
    this.title = title;
  }

  public abstract void setData(@Nullable ClusteredLineStopPoint data);

  @Nullable
  public ClusteredLineStopPoint getData() {
    return mData;
  }

  @NonNull
  public static AroundMeBottomSheetItemLineStopPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default DataBindingComponent, so any adapters that
    // component supplies apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemLineStopPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<AroundMeBottomSheetItemLineStopPointBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_line_stop_point, root, attachToRoot, component);
  }
}
