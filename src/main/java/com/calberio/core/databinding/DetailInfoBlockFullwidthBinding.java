package com.calberio.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the full-width information block's container layout; it declares no views or variables.
 */
public abstract class DetailInfoBlockFullwidthBinding extends ViewDataBinding {
    public DetailInfoBlockFullwidthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
