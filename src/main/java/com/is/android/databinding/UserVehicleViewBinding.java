/*
 * Binds the vehicles section layout: a header with a title and an add button, plus a LinearLayout
 * that holds vehicle entries. bind resolves four children by id and reuses the root itself as
 * itemUserOneVehicle, so getRoot() and itemUserOneVehicle return the same LinearLayout. inflate
 * creates the tree and optionally attaches it before calling bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class UserVehicleViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout addVehicleTitleLayout;

    @NonNull
    public final AppCompatImageView buttonAddVehicle;

    /**
     * Same object as rootView; it is set from the root rather than looked up, so it can never be
     * reported missing.
     */
    @NonNull
    public final LinearLayout itemUserOneVehicle;

    @NonNull
    public final TextView textviewTitleVehicles;

    @NonNull
    public final LinearLayout viewVehicles;

    private UserVehicleViewBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout addVehicleTitleLayout,
            @NonNull AppCompatImageView buttonAddVehicle, @NonNull LinearLayout itemUserOneVehicle,
            @NonNull TextView textviewTitleVehicles, @NonNull LinearLayout viewVehicles) {
        this.rootView = rootView;
        this.addVehicleTitleLayout = addVehicleTitleLayout;
        this.buttonAddVehicle = buttonAddVehicle;
        this.itemUserOneVehicle = itemUserOneVehicle;
        this.textviewTitleVehicles = textviewTitleVehicles;
        this.viewVehicles = viewVehicles;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserVehicleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserVehicleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs layout parameters here. Attaching happens in the next step and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.user_vehicle_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserVehicleViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks with id set to the id that failed. The message therefore names
        // the first missing view in the order add_vehicle_title_layout, button_add_vehicle,
        // textview_title_vehicles, view_vehicles.
        missingId: {
            id = R.id.add_vehicle_title_layout;
            RelativeLayout addVehicleTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (addVehicleTitleLayout == null) {
                break missingId;
            }

            id = R.id.button_add_vehicle;
            AppCompatImageView buttonAddVehicle = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddVehicle == null) {
                break missingId;
            }

            // The root's own id is not searched for. This cast throws ClassCastException when the
            // root is not a LinearLayout, before the remaining lookups run.
            LinearLayout itemUserOneVehicle = (LinearLayout) rootView;

            id = R.id.textview_title_vehicles;
            TextView textviewTitleVehicles = ViewBindings.findChildViewById(rootView, id);
            if (textviewTitleVehicles == null) {
                break missingId;
            }

            id = R.id.view_vehicles;
            LinearLayout viewVehicles = ViewBindings.findChildViewById(rootView, id);
            if (viewVehicles == null) {
                break missingId;
            }

            return new UserVehicleViewBinding((LinearLayout) rootView, addVehicleTitleLayout,
                    buttonAddVehicle, itemUserOneVehicle, textviewTitleVehicles, viewVehicles);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
