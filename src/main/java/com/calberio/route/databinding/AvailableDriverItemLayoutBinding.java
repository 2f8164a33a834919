/*
 * Holds the data-binding view references for the driver row and the driver it shows. The call
 * button is exposed as a field, and the bound driver is kept in mItem. inflate goes through
 * ViewDataBinding.inflateInternal with the default binding component, so the data binding library
 * creates the concrete subclass.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calberio.route.R;
import com.calberio.route.data.taxi.model.TaxiDriver;

/**
 * The views of available_driver_item_layout: the driver's name and the button that calls them.
 */
public abstract class AvailableDriverItemLayoutBinding extends ViewDataBinding {
  public final MaterialButton callButton;

  protected TaxiDriver mItem;

  protected AvailableDriverItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton callButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callButton = callButton;
  }

  /**
   * The subclass implements this; a null driver clears the shown name at the next binding pass.
   */
  public abstract void setItem(@Nullable TaxiDriver item);

  @Nullable
  public TaxiDriver getItem() {
    return mItem;
  }

  public static AvailableDriverItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.available_driver_item_layout, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
