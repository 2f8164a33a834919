/*
 * Exposes the views of one place row: description, icon, the more button, the root
 * ConstraintLayout and title. It also holds the row's SearchItem.Place in mData. setData is left
 * to the concrete subclass, which stores the value and notifies BR.data. getData reads the stored
 * value back. inflate and bind resolve search_item_place with the default binding component.
 */
package com.calberio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.search.R;
import com.calberio.search.data.place.model.SearchItem;

/**
 * Data binding for search_item_place, one place of the search list, with one variable, data.
 */
public abstract class SearchItemPlaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Marked bindable so that notifyPropertyChanged(BR.data) in setData reaches observers. It stays
   * null until setData is called.
   */
  @Bindable
  protected SearchItem.Place mData;

  /**
   * Subclasses pass the views in this order after casting them from their mapped slots.
   */
  protected SearchItemPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, AppCompatImageView icon, ImageView more, ConstraintLayout rootView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.icon = icon;
    this.more = more;
    this.rootView = rootView;
    this.title = title;
  }

  /**
   * The implementation stores the value, sets its data flag and requests a rebind.
   */
  public abstract void setData(@Nullable SearchItem.Place data);

  @Nullable
  public SearchItem.Place getData() {
    // Returns the last value given to setData, or null before any call.
    return mData;
  }

  @NonNull
  public static SearchItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SearchItemPlaceBinding>inflateInternal(inflater, R.layout.search_item_place, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchItemPlaceBinding bind(@NonNull View view) {
    return (SearchItemPlaceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_item_place);
  }
}
