/*
 * Declares the binding for the sub-network screen with no public views and no variables, so it
 * gives only the root; inflate and bind reach the concrete class through the default component and
 * the subnetwork_fragment layout id.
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
 * Binding for subnetwork_fragment.xml: the sub-networks to buy tickets on.
 */
public abstract class SubnetworkFragmentBinding extends ViewDataBinding {
  protected SubnetworkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SubnetworkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SubnetworkFragmentBinding>inflateInternal(inflater, R.layout.subnetwork_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubnetworkFragmentBinding bind(@NonNull View view) {
    // The cast holds when view is the root of a subnetwork_fragment layout.
    return (SubnetworkFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.subnetwork_fragment);
  }
}
