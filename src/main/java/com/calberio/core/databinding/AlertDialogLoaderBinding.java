/*
 * Holds typed references into the alert_dialog_loader layout. inflate builds the view tree and
 * passes its root to bind, which looks up the single required ProgressBar and pairs it with the
 * root ConstraintLayout, throwing if the loader is absent.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.R;

public final class AlertDialogLoaderBinding implements ViewBinding {
    public final ProgressBar loader;
    private final ConstraintLayout rootView;

    private AlertDialogLoaderBinding(ConstraintLayout rootView, ProgressBar loader) {
        this.rootView = rootView;
        this.loader = loader;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AlertDialogLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false together with parent lets the inflater build layout params from parent
        // while still returning the inflated root. That root is added by hand only when asked, so
        // parent must be non-null in that case.
        View root = inflater.inflate(R.layout.alert_dialog_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlertDialogLoaderBinding bind(View rootView) {
        ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, com.calberio.core.R.id.loader);
        if (loader == null) {
            String missingId = rootView.getResources().getResourceName(com.calberio.core.R.id.loader);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new AlertDialogLoaderBinding((ConstraintLayout) rootView, loader);
    }
}
