/*
 * Declares the title, the switch and the single variable, a FiltersItem.Switch, of the filter
 * switch layout. FiltersItemSwitchBindingImpl stores the data and writes the views. getData
 * returns the item last set. inflate and bind use the default DataBindingComponent.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.R;

/**
 * Binding for filters_item_switch.xml: one filter value that can be switched on or off.
 */
public abstract class FiltersItemSwitchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView filterSwitchTitle;

  /**
   * The binding sets its checked and enabled states from the data but adds no listener to it.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchValue;

  /**
   * Written by the subclass's setData and null until the first call.
   */
  @Nullable
  protected com.calberio.android.eticketing.data.filters.FiltersItem.Switch mData;

  protected FiltersItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView filterSwitchTitle, androidx.appcompat.widget.SwitchCompat switchValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterSwitchTitle = filterSwitchTitle;
    this.switchValue = switchValue;
  }

  /**
   * Null data clears the texts and leaves the switch unchecked and disabled.
   */
  public abstract void setData(@Nullable com.calberio.android.eticketing.data.filters.FiltersItem.Switch data);

  @Nullable
  public com.calberio.android.eticketing.data.filters.FiltersItem.Switch getData() {
    return mData;
  }

  @NonNull
  public static FiltersItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the new view is added to root, which may be null.
    return ViewDataBinding.<FiltersItemSwitchBinding>inflateInternal(inflater, R.layout.filters_item_switch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FiltersItemSwitchBinding bind(@NonNull View view) {
    // The view must have been inflated from filters_item_switch for the cast to hold.
    return (FiltersItemSwitchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.filters_item_switch);
  }
}
