/*
 * Holds one menu row's root LinearLayout, its icon and its label. inflate creates the row
 * unattached, adds it to the parent only when attachToParent is true, and passes it to bind. bind
 * finds the icon, then the label, and throws a NullPointerException with the resource name of the
 * first id not found.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.R;

/**
 * View binding for one item of the bottom sheet menu.
 */
public final class BottomSheetMenuItemBinding implements ViewBinding {
    public final ImageView icon;
    public final TextView label;
    private final LinearLayout rootView;

    private BottomSheetMenuItemBinding(LinearLayout rootView, ImageView icon, TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BottomSheetMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only; addView below attaches when asked.
        View root = inflater.inflate(R.layout.bottom_sheet_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetMenuItemBinding bind(View rootView) {
        // Each lookup overwrites id first, so a missing label reports R.id.label rather than
        // R.id.icon.
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                // The cast to LinearLayout throws ClassCastException for a row whose root is
                // another view type.
                return new BottomSheetMenuItemBinding((LinearLayout) rootView, icon, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
