/*
 * Gives typed access to the views of the fragment_ticket_list layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout, optionally add it to a parent, and then
 * call bind. bind looks up eleven child views by id in field order, stopping at the first one it
 * cannot find and throwing a NullPointerException that carries that view's resource name. Only
 * when all eleven are present does bind call the private constructor, so every public field of a
 * returned binding refers to a real view.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.navitia.ui.bookticket.R;

/**
 * A view binding class for the view [R.layout.fragment_ticket_list].
 */
public final class FragmentTicketListBinding implements ViewBinding {

    /**
     * Returned by getRoot; holds the view passed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    public final Button buttonTicketAddProfile;

    public final Button buttonTicketListProfile;

    public final Button buttonTicketListShop;

    public final LinearLayout linearLayoutTicketListActionButtons;

    public final LinearLayout linearLayoutTicketListContent;

    /**
     * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it,
     * so the caller has to provide them.
     */
    public final RecyclerView recyclerViewTicketList;

    /**
     * The two Space views are required like any other view, so removing either from the layout
     * makes bind throw even though they carry no content.
     */
    public final Space spaceTicketListErrorMessageBottom;

    public final Space spaceTicketListErrorMessageTop;

    public final TextView textViewTicketListCardNumber;

    public final TextView textViewTicketListErrorMessageDescription;

    public final TextView textViewTicketListUserName;

    private FragmentTicketListBinding(LinearLayout rootView,
            Button buttonTicketAddProfile, Button buttonTicketListProfile,
            Button buttonTicketListShop, LinearLayout linearLayoutTicketListActionButtons,
            LinearLayout linearLayoutTicketListContent,
            RecyclerView recyclerViewTicketList,
            Space spaceTicketListErrorMessageBottom,
            Space spaceTicketListErrorMessageTop,
            TextView textViewTicketListCardNumber,
            TextView textViewTicketListErrorMessageDescription,
            TextView textViewTicketListUserName) {
        this.rootView = rootView;
        this.buttonTicketAddProfile = buttonTicketAddProfile;
        this.buttonTicketListProfile = buttonTicketListProfile;
        this.buttonTicketListShop = buttonTicketListShop;
        this.linearLayoutTicketListActionButtons = linearLayoutTicketListActionButtons;
        this.linearLayoutTicketListContent = linearLayoutTicketListContent;
        this.recyclerViewTicketList = recyclerViewTicketList;
        this.spaceTicketListErrorMessageBottom = spaceTicketListErrorMessageBottom;
        this.spaceTicketListErrorMessageTop = spaceTicketListErrorMessageTop;
        this.textViewTicketListCardNumber = textViewTicketListCardNumber;
        this.textViewTicketListErrorMessageDescription = textViewTicketListErrorMessageDescription;
        this.textViewTicketListUserName = textViewTicketListUserName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument overload with a null parent and no attaching.
     */
    public static FragmentTicketListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's root rather than the
        // parent, which is what bind needs. A given parent still shapes the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.fragment_ticket_list, parent, false);
        // A true flag with a null parent fails at this point, since addView is called on parent
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's LinearLayout root, and ids are searched beneath it. The cast
     * in the return runs only after all eleven lookups have succeeded.
     */
    public static FragmentTicketListBinding bind(View rootView) {
        // Each lookup updates id so the error can name the first missing view.
        int id;
        // A failed lookup breaks out of this block and skips the return, landing on the error code
        // below with id still set to the id that was not found.
        missingId: {
            id = R.id.button_ticket_add_profile;
            Button buttonTicketAddProfile = ViewBindings.findChildViewById(rootView, id);
            if (buttonTicketAddProfile == null) {
                break missingId;
            }

            id = R.id.button_ticket_list_profile;
            Button buttonTicketListProfile = ViewBindings.findChildViewById(rootView, id);
            if (buttonTicketListProfile == null) {
                break missingId;
            }

            id = R.id.button_ticket_list_shop;
            Button buttonTicketListShop = ViewBindings.findChildViewById(rootView, id);
            if (buttonTicketListShop == null) {
                break missingId;
            }

            id = R.id.linear_layout_ticket_list_action_buttons;
            LinearLayout linearLayoutTicketListActionButtons = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTicketListActionButtons == null) {
                break missingId;
            }

            id = R.id.linear_layout_ticket_list_content;
            LinearLayout linearLayoutTicketListContent = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTicketListContent == null) {
                break missingId;
            }

            id = R.id.recycler_view_ticket_list;
            RecyclerView recyclerViewTicketList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTicketList == null) {
                break missingId;
            }

            id = R.id.space_ticket_list_error_message_bottom;
            Space spaceTicketListErrorMessageBottom = ViewBindings.findChildViewById(rootView, id);
            if (spaceTicketListErrorMessageBottom == null) {
                break missingId;
            }

            id = R.id.space_ticket_list_error_message_top;
            Space spaceTicketListErrorMessageTop = ViewBindings.findChildViewById(rootView, id);
            if (spaceTicketListErrorMessageTop == null) {
                break missingId;
            }

            id = R.id.text_view_ticket_list_card_number;
            TextView textViewTicketListCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewTicketListCardNumber == null) {
                break missingId;
            }

            id = R.id.text_view_ticket_list_error_message_description;
            TextView textViewTicketListErrorMessageDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewTicketListErrorMessageDescription == null) {
                break missingId;
            }

            id = R.id.text_view_ticket_list_user_name;
            TextView textViewTicketListUserName = ViewBindings.findChildViewById(rootView, id);
            if (textViewTicketListUserName == null) {
                break missingId;
            }

            // The argument order mirrors the constructor's. Neighbours such as the three Buttons
            // or the two Spaces share a type, so a swap would compile yet bind the wrong views.
            return new FragmentTicketListBinding((LinearLayout) rootView, buttonTicketAddProfile,
                    buttonTicketListProfile, buttonTicketListShop, linearLayoutTicketListActionButtons,
                    linearLayoutTicketListContent, recyclerViewTicketList,
                    spaceTicketListErrorMessageBottom, spaceTicketListErrorMessageTop,
                    textViewTicketListCardNumber, textViewTicketListErrorMessageDescription,
                    textViewTicketListUserName);
        }
        // Converts the failing integer id to its package:type/entry name for the exception
        // message, for example one ending in id/recycler_view_ticket_list when the list is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
