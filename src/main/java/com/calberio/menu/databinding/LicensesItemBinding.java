/*
 * Abstract binding for one licence row. It exposes the two link text views and keeps the shown
 * LicenseModel in mData. inflate and bind create a binding from the licenses_item layout, while
 * setData is left to the subclass, which stores the model and schedules a rebind.
 */
package com.calberio.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.menu.R;
import com.calberio.menu.menu.licences.LicenseModel;

/**
 * Data binding for licenses_item, with one variable, data, of type LicenseModel.
 */
public abstract class LicensesItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView link;

  @NonNull
  public final TextView licenseLink;

  @Bindable
  protected LicenseModel mData;

  public LicensesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView link, TextView licenseLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.link = link;
    this.licenseLink = licenseLink;
  }

  public abstract void setData(@Nullable LicenseModel data);

  @Nullable
  public LicenseModel getData() {
    return mData;
  }

  @NonNull
  public static LicensesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates licenses_item with the default binding component and returns the
    // binding made for it. attachToRoot keeps its usual LayoutInflater meaning.
    return ViewDataBinding.<LicensesItemBinding>inflateInternal(inflater, R.layout.licenses_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LicensesItemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; the cast holds only when that view was inflated from
    // licenses_item.
    return (LicensesItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.licenses_item);
  }
}
