/*
 * Declares the view holder for the point-of-sale card. It holds final references to the card, text
 * views, divider, barrier and icon, and keeps the current PointOfSale in mData. setData is
 * abstract and implemented by the subclass that rebinds. The inflate methods build the layout and
 * its binding through ViewDataBinding.inflateInternal, and the shorter one supplies the default
 * DataBindingComponent.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale;

public abstract class AroundMeBottomSheetItemPointOfSaleBinding extends ViewDataBinding {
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
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Read by the subclass's rebind pass. It stays null until setData runs.
   */
  protected PointOfSale mData;

  public AroundMeBottomSheetItemPointOfSaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, TextView description, TextView distance,
      View divider, Barrier dividerBarrier, AppCompatImageView icon, TextView title) {
    // Each view reference is final and arrives already located and cast by the subclass
    // constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.title = title;
  }

  public abstract void setData(@Nullable PointOfSale data);

  @NonNull
  public static AroundMeBottomSheetItemPointOfSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) returns a binding whose root is not yet added to
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemPointOfSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_point_of_sale, root, attachToRoot, component);
  }
}
