/*
 * A car sharing station model built on Place, holding an operator id, linked stop areas, vehicles
 * and a last-update string that Gson can fill through @Expose. It also supplies the icon, title
 * and snippet that the cluster map uses for its marker. The Parcel writes and reads follow Place's
 * own part and mirror each other field by field.
 */
package com.is.android.domain.network.location.carsharingstation;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.annotations.Expose;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.cluster.ClusterItemInterface;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.instantbase.model.user.Vehicle;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.sharedextensions.ConvertersKt;

import java.util.ArrayList;
import java.util.List;

public class CarSharingStation extends Place implements ClusterItemInterface {

    @Expose
    private String operatorid;
    @Expose
    private List<StopArea> stopareas = new ArrayList<>();
    @Expose
    private List<Vehicle> vehicles = new ArrayList<>();
    @Expose
    private String lastupdate;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return the address
     */
    @Override
    public String getAddress() {
        return super.getAddress();
    }

    /**
     * @return the id
     */
    @Override
    public String getId() {
        // Reads the id field inherited from Place directly.
        return id;
    }

    /**
     * @return the last update
     */
    public String getLastupdate() {
        return lastupdate;
    }

    @Override
    public BitmapDescriptor getMarkerIcon(Context context) {
        // Converts the car sharing mode drawable to a bitmap on each call, so every station gets
        // the same icon.
        return BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(ModesKt.getDrawableMap(Modes.CARSHARINGSTATION, context)));
    }

    @Override
    public String getMarkerSnippet(Context context) {
        // The empty string gives the marker no snippet text.
        return "";
    }

    @Override
    public String getMarkerTitle() {
        // Returns the name as it is, or null when no name is set.
        return this.getName() != null ? this.getName() : null;
    }

    /**
     * @return the operator id
     */
    public String getOperatorid() {
        return operatorid;
    }

    /**
     * @return the stop area list
     */
    public List<StopArea> getStopareas() {
        return stopareas;
    }

    /**
     * @return the vehicles list
     */
    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    /**
     * @param address the address to set
     */
    @Override
    public void setAddress(final String address) {
        super.setAddress(address);
    }

    /**
     * @param id the id to set
     */
    @Override
    public void setId(final String id) {
        this.id = id;
    }

    /**
     * @param _LastUpdate the last update to set
     */
    public void setLastupdate(final String _LastUpdate) {
        this.lastupdate = _LastUpdate;
    }

    /**
     * @param operatorid the operator id to set
     */
    public void setOperatorid(final String operatorid) {
        this.operatorid = operatorid;
    }

    /**
     * @param stopareas the stop area list to set
     */
    public void setStopareas(final List<StopArea> stopareas) {
        this.stopareas = stopareas;
    }

    /**
     * @param vehicles the vehicles list to set
     */
    public void setVehicles(final List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Place writes its part first. The Parcel constructor calls super(in) first so the stream
        // positions line up, and the fields below must be read back in exactly this order.
        super.writeToParcel(dest, flags);
        dest.writeString(operatorid);
        dest.writeString(id);
        dest.writeString(getAddress());
        dest.writeString(lastupdate);
        dest.writeTypedList(stopareas);
        dest.writeTypedList(vehicles);
    }

    /**
     * Leaves the fields at their declared values with both lists empty. Gson uses a no-argument
     * constructor like this one when it is present.
     */
    public CarSharingStation() {
    }

    public CarSharingStation(final Parcel in) {
        super(in);
        operatorid = in.readString();
        id = in.readString();
        // Goes through setAddress, which hands the value on to Place.
        setAddress(in.readString());
        lastupdate = in.readString();
        // The element CREATORs must match the writeTypedList calls in writeToParcel.
        stopareas = in.createTypedArrayList(StopArea.CREATOR);
        vehicles = in.createTypedArrayList(Vehicle.CREATOR);
    }

    public static final Parcelable.Creator<CarSharingStation> CREATOR = new Parcelable.Creator<CarSharingStation>() {
        @Override
        public CarSharingStation createFromParcel(final Parcel in) {
            return new CarSharingStation(in);
        }

        @Override
        public CarSharingStation[] newArray(final int size) {
            return new CarSharingStation[size];
        }
    };
}
