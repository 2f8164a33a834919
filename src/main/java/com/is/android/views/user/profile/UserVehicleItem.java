/*
 * Row view for one vehicle: brand, make, seat count, a color swatch and a selection mark, inflated
 * from a layout. setVehicle keeps the vehicle for getVehicle and fills the row. setChecked swaps
 * the mark's image, while setSelectedVisibility decides whether the mark takes any room at all.
 */
package com.is.android.views.user.profile;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calberio.instantbase.model.user.Vehicle;
import com.is.android.R;

@Deprecated
public class UserVehicleItem extends RelativeLayout {
    private ImageView imageVehicle;
    private TextView textViewBrand;
    private TextView textViewModel;
    private TextView textViewNbSeats;
    private ImageView selectVehicle;
    /**
     * Kept from construction for the ContextCompat lookup in setChecked.
     */
    private Context context;
    private Vehicle vehicle;
    private ImageView vehicleColor;

    public UserVehicleItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = inflate(context, R.layout.user_vehicle_item, this);
        initViews(view);
    }

    private void initViews(View view) {
        imageVehicle = (ImageView) view.findViewById(R.id.image_vehicle);
        textViewBrand = (TextView) view.findViewById(R.id.text_vehicle_brand);
        textViewModel = (TextView) view.findViewById(R.id.text_vehicle_model);
        textViewNbSeats = (TextView) view.findViewById(R.id.text_available_places);
        selectVehicle = (ImageView) view.findViewById(R.id.selected_car);
        vehicleColor = (ImageView) view.findViewById(R.id.iv_vehicle_color);
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setChecked(boolean selected) {
        // Unselected rows show a transparent color resource instead of the selected-car icon.
        selectVehicle.setImageDrawable(ContextCompat.getDrawable(context, selected ? R.drawable.ic_selected_car : com.calberio.design.R.color.transparent));
    }

    public void setSelectedVisibility(boolean selected) {
        selectVehicle.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;

        textViewBrand.setText(vehicle.getBrand());
        textViewModel.setText(vehicle.getMake());
        // String.valueOf hands setText text, so the count is never taken as a string resource id.
        textViewNbSeats.setText(String.valueOf(vehicle.getNbSeats()));

        int color = vehicle.getIntColor();
        // The swatch background must be a GradientDrawable or the cast fails. mutate gives this
        // view its own drawable state, so the color does not carry over to other views sharing the
        // same resource.
        GradientDrawable bgShape = (GradientDrawable) vehicleColor.getBackground().mutate();
        bgShape.setColor(color);
    }

}
