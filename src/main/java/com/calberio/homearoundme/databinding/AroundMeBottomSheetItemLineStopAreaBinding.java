/*
 * Binds a stop-area row. It exposes the card, a ModeView icon, title, distance, description,
 * divider and a RecyclerView, plus a bindable StopArea. Callers inflate through the data-binding
 * runtime, then call setData. Because setData is abstract, a subclass supplies the logic that
 * writes the stop area into the views.
 */
package com.calberio.homearoundme.databinding;

import com.calberio.homearoundme.R;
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
import com.calberio.feature.interop.homearoundme.model.StopArea;

public abstract class AroundMeBottomSheetItemLineStopAreaBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier dividerBarrier;

  @NonNull
  public final ModeView icon;

  /**
   * No adapter or layout manager is set here; callers must attach them before the list can show
   * items.
   */
  @NonNull
  public final RecyclerView linesRecycler;

  @NonNull
  public final TextView title;

  /**
   * Null until setData is called.
   */
  @Bindable
  protected StopArea mData;

  /**
   * The views are handed in already found; no lookup or check happens here.
   */
  public AroundMeBottomSheetItemLineStopAreaBinding(Object _bindingComponent, View _root, int
      _localFieldCount, MaterialCardView cardView, TextView description, TextView distance, View
      divider, Barrier dividerBarrier, ModeView icon, RecyclerView linesRecycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.linesRecycler = linesRecycler;
    this.title = title;
  }

  /**
   * Abstract: the concrete binding decides how the stop area reaches the views.
   */
  public abstract void setData(@Nullable StopArea data);

  @NonNull
  public static AroundMeBottomSheetItemLineStopAreaBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AroundMeBottomSheetItemLineStopAreaBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class registered for this layout
    // id, hence the cast. When attachToRoot is false, root still provides layout parameters.
    return (AroundMeBottomSheetItemLineStopAreaBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.around_me_bottom_sheet_item_line_stop_area, root, attachToRoot, component);
  }
}
