/*
 * Fetches car sharing stations from the instant service and keeps them in one reusable list with
 * the raw response and the timestamp. It also publishes the stations to the shared POI manager.
 * callCars reports empty, error or ready to the per-call callback first and the stored listener
 * second, and only a non-empty result reaches onSuccessCars and changes state. Nothing is written
 * to or read from a cache here. A Parcel carries the list, the raw response and the timestamp in a
 * fixed order.
 */
package com.is.android.domain.network.location.carsharingstation;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.Place;
import com.is.android.Contents;
import com.is.android.data.local.ManagerInterface;
import com.is.android.domain.CarSharingStationsResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Manager of cars
 */
public class CarSharingStationManager implements Parcelable {

    private ArrayList<CarSharingStation> cars;
    private CarSharingStationsResponse rawCars;
    private String lastUpdate;
    private ManagerInterface listener;

    public CarSharingStationManager() {
        cars = new ArrayList<>();
    }

    public void callCars(final Context context, final ManagerInterface callback) {
        Contents.get().getInstantService().getCarSharingStations("").enqueue(new Callback<CarSharingStationsResponse>() {
            @Override
            public void onResponse(final Call<CarSharingStationsResponse> call, final Response<CarSharingStationsResponse> response) {
                final CarSharingStationsResponse carSharingStationsResponse = response.body();
                // An empty or missing list sends onDataEmpty and leaves the list, raw response and
                // timestamp as they were. A non-2xx reply or a null body sends onDataError with
                // the HTTP message.
                if (response.isSuccessful() && carSharingStationsResponse != null) {
                    if (carSharingStationsResponse.getCarsharingstations() == null || carSharingStationsResponse.getCarsharingstations().size() == 0) {
                        if (callback!=null)
                            callback.onDataEmpty();
                        if (listener!=null)
                            listener.onDataEmpty();
                    } else {
                        setRawCars(carSharingStationsResponse);
                        onSuccessCars(carSharingStationsResponse);
                        if (callback!=null)
                            callback.onDataReady();
                        if (listener!=null)
                            listener.onDataReady();
                    }
                } else {
                    if (callback!=null)
                        callback.onDataError(new Exception(response.message()));
                    if (listener!=null)
                        listener.onDataError(new Exception(response.message()));
                }
            }

            @Override
            public void onFailure(final Call<CarSharingStationsResponse> call, final Throwable t) {
                // Network and conversion failures arrive here and are wrapped, so both receivers
                // get an Exception.
                if (callback!=null)
                    callback.onDataError(new Exception(t));
                if (listener!=null)
                    listener.onDataError(new Exception(t));
            }
        });
    }

    /**
     * With a null callback, only the stored listener hears the result.
     */
    public void callCars(final Context context) {
        callCars(context, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CarSharingStation getCarById(final String id) {
        CarSharingStation car = null;
        if (cars != null && id != null) {
            // car == null in the loop condition stops at the first match, so duplicate ids resolve
            // to the earliest entry. A null id gives null.
            for (int i = 0; car == null && i < cars.size(); i++) {
                if (id.equals(cars.get(i).getId())) {
                    car = cars.get(i);
                }
            }
        }
        return car;
    }

    public ArrayList<CarSharingStation> getCars() {
        return cars;
    }

    public CarSharingStationsResponse getRawCars() {
        return rawCars;
    }

    public boolean hasCars() {
        return cars != null && !cars.isEmpty();
    }

    public void onSuccessCars(final CarSharingStationsResponse carSharingStationsResponse) {
        // The cast requires the response to hold an ArrayList at runtime, otherwise it throws
        // ClassCastException. setCars then copies the elements into this manager's own list.
        // rawCars is not set here.
        setCars((ArrayList<CarSharingStation>) carSharingStationsResponse.getCarsharingstations());
        setLastUpdate(carSharingStationsResponse.getTimestamp());
        // Only a non-empty list clears the earlier car entries in the POI manager and adds the new
        // ones, passed as a fresh List<Place> copy.
        if (getCars().size() != 0) {
            Contents.get().getPoiManager().clearSearchCar();
            ArrayList<Place> cars = new ArrayList<>();
            for (CarSharingStation place : getCars()) {
                cars.add(place);
            }
            Contents.get().getPoiManager().add(6, cars);
        }
    }

    public void setCars(final ArrayList<CarSharingStation> cars) {
        // Refills the same instance instead of replacing it, so references taken from getCars stay
        // current. A null argument throws at addAll.
        this.cars.clear();
        this.cars.addAll(cars);
    }

    public void setLastUpdate(final String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setListener(ManagerInterface listener) {
        this.listener = listener;
    }

    public void setRawCars(final CarSharingStationsResponse rawCars) {
        this.rawCars = rawCars;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The order must match the reads in the Parcel constructor. The listener is not parceled.
        dest.writeTypedList(cars);
        dest.writeParcelable(rawCars, 0);
        dest.writeString(lastUpdate);
    }

    public CarSharingStationManager(final Parcel in) {
        cars = in.createTypedArrayList(CarSharingStation.CREATOR);
        rawCars = in.readParcelable(CarSharingStationsResponse.class.getClassLoader());
        lastUpdate = in.readString();
    }

    public static final Parcelable.Creator<CarSharingStationManager> CREATOR = new Parcelable.Creator<CarSharingStationManager>() {
        @Override
        public CarSharingStationManager createFromParcel(final Parcel in) {
            return new CarSharingStationManager(in);
        }

        @Override
        public CarSharingStationManager[] newArray(final int size) {
            return new CarSharingStationManager[size];
        }
    };
}
