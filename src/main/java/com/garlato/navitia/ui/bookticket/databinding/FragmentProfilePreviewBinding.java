/*
 * Binds the views of the fragment_profile_preview layout to typed fields, in the same way as the
 * profile create binding but with six views. The inflate overloads end in bind, which looks up
 * each child ID in order, stops at the first one that is missing, and throws with that ID's
 * resource name. A binding is only built when every view is present and the root is a
 * LinearLayout.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garlato.navitia.ui.bookticket.R;

public final class FragmentProfilePreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A MaterialButton, so the layout must declare this ID with that class or a subclass of it, or
     * the lookup in bind fails with a cast error.
     */
    @NonNull
    public final MaterialButton buttonProfilePreviewContinue;

    @NonNull
    public final ImageView imageViewProfilePreviewCheck;

    @NonNull
    public final TextView textViewProfilePreviewAge;

    @NonNull
    public final TextView textViewProfilePreviewEntitlement;

    @NonNull
    public final TextView textViewProfilePreviewTitle;

    /**
     * Typed as plain View, so any view class with this ID passes the lookup.
     */
    @NonNull
    public final View viewProfilePreviewSeparator;

    /**
     * Private and only called from bind after every argument has passed its null check.
     */
    private FragmentProfilePreviewBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton buttonProfilePreviewContinue,
            @NonNull ImageView imageViewProfilePreviewCheck,
            @NonNull TextView textViewProfilePreviewAge,
            @NonNull TextView textViewProfilePreviewEntitlement,
            @NonNull TextView textViewProfilePreviewTitle, @NonNull View viewProfilePreviewSeparator) {
        this.rootView = rootView;
        this.buttonProfilePreviewContinue = buttonProfilePreviewContinue;
        this.imageViewProfilePreviewCheck = imageViewProfilePreviewCheck;
        this.textViewProfilePreviewAge = textViewProfilePreviewAge;
        this.textViewProfilePreviewEntitlement = textViewProfilePreviewEntitlement;
        this.textViewProfilePreviewTitle = textViewProfilePreviewTitle;
        this.viewProfilePreviewSeparator = viewProfilePreviewSeparator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfilePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root to the parent only when asked; a true
        // attachToParent with a null parent throws a NullPointerException from addView.
        View root = inflater.inflate(R.layout.fragment_profile_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfilePreviewBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block with id still holding that lookup's ID. For
        // example, if only the title is missing, the button, image, age and entitlement lookups
        // succeed, and the loop of checks ends at the title's ID.
        missingId: {
            id = R.id.button_profile_preview_continue;
            MaterialButton buttonProfilePreviewContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonProfilePreviewContinue == null) {
                break missingId;
            }

            id = R.id.image_view_profile_preview_check;
            ImageView imageViewProfilePreviewCheck = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProfilePreviewCheck == null) {
                break missingId;
            }

            id = R.id.text_view_profile_preview_age;
            TextView textViewProfilePreviewAge = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfilePreviewAge == null) {
                break missingId;
            }

            id = R.id.text_view_profile_preview_entitlement;
            TextView textViewProfilePreviewEntitlement = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfilePreviewEntitlement == null) {
                break missingId;
            }

            id = R.id.text_view_profile_preview_title;
            TextView textViewProfilePreviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfilePreviewTitle == null) {
                break missingId;
            }

            id = R.id.view_profile_preview_separator;
            View viewProfilePreviewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewProfilePreviewSeparator == null) {
                break missingId;
            }

            // The root cast throws a ClassCastException if the layout's root is not a
            // LinearLayout.
            return new FragmentProfilePreviewBinding((LinearLayout) rootView,
                    buttonProfilePreviewContinue, imageViewProfilePreviewCheck,
                    textViewProfilePreviewAge, textViewProfilePreviewEntitlement,
                    textViewProfilePreviewTitle, viewProfilePreviewSeparator);
        }
        // Turns the failed ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
