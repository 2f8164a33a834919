/*
 * Binds the vehicle-update screen layout, giving typed access to its app bar, toolbar, delete
 * button and vehicle editing view. inflate builds the view tree and passes it to bind. bind looks
 * up each required child by id in a fixed order and either returns a binding holding all four or
 * throws, naming the first id it could not find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.is.android.R;
import com.is.android.views.user.profile.UserVehiculeUpdateView;

public final class UserUpdatevehiculeActivityBinding implements ViewBinding {

    /**
     * The layout's top view, returned by getRoot. bind casts it to ConstraintLayout, so a root of
     * another type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Button buttonDeleteVehicle;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final UserVehiculeUpdateView vehicleView;

    private UserUpdatevehiculeActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull Button buttonDeleteVehicle,
            @NonNull Toolbar toolbar, @NonNull UserVehiculeUpdateView vehicleView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.buttonDeleteVehicle = buttonDeleteVehicle;
        this.toolbar = toolbar;
        this.vehicleView = vehicleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the view is created detached, with no parent to
     * supply layout parameters.
     */
    @NonNull
    public static UserUpdatevehiculeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserUpdatevehiculeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout parameters without adding
        // the view; the view is added below only when requested. Passing attachToParent true with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.user_updatevehicule_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserUpdatevehiculeActivityBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is a single exit for missing views: each failed lookup breaks out with
        // id still holding the id that failed, so only the first missing view is reported.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.button_delete_vehicle;
            Button buttonDeleteVehicle = ViewBindings.findChildViewById(rootView, id);
            if (buttonDeleteVehicle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vehicleView;
            UserVehiculeUpdateView vehicleView = ViewBindings.findChildViewById(rootView, id);
            if (vehicleView == null) {
                break missingId;
            }

            return new UserUpdatevehiculeActivityBinding((ConstraintLayout) rootView, appBarLayout,
                    buttonDeleteVehicle, toolbar, vehicleView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
