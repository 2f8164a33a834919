/*
 * Holds the bottom sheet menu's root LinearLayout, its RecyclerView and its title. inflate always
 * inflates without attaching and adds the view to the parent only when asked, then hands it to
 * bind. bind looks up each child by id in turn, and the first one missing ends in a
 * NullPointerException naming that id.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.R;

/**
 * View binding for the bottom sheet menu: its title and the list of items.
 */
public final class BottomSheetMenuFragmentBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    private final LinearLayout rootView;
    public final TextView title;

    private BottomSheetMenuFragmentBinding(LinearLayout rootView, RecyclerView recyclerView, TextView title) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BottomSheetMenuFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView attaches at most once; with attachToParent
        // true a null parent throws at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_menu_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetMenuFragmentBinding bind(View rootView) {
        // id always holds the id being looked up, so the message names the view that failed, e.g.
        // R.id.title when only the title is missing.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // The root must be a LinearLayout, or the cast throws ClassCastException.
                return new BottomSheetMenuFragmentBinding((LinearLayout) rootView, recyclerView, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
