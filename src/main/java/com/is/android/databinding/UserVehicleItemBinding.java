/*
 * Binds one vehicle list item layout, exposing four image views and four text views as final
 * fields. inflate creates the item, optionally attaches it to the given parent and delegates to
 * bind. bind resolves all eight children by id in field order and constructs the binding only
 * after every lookup succeeds, so an instance never holds a null view. A missing child ends the
 * lookup at once and surfaces as a NullPointerException naming that id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class UserVehicleItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imagePlaces;

    @NonNull
    public final ImageView imageVehicle;

    @NonNull
    public final ImageView ivVehicleColor;

    @NonNull
    public final ImageView selectedCar;

    @NonNull
    public final TextView textAvailablePlaces;

    @NonNull
    public final TextView textVehicleBrand;

    @NonNull
    public final TextView textVehicleModel;

    @NonNull
    public final TextView tvVehicleColor;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private UserVehicleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imagePlaces, @NonNull ImageView imageVehicle,
            @NonNull ImageView ivVehicleColor, @NonNull ImageView selectedCar,
            @NonNull TextView textAvailablePlaces, @NonNull TextView textVehicleBrand,
            @NonNull TextView textVehicleModel, @NonNull TextView tvVehicleColor) {
        this.rootView = rootView;
        this.imagePlaces = imagePlaces;
        this.imageVehicle = imageVehicle;
        this.ivVehicleColor = ivVehicleColor;
        this.selectedCar = selectedCar;
        this.textAvailablePlaces = textAvailablePlaces;
        this.textVehicleBrand = textVehicleBrand;
        this.textVehicleModel = textVehicleModel;
        this.tvVehicleColor = tvVehicleColor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached item; the caller must add getRoot() to a parent itself.
     */
    @NonNull
    public static UserVehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so inflation can build matching layout parameters. With a null
        // parent and attachToParent true, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.user_vehicle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserVehicleItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order: image_places, image_vehicle, iv_vehicle_color, selected_car,
        // then the four text views. If both selected_car and text_vehicle_model are absent, the
        // break happens at selected_car and only that name is reported.
        missingId: {
            id = R.id.image_places;
            ImageView imagePlaces = ViewBindings.findChildViewById(rootView, id);
            if (imagePlaces == null) {
                break missingId;
            }

            id = R.id.image_vehicle;
            ImageView imageVehicle = ViewBindings.findChildViewById(rootView, id);
            if (imageVehicle == null) {
                break missingId;
            }

            id = R.id.iv_vehicle_color;
            ImageView ivVehicleColor = ViewBindings.findChildViewById(rootView, id);
            if (ivVehicleColor == null) {
                break missingId;
            }

            id = R.id.selected_car;
            ImageView selectedCar = ViewBindings.findChildViewById(rootView, id);
            if (selectedCar == null) {
                break missingId;
            }

            id = R.id.text_available_places;
            TextView textAvailablePlaces = ViewBindings.findChildViewById(rootView, id);
            if (textAvailablePlaces == null) {
                break missingId;
            }

            id = R.id.text_vehicle_brand;
            TextView textVehicleBrand = ViewBindings.findChildViewById(rootView, id);
            if (textVehicleBrand == null) {
                break missingId;
            }

            id = R.id.text_vehicle_model;
            TextView textVehicleModel = ViewBindings.findChildViewById(rootView, id);
            if (textVehicleModel == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_color;
            TextView tvVehicleColor = ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleColor == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; any other type
            // throws ClassCastException here, after all eight lookups succeeded.
            return new UserVehicleItemBinding((ConstraintLayout) rootView, imagePlaces, imageVehicle,
                    ivVehicleColor, selectedCar, textAvailablePlaces, textVehicleBrand,
                    textVehicleModel, tvVehicleColor);
        }
        // Reached only through a break, so id names the failing lookup. Its resource name is
        // appended to the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
