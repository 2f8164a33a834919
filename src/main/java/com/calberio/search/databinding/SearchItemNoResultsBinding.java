/*
 * Declares no view fields, because the no-results row is only used as a whole. inflate and bind
 * resolve the search_item_no_results layout with the default binding component and return the
 * concrete subclass cast to this type.
 */
package com.calberio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.search.R;

/**
 * Data binding for search_item_no_results, the row shown when a search finds nothing.
 */
public abstract class SearchItemNoResultsBinding extends ViewDataBinding {
  /**
   * Takes only the root and the number of watched fields.
   */
  protected SearchItemNoResultsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchItemNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SearchItemNoResultsBinding>inflateInternal(inflater, R.layout.search_item_no_results, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchItemNoResultsBinding bind(@NonNull View view) {
    return (SearchItemNoResultsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_item_no_results);
  }
}
