/*
 * Abstract data-binding class for the ridesharing_fragment layout that exposes its single
 * id-bearing child, containerRidesharingSection. The non-deprecated inflate and bind methods pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding's inflateInternal or bind with the layout id, and the data binding library
 * returns the concrete subclass registered for that layout.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;

public abstract class RidesharingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerRidesharingSection;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding; the subclass passes the container
   * view it has already located in the layout.
   */
  public RidesharingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerRidesharingSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerRidesharingSection = containerRidesharingSection;
  }

  @NonNull
  public static RidesharingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RidesharingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RidesharingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RidesharingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ridesharing_fragment and returns the binding for that
    // layout; with attachToRoot true the view is added to root.
    return ViewDataBinding.<RidesharingFragmentBinding>inflateInternal(inflater, R.layout.ridesharing_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RidesharingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RidesharingFragmentBinding>inflateInternal(inflater, R.layout.ridesharing_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RidesharingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the library maps R.layout.ridesharing_fragment to a subclass of
    // this type for the given view.
    return (RidesharingFragmentBinding)bind(component, view, R.layout.ridesharing_fragment);
  }
}
