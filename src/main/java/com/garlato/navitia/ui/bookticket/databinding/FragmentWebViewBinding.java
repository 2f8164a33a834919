/*
 * Wraps the fragment_web_view layout, whose root is itself the only bound view. bind therefore
 * performs no lookups: it casts the given root to WebView and uses it for both the root and the
 * webViewDefault field.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.garlato.navitia.ui.bookticket.R;

/**
 * A view binding class for the view [R.layout.fragment_web_view].
 */
public final class FragmentWebViewBinding implements ViewBinding {

    private final WebView rootView;

    public final WebView webViewDefault;

    private FragmentWebViewBinding(WebView rootView, WebView webViewDefault) {
        this.rootView = rootView;
        this.webViewDefault = webViewDefault;
    }

    @Override
    public WebView getRoot() {
        return rootView;
    }

    public static FragmentWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWebViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWebViewBinding bind(View rootView) {
        // Casting null to WebView would succeed silently, so without this check a null root would
        // produce a binding whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a WebView; afterwards webViewDefault and
        // rootView are the same object.
        WebView webViewDefault = (WebView) rootView;

        return new FragmentWebViewBinding((WebView) rootView, webViewDefault);
    }
}
