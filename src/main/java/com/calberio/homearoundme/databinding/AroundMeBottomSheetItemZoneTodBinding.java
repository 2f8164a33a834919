/*
 * Declares the typed views and the bindable TodZone of the on-demand zone card, leaving setData
 * and all rebind logic to a subclass. The static inflate calls go through
 * ViewDataBinding.inflateInternal, which maps the layout resource to its concrete binding. The
 * returned object is therefore a subclass whose constructor fills these fields from the inflated
 * views.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone;

/**
 * Base binding for the on-demand transport zone card: the card, its name and its description, and
 * the bindable TodZone.
 */
public abstract class AroundMeBottomSheetItemZoneTodBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * The zone read by the subclass when it binds; it stays null until a zone is set.
   */
  @Bindable
  protected TodZone mData;

  public AroundMeBottomSheetItemZoneTodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, TextView description, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.title = title;
  }

  public abstract void setData(@Nullable TodZone data);

  @NonNull
  public static AroundMeBottomSheetItemZoneTodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default binding component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemZoneTodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to this base type holds because the layout resource maps to a subclass of it; the
    // component is passed through to that subclass's constructor.
    return ViewDataBinding.<AroundMeBottomSheetItemZoneTodBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_zone_tod, root, attachToRoot, component);
  }
}
