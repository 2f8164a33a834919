/*
 * Exposes the views of the my-position row: a divider, an icon, the root ConstraintLayout and a
 * title. There is no bindable variable. inflate builds search_item_user_position through
 * ViewDataBinding.inflateInternal, and bind attaches to an already inflated view. Both use the
 * default binding component and return the concrete subclass cast to this type.
 */
package com.calberio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.search.R;

/**
 * Data binding for search_item_user_position, the "my position" row of the search list.
 */
public abstract class SearchItemUserPositionBinding extends ViewDataBinding {
  /**
   * A plain View used as a separator line.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Subclasses pass the views in the order divider, icon, root, title.
   */
  protected SearchItemUserPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatImageView icon, ConstraintLayout rootView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public static SearchItemUserPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SearchItemUserPositionBinding>inflateInternal(inflater, R.layout.search_item_user_position, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchItemUserPositionBinding bind(@NonNull View view) {
    // The view must come from search_item_user_position for the cast to hold.
    return (SearchItemUserPositionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_item_user_position);
  }
}
