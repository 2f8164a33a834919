/*
 * Binds a layout whose LinearLayout root wraps a single UserVehicleView. inflate creates the view
 * tree and hands it to bind, which requires the vehicleView child and throws, naming its id, when
 * it is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.user.profile.UserVehicleView;

public final class UserVehicleItemViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final UserVehicleView vehicleView;

    private UserVehicleItemViewBinding(@NonNull LinearLayout rootView,
            @NonNull UserVehicleView vehicleView) {
        this.rootView = rootView;
        this.vehicleView = vehicleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the view without a parent, so no parent-derived layout parameters apply and the
     * caller must attach getRoot() itself.
     */
    @NonNull
    public static UserVehicleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserVehicleItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_vehicle_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserVehicleItemViewBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, any break here means vehicleView was not found under rootView.
        missingId: {
            id = R.id.vehicleView;
            UserVehicleView vehicleView = ViewBindings.findChildViewById(rootView, id);
            if (vehicleView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new UserVehicleItemViewBinding((LinearLayout) rootView, vehicleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
