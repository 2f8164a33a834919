/*
 * Declares the title view and the single variable, a FiltersItem.Header, of the filters header
 * layout. setData is left to FiltersItemHeaderBindingImpl, and getData returns the header last
 * set. inflate and bind give a binding that uses the default DataBindingComponent.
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
 * Binding for filters_item_header.xml: the title of a group of filters.
 */
public abstract class FiltersItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView filterHeaderTitle;

  /**
   * Written by the subclass's setData and null until the first call.
   */
  @Nullable
  protected com.calberio.android.eticketing.data.filters.FiltersItem.Header mData;

  protected FiltersItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView filterHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterHeaderTitle = filterHeaderTitle;
  }

  /**
   * Passing null clears the title at the next binding pass.
   */
  public abstract void setData(@Nullable com.calberio.android.eticketing.data.filters.FiltersItem.Header data);

  @Nullable
  public com.calberio.android.eticketing.data.filters.FiltersItem.Header getData() {
    return mData;
  }

  @NonNull
  public static FiltersItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the new view is added to root, which may be null.
    return ViewDataBinding.<FiltersItemHeaderBinding>inflateInternal(inflater, R.layout.filters_item_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FiltersItemHeaderBinding bind(@NonNull View view) {
    // The view must have been inflated from filters_item_header for the cast to hold.
    return (FiltersItemHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.filters_item_header);
  }
}
