/*
 * Declares the binding for one sub-network line: no public views and no variables, only the root;
 * inflate and bind reach the concrete class through the default component and the subnetwork_line
 * layout id.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.R;

/**
 * Binding for subnetwork_line.xml: one sub-network.
 */
public abstract class SubnetworkLineBinding extends ViewDataBinding {
  protected SubnetworkLineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SubnetworkLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SubnetworkLineBinding>inflateInternal(inflater, R.layout.subnetwork_line, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubnetworkLineBinding bind(@NonNull View view) {
    // The cast holds when view is the root of a subnetwork_line layout.
    return (SubnetworkLineBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.subnetwork_line);
  }
}
