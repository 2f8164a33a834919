/*
 * Gives typed access to the header row's title TextView. inflate builds the search_item_header
 * layout through ViewDataBinding.inflateInternal, and bind attaches to a view that is already
 * inflated. Both use the default binding component and return the concrete subclass cast to this
 * type. That subclass handles the dirty flags and rebinding.
 */
package com.calberio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.search.R;

/**
 * Data binding for search_item_header, a section title of the search list.
 */
public abstract class SearchItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Subclasses pass the title view that they find in the inflated layout.
   */
  protected SearchItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static SearchItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SearchItemHeaderBinding>inflateInternal(inflater, R.layout.search_item_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchItemHeaderBinding bind(@NonNull View view) {
    // The view must come from search_item_header for the cast to hold.
    return (SearchItemHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_item_header);
  }
}
