/*
 * Binds the inflated alert layout with an animated header to typed fields: inflate creates the
 * view tree, and bind looks up the three required children and fails if any is absent.
 */
package com.calberio.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.design.R;

/**
 * View binding for the alert layout with an animated header: the animation container, the title
 * and the body.
 */
public final class AlertDialogWithAnimHeaderBinding implements ViewBinding {
    public final FrameLayout animation;
    public final TextView body;
    private final LinearLayout rootView;
    public final TextView title;

    private AlertDialogWithAnimHeaderBinding(LinearLayout rootView, FrameLayout animation, TextView body, TextView title) {
        this.rootView = rootView;
        this.animation = animation;
        this.body = body;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AlertDialogWithAnimHeaderBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static AlertDialogWithAnimHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params; when
        // attachToParent is true, parent must not be null for the addView below.
        View root = inflater.inflate(R.layout.alert_dialog_with_anim_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlertDialogWithAnimHeaderBinding bind(View rootView) {
        // id always holds the last id looked up, so the exception below names the first missing
        // child.
        int id = R.id.animation;
        FrameLayout animation = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (animation != null) {
            id = R.id.body;
            TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (body != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The root itself is cast to LinearLayout; a root of another type fails with a
                    // ClassCastException.
                    return new AlertDialogWithAnimHeaderBinding((LinearLayout) rootView, animation, body, title);
                }
            }
        }
        // Reached only when a child lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
