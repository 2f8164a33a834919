/*
 * Abstract binding that holds the list view of the feature settings screen. The concrete subclass
 * finds that view in the inflated layout and passes it in through the constructor.
 */
package com.calberio.menu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding for features_settings_fragment: the feature toggles list.
 */
public abstract class FeaturesSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public FeaturesSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
