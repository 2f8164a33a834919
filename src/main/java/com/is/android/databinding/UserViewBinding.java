/*
 * Binds a user header layout whose RelativeLayout root holds a gradient LinearLayout, a name
 * TextView and a photo ImageView. inflate creates the tree and delegates to bind, which requires
 * all three children and otherwise throws with the first missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class UserViewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout gradient;

    @NonNull
    public final TextView userNom;

    @NonNull
    public final ImageView userPhoto;

    private UserViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout gradient,
            @NonNull TextView userNom, @NonNull ImageView userPhoto) {
        this.rootView = rootView;
        this.gradient = gradient;
        this.userNom = userNom;
        this.userPhoto = userPhoto;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached view; attaching getRoot() to a parent is left to the caller.
     */
    @NonNull
    public static UserViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout
        // parameters. addView then runs only when attachToParent is true and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.user_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run gradient, user_nom, user_photo; the first null breaks out with id still set
        // to that lookup's id.
        missingId: {
            id = R.id.gradient;
            LinearLayout gradient = ViewBindings.findChildViewById(rootView, id);
            if (gradient == null) {
                break missingId;
            }

            id = R.id.user_nom;
            TextView userNom = ViewBindings.findChildViewById(rootView, id);
            if (userNom == null) {
                break missingId;
            }

            id = R.id.user_photo;
            ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
            if (userPhoto == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new UserViewBinding((RelativeLayout) rootView, gradient, userNom, userPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
