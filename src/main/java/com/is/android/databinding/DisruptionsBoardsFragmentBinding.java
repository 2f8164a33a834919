/*
 * Declares the data-binding holder for the disruptions boards screen: nine view fields fixed by
 * the constructor, plus a bindable view model that a subclass stores through setViewModel. Every
 * static inflate and bind entry point ends in the ViewDataBinding base with the
 * disruptions_boards_fragment layout id. The overloads without a component pass DataBindingUtil's
 * default component, and the library then supplies the concrete binding for that layout.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.is.android.R;
import com.is.android.views.disruptions.boards.DisruptionsBoardsViewModel;

@SuppressWarnings("unchecked")
public abstract class DisruptionsBoardsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton current;

  @NonNull
  public final MaterialButtonToggleGroup currentFutureButtonGroup;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final MaterialButton future;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View separator;

  /**
   * Returned by getViewModel; null until setViewModel stores a model.
   */
  @Bindable
  protected DisruptionsBoardsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks for change
   * notifications; the first two arguments go straight to the ViewDataBinding constructor.
   */
  public DisruptionsBoardsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton current,
      MaterialButtonToggleGroup currentFutureButtonGroup, ImageView errorImage,
      TextView errorTextView, MaterialButton future, RecyclerView recyclerView,
      MaterialButton refreshButton, SwipeRefreshLayout refreshLayout, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.current = current;
    this.currentFutureButtonGroup = currentFutureButtonGroup;
    this.errorImage = errorImage;
    this.errorTextView = errorTextView;
    this.future = future;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.refreshLayout = refreshLayout;
    this.separator = separator;
  }

  /**
   * DisruptionsBoardsFragmentBindingImpl stores the model in mViewModel, marks it dirty and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable DisruptionsBoardsViewModel viewModel);

  @Nullable
  public DisruptionsBoardsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DisruptionsBoardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DisruptionsBoardsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DisruptionsBoardsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisruptionsBoardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data-binding library and returns the binding
    // tied to it; with attachToRoot true the view is also added to root.
    return ViewDataBinding.<DisruptionsBoardsFragmentBinding>inflateInternal(inflater, R.layout.disruptions_boards_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DisruptionsBoardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DisruptionsBoardsFragmentBinding>inflateInternal(inflater, R.layout.disruptions_boards_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DisruptionsBoardsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind builds the binding for this layout id over an existing view; the cast relies on that
    // binding extending this class.
    return (DisruptionsBoardsFragmentBinding)bind(component, view, R.layout.disruptions_boards_fragment);
  }
}
