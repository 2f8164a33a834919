/*
 * Declares the data-binding contract for a layout that exposes one RecyclerView, with a bindable
 * FiltersViewModel kept in mViewModel for a subclass to bind from.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.android.eticketing.ui.filters.FiltersViewModel;

public abstract class FiltersFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected FiltersViewModel mViewModel;

  public FiltersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
