/*
 * Base type for the main authentication screen's binding. It takes already-located views in its
 * constructor and exposes each one as a public final field, so callers reach the logo, the login,
 * register and skip buttons, the labels, the guidelines and the separator without any lookups. Its
 * constructor passes the binding component, root and observer slot count on to ViewDataBinding.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AuthenticationMainBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appLogo;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnLogin;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnRegister;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSkip;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelAppName;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelOr;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelWelcome;
    @NonNull
    public final android.view.View separator;

    public AuthenticationMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView appLogo
        , com.google.android.material.button.MaterialButton btnLogin
        , com.google.android.material.button.MaterialButton btnRegister
        , com.google.android.material.button.MaterialButton btnSkip
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , com.google.android.material.textview.MaterialTextView labelAppName
        , com.google.android.material.textview.MaterialTextView labelOr
        , com.google.android.material.textview.MaterialTextView labelWelcome
        , android.view.View separator
    ) {
        // _localFieldCount sizes the base class's table of observer slots; the subclass passes 0
        // because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.appLogo = appLogo;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.btnSkip = btnSkip;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.labelAppName = labelAppName;
        this.labelOr = labelOr;
        this.labelWelcome = labelWelcome;
        this.separator = separator;
    }

}
