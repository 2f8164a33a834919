/*
 * Declares the binding for the useful_link_item_list layout: three public views (title,
 * description and a more-info button) plus a bindable UsefulLink item. The static inflate and bind
 * helpers fill in the default binding component and pass through to ViewDataBinding's
 * inflateInternal and bind, which produce the concrete subclass. setItem is abstract, and that
 * subclass implements it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.data.usefullinks.model.UsefulLink;

public abstract class UsefulLinkItemListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final MaterialButton moreInfoAction;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Holds the last item given to setItem. It is null until one is set, and the subclass reads it
   * on each rebind.
   */
  @Bindable
  protected UsefulLink mItem;

  /**
   * _localFieldCount tells the base class how many observed expressions the subclass tracks; the
   * item subclass passes 0.
   */
  public UsefulLinkItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView description, MaterialButton moreInfoAction, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.moreInfoAction = moreInfoAction;
    this.title = title;
  }

  public abstract void setItem(@Nullable UsefulLink item);

  @Nullable
  public UsefulLink getItem() {
    return mItem;
  }

  @NonNull
  public static UsefulLinkItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil; the deprecated overloads below take the
    // component directly and accept null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UsefulLinkItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UsefulLinkItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsefulLinkItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated. attachToRoot keeps the usual LayoutInflater meaning,
    // so a null root with attachToRoot true has nothing to attach to.
    return ViewDataBinding.<UsefulLinkItemListBinding>inflateInternal(inflater, R.layout.useful_link_item_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UsefulLinkItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UsefulLinkItemListBinding>inflateInternal(inflater, R.layout.useful_link_item_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static UsefulLinkItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must be the root of a useful_link_item_list layout.
    return (UsefulLinkItemListBinding)bind(component, view, R.layout.useful_link_item_list);
  }
}
