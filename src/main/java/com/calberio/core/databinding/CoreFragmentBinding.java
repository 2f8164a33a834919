package com.calberio.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the core fragment's plain container layout; it declares no views or variables.
 */
public abstract class CoreFragmentBinding extends ViewDataBinding {
    public CoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
