/*
 * Binds the vehicle editing form under a RelativeLayout root: a chip group, a colour label, and
 * three text input layouts for brand, make and seats. bind looks up the five children by id, stops
 * at the first one absent and throws with its resource name. It stores the root twice, as rootView
 * and as fields. inflate builds the tree, attaches it only on request and then calls bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;

public final class UserVehiculeUpdateViewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ChipGroup chipGroup;

    /**
     * Alias for the root view, set without an id lookup; getRoot() returns the same object.
     */
    @NonNull
    public final RelativeLayout fields;

    @NonNull
    public final TextView textVehicleColor;

    @NonNull
    public final TextInputLayout textinputlayoutVehicleBrand;

    @NonNull
    public final TextInputLayout textinputlayoutVehicleMake;

    @NonNull
    public final TextInputLayout textinputlayoutVehicleSeats;

    /**
     * Private, so every instance comes from bind after all five looked-up views were found.
     */
    private UserVehiculeUpdateViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ChipGroup chipGroup, @NonNull RelativeLayout fields,
            @NonNull TextView textVehicleColor,
            @NonNull TextInputLayout textinputlayoutVehicleBrand,
            @NonNull TextInputLayout textinputlayoutVehicleMake,
            @NonNull TextInputLayout textinputlayoutVehicleSeats) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.fields = fields;
        this.textVehicleColor = textVehicleColor;
        this.textinputlayoutVehicleBrand = textinputlayoutVehicleBrand;
        this.textinputlayoutVehicleMake = textinputlayoutVehicleMake;
        this.textinputlayoutVehicleSeats = textinputlayoutVehicleSeats;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserVehiculeUpdateViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserVehiculeUpdateViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attachToParent false so its layout parameters apply while the add
        // below stays conditional. A true flag with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.user_vehicule_update_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserVehiculeUpdateViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives all failed lookups one exit, and id keeps the value of the
        // lookup that failed. For example, a missing textinputlayout_vehicle_make ends the search
        // there, and the seats lookup never runs.
        missingId: {
            id = R.id.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            // This cast runs before the later lookups, so a root that is not a RelativeLayout
            // throws ClassCastException even if a child is also missing.
            RelativeLayout fields = (RelativeLayout) rootView;

            id = R.id.text_vehicle_color;
            TextView textVehicleColor = ViewBindings.findChildViewById(rootView, id);
            if (textVehicleColor == null) {
                break missingId;
            }

            id = R.id.textinputlayout_vehicle_brand;
            TextInputLayout textinputlayoutVehicleBrand = ViewBindings.findChildViewById(rootView, id);
            if (textinputlayoutVehicleBrand == null) {
                break missingId;
            }

            id = R.id.textinputlayout_vehicle_make;
            TextInputLayout textinputlayoutVehicleMake = ViewBindings.findChildViewById(rootView, id);
            if (textinputlayoutVehicleMake == null) {
                break missingId;
            }

            id = R.id.textinputlayout_vehicle_seats;
            TextInputLayout textinputlayoutVehicleSeats = ViewBindings.findChildViewById(rootView, id);
            if (textinputlayoutVehicleSeats == null) {
                break missingId;
            }

            return new UserVehiculeUpdateViewBinding((RelativeLayout) rootView, chipGroup, fields,
                    textVehicleColor, textinputlayoutVehicleBrand, textinputlayoutVehicleMake,
                    textinputlayoutVehicleSeats);
        }
        // Reached only through a break; getResourceName converts id into a readable name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
