package com.calberio.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the information block's container layout; it declares no views or variables.
 */
public abstract class DetailInfoBlockLayoutBinding extends ViewDataBinding {
    public DetailInfoBlockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
