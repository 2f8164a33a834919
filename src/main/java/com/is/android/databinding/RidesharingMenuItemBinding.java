/*
 * Abstract data-binding class for the ridesharing_menu_item layout. It exposes five child views
 * and two bindable variables: item, a RidesharingItem, and listener, a RidesharingItemListener.
 * The setters are abstract so the concrete subclass can mark its dirty state and request a rebind,
 * while the getters only return the stored fields. The inflate and bind entry points pass
 * DataBindingUtil's default component through to ViewDataBinding's inflateInternal or bind with
 * the layout id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.data.ridesharing.RidesharingItem;
import com.is.android.views.ridesharing.RidesharingItemListener;

public abstract class RidesharingMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivRidesharingImage;

  @NonNull
  public final AppCompatImageView ivRidesharingIndicator;

  @NonNull
  public final AppCompatTextView tvRidesharingNotification;

  @NonNull
  public final AppCompatTextView tvRidesharingTitle;

  @NonNull
  public final View viewSeparatorItem;

  /**
   * The item whose fields are drawn into the row; the subclass reads it both in executeBindings
   * and when handling clicks.
   */
  @Bindable
  protected RidesharingItem mItem;

  /**
   * Read when the row is clicked rather than when views are bound, so a null value simply makes
   * clicks do nothing.
   */
  @Bindable
  protected RidesharingItemListener mListener;

  /**
   * Views arrive already located; _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  public RidesharingMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivRidesharingImage, AppCompatImageView ivRidesharingIndicator,
      AppCompatTextView tvRidesharingNotification, AppCompatTextView tvRidesharingTitle,
      View viewSeparatorItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRidesharingImage = ivRidesharingImage;
    this.ivRidesharingIndicator = ivRidesharingIndicator;
    this.tvRidesharingNotification = tvRidesharingNotification;
    this.tvRidesharingTitle = tvRidesharingTitle;
    this.viewSeparatorItem = viewSeparatorItem;
  }

  /**
   * Implementations store the value in mItem and schedule a rebind, so the view changes on the
   * next binding pass, not inside this call.
   */
  public abstract void setItem(@Nullable RidesharingItem item);

  @Nullable
  public RidesharingItem getItem() {
    return mItem;
  }

  /**
   * Implementations store the value in mListener; the listener is consulted only when a click
   * arrives.
   */
  public abstract void setListener(@Nullable RidesharingItemListener listener);

  @Nullable
  public RidesharingItemListener getListener() {
    return mListener;
  }

  @NonNull
  public static RidesharingMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RidesharingMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RidesharingMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RidesharingMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ridesharing_menu_item and returns the binding for it; with
    // attachToRoot true the view is added to root.
    return ViewDataBinding.<RidesharingMenuItemBinding>inflateInternal(inflater, R.layout.ridesharing_menu_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RidesharingMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RidesharingMenuItemBinding>inflateInternal(inflater, R.layout.ridesharing_menu_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RidesharingMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the library maps R.layout.ridesharing_menu_item to a subclass of
    // this type.
    return (RidesharingMenuItemBinding)bind(component, view, R.layout.ridesharing_menu_item);
  }
}
