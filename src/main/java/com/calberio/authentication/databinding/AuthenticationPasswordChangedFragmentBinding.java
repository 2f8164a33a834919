package com.calberio.authentication.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the password-changed layout, which binds no view and no variable.
 */
public abstract class AuthenticationPasswordChangedFragmentBinding extends ViewDataBinding {

    public AuthenticationPasswordChangedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
