/*
 * Provides typed access to the three TextViews of the holder_book_basket layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout, add it to a parent only when asked, and
 * pass the root to bind. bind finds the views by id in order, then either builds the binding or
 * throws a NullPointerException naming the first missing id.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.navitia.ui.bookticket.R;

/**
 * A view binding class for the view [R.layout.holder_book_basket].
 */
public final class HolderBookBasketBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView textHolderBookBasketQuantity;

    public final TextView textViewHolderBookBasketLabel;

    public final TextView textViewHolderBookBasketPrice;

    private HolderBookBasketBinding(LinearLayout rootView,
            TextView textHolderBookBasketQuantity,
            TextView textViewHolderBookBasketLabel,
            TextView textViewHolderBookBasketPrice) {
        this.rootView = rootView;
        this.textHolderBookBasketQuantity = textHolderBookBasketQuantity;
        this.textViewHolderBookBasketLabel = textViewHolderBookBasketLabel;
        this.textViewHolderBookBasketPrice = textViewHolderBookBasketPrice;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HolderBookBasketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderBookBasketBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root for bind; a given
        // parent only supplies layout parameters until addView attaches the view.
        View root = inflater.inflate(R.layout.holder_book_basket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderBookBasketBinding bind(View rootView) {
        // Each lookup updates id so the error can name the first missing view.
        int id;
        // A break from any check below lands after this block and skips the return, with id then
        // holding the id that was missing.
        missingId: {
            id = R.id.text_holder_book_basket_quantity;
            TextView textHolderBookBasketQuantity = ViewBindings.findChildViewById(rootView, id);
            if (textHolderBookBasketQuantity == null) {
                break missingId;
            }

            id = R.id.text_view_holder_book_basket_label;
            TextView textViewHolderBookBasketLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewHolderBookBasketLabel == null) {
                break missingId;
            }

            id = R.id.text_view_holder_book_basket_price;
            TextView textViewHolderBookBasketPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewHolderBookBasketPrice == null) {
                break missingId;
            }

            // The root is cast only after the three lookups, so a root that holds all three ids
            // but is not a LinearLayout fails with a ClassCastException instead of the
            // missing-view message.
            return new HolderBookBasketBinding((LinearLayout) rootView,
                    textHolderBookBasketQuantity, textViewHolderBookBasketLabel,
                    textViewHolderBookBasketPrice);
        }
        // For example, a layout lacking the price view yields a message ending in
        // id/text_view_holder_book_basket_price, because the quantity and label checks passed
        // before it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
