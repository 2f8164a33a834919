/*
 * Fetches bike sharing stations from the instant service, caches them as JSON per network, keeps
 * them in one reusable list and publishes them to the shared POI manager. callBikes and
 * getFromCache both end in onSuccessBikes, which replaces the list and the timestamp. When
 * stations exist, it also clears the POI manager's bike search entries and adds the stations.
 * Results reach the per-call callback first and the stored listener second. A Parcel carries the
 * list, the raw response and the timestamp, written and read in the same order.
 */
package com.is.android.domain.network.location.bikesharingstation;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.is.android.Contents;
import com.is.android.Parameters;
import com.is.android.data.local.CacheWebService;
import com.is.android.data.local.ManagerInterface;
import com.is.android.domain.BikeSharingStationsResponse;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Manager of bikes
 */
public class BikeSharingStationManager implements Parcelable {

    /**
     * Outside parceling this stays one instance for the manager's lifetime. setBikes refills it in
     * place, so a list obtained earlier from getBikes sees the new data.
     */
    private List<BikeSharingStation> bikes;
    private BikeSharingStationsResponse rawBikes;
    private String lastUpdate;
    private ManagerInterface listener;

    public BikeSharingStationManager() {
        bikes = new ArrayList<>();
    }

    /**
     * An empty or missing station list is reported through onDataEmpty and leaves the current list,
     * cache and raw response untouched.
     */
    public void callBikes(final Context context, final ManagerInterface callback) {
        Contents.get().getInstantService().getBikeSharingStations("").enqueue(new Callback<BikeSharingStationsResponse>() {
            @Override
            public void onResponse(final Call<BikeSharingStationsResponse> call, final Response<BikeSharingStationsResponse> response) {
                final BikeSharingStationsResponse bikeSharingStationsResponse = response.body();
                // A non-2xx reply or a null body goes to the error branch with the HTTP message.
                if (response.isSuccessful() && bikeSharingStationsResponse != null) {
                    if (bikeSharingStationsResponse.getBikesharingstations() == null || bikeSharingStationsResponse.getBikesharingstations().isEmpty()) {
                        if (callback!=null)
                            callback.onDataEmpty();
                        if (listener!=null)
                            listener.onDataEmpty();
                    }
                    else
                    {
                        // The response is cached before any in-memory state changes, under the
                        // current network and the fixed query name that getFromCache reads.
                        final String jsonStringBike = Tools.getJsonStringFromObject(BikeSharingStationsResponse.class, bikeSharingStationsResponse);
                        CacheWebService.addQuery(Parameters.getNetwork(context), "BIKE", jsonStringBike);
                        setRawBikes(bikeSharingStationsResponse);
                        onSuccessBikes(bikeSharingStationsResponse);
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
            public void onFailure(final Call<BikeSharingStationsResponse> call, final Throwable t) {
                // Network and conversion failures arrive here and are wrapped, so both receivers
                // get an Exception.
                if (callback!=null)
                    callback.onDataError(new Exception(t));
                if (listener!=null)
                    listener.onDataError(new Exception(t));
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BikeSharingStation getBikeById(final String id) {
        BikeSharingStation bike = null;
        if (bikes != null && id != null)
            for (int i = 0; bike == null && i < bikes.size(); i++) {
                if (id.equals(bikes.get(i).getId())) {
                    bike = bikes.get(i);
                }
            }
        return bike;
    }

    public List<BikeSharingStation> getBikes() {
        return bikes;
    }

    /**
     * Returns true whenever a non-empty string is cached. rawBikes is not set here, so a later
     * parcel carries the raw response from the last network call.
     */
    public boolean getFromCache(final int network) {
        final String cacheJson = CacheWebService.getQueryResult(network, "BIKE");
        if (cacheJson != null && !cacheJson.isEmpty()) {
            final BikeSharingStationsResponse bikesResponse = (BikeSharingStationsResponse) Tools.getObjectFromJsonString(BikeSharingStationsResponse.class, cacheJson);
            onSuccessBikes(bikesResponse);
            return true;
        }
        return false;
    }

    public boolean hasBikes() {
        return bikes != null && !bikes.isEmpty();
    }

    /**
     * Expects a non-null response whose station list is non-null. callBikes only calls it after
     * checking that the list is non-empty.
     */
    private void onSuccessBikes(final BikeSharingStationsResponse bikeSharingStationsResponse) {
        setBikes(bikeSharingStationsResponse.getBikesharingstations());
        setLastUpdate(bikeSharingStationsResponse.getTimestamp());
        // When the list is empty, the POI manager keeps its earlier bike entries, because clearing
        // happens only inside this branch.
        if (!getBikes().isEmpty()) {
            Contents.get().getPoiManager().clearSearchBikes();
            ArrayList<Place> bikes = new ArrayList<>();
            // Each station is copied into a List<Place>, because a List<BikeSharingStation> cannot
            // be passed where a List<Place> is expected. This also hands the POI manager its own
            // list rather than this manager's.
            for (Place place : getBikes()) {
                bikes.add(place);
            }
            Contents.get().getPoiManager().add(3, bikes);
        }
    }

    public void setBikes(final List<BikeSharingStation> bikes) {
        // Clearing first and then adding keeps the same list instance. A null argument throws at
        // addAll.
        this.bikes.clear();
        this.bikes.addAll(bikes);
    }

    private void setLastUpdate(final String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setListener(ManagerInterface listener) {
        this.listener = listener;
    }

    private void setRawBikes(final BikeSharingStationsResponse rawBikes) {
        this.rawBikes = rawBikes;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The order must match the reads in the private Parcel constructor. The listener is not
        // parceled.
        dest.writeTypedList(bikes);
        dest.writeParcelable(rawBikes, 0);
        dest.writeString(lastUpdate);
    }

    /**
     * This constructor is private, so a Parcel can only produce instances through CREATOR.
     */
    private BikeSharingStationManager(final Parcel in) {
        bikes = in.createTypedArrayList(BikeSharingStation.CREATOR);
        rawBikes = in.readParcelable(BikeSharingStationsResponse.class.getClassLoader());
        lastUpdate = in.readString();
    }

    public static final Parcelable.Creator<BikeSharingStationManager> CREATOR = new Parcelable.Creator<BikeSharingStationManager>() {
        @Override
        public BikeSharingStationManager createFromParcel(final Parcel in) {
            return new BikeSharingStationManager(in);
        }

        @Override
        public BikeSharingStationManager[] newArray(final int size) {
            return new BikeSharingStationManager[size];
        }
    };
}
