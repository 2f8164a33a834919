/*
 * Base type for the OpenID login screen's binding. It stores the included waiting-view binding,
 * the WebView and the SwipeRefreshLayout as public final fields, and holds an OpenIdLoginViewModel
 * reference for use in subclasses.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AuthenticationOpenidLoginFragmentBinding extends ViewDataBinding {

    /**
     * A binding rather than a view, because this slot holds an included layout.
     */
    @NonNull
    public final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding wait;
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout webviewProgress;

    public AuthenticationOpenidLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calberio.authentication.databinding.AuthenticationWaitingViewBinding wait
        , android.webkit.WebView webView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout webviewProgress
    ) {
        // _localFieldCount is passed through and sizes the base class's observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.wait = wait;
        this.webView = webView;
        this.webviewProgress = webviewProgress;
    }

    /**
     * Protected so subclasses can use it in their bindings; nothing in this class assigns it.
     */
    protected com.calberio.authentication.ui.openid.login.OpenIdLoginViewModel mViewModel;
}
