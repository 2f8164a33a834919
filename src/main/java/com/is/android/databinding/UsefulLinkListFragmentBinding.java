/*
 * Declares the binding for the useful_link_list_fragment layout, exposing its progress bar, its
 * recycler view and a bindable UsefulLinkViewModel. The static inflate and bind helpers supply the
 * default binding component and delegate to ViewDataBinding. ViewDataBinding builds the concrete
 * subclass, which implements setViewModel and keeps the views in step with the view model.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;
import com.is.android.views.usefullinks.UsefulLinkViewModel;

public abstract class UsefulLinkListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the last view model given to setViewModel. It is null until set, and the subclass reads
   * it on each rebind.
   */
  @Bindable
  protected UsefulLinkViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed expressions; the subclass passes 2,
   * one for the loading flag and one for the link list.
   */
  public UsefulLinkListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable UsefulLinkViewModel viewModel);

  @Nullable
  public UsefulLinkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UsefulLinkListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads differ only in the parent. Without one, the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UsefulLinkListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UsefulLinkListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsefulLinkListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding with this layout's id; component may be null.
    return ViewDataBinding.<UsefulLinkListFragmentBinding>inflateInternal(inflater, R.layout.useful_link_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UsefulLinkListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UsefulLinkListFragmentBinding>inflateInternal(inflater, R.layout.useful_link_list_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static UsefulLinkListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must be the root of a useful_link_list_fragment layout.
    return (UsefulLinkListFragmentBinding)bind(component, view, R.layout.useful_link_list_fragment);
  }
}
