/*
 * Fetches three kinds of park data for the current network (parks, park-and-rides and ride-sharing
 * parks), keeps each as a list plus its raw response and timestamp, and passes the lists to the
 * POI manager with the numbers 5, 4 and 9. Each call* method enqueues an asynchronous Retrofit
 * request. On success it stores the raw response, rebuilds the list through the matching
 * onSuccess* method, writes the raw response as JSON into CacheWebService under the keys "PARKS",
 * "PARKANDRIDE" or "RSPARKS", and then notifies both the per-call callback and the shared
 * listener. The get*FromCache methods replay a cached JSON string through the same onSuccess*
 * path. The whole state is Parcelable, so writeToParcel and the parcel constructor must keep the
 * same field order.
 */
package com.is.android.domain.network.location.parks;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.calberio.instantbase.model.ridesharing.RideSharingPark;
import com.is.android.Contents;
import com.is.android.data.local.CacheWebService;
import com.is.android.data.local.ManagerInterface;
import com.is.android.domain.ParkAndRidesResponse;
import com.is.android.domain.ParksResponse;
import com.is.android.domain.ridesharing.RideSharingParks;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one list, one raw response and one timestamp for each of the three park kinds; the three
 * kinds never share state.
 */
public class ParkManager implements Parcelable {
    /**
     * Never null after the public constructor; setParks also recreates it if it is null.
     */
    private ArrayList<Park> parks;
    /**
     * setParksAndRide clears and refills this list in place, so it must be non-null; the public
     * constructor ensures this.
     */
    private ArrayList<ParkAndRide> parkandrides;
    private ArrayList<RideSharingPark> ridesharingparks;

    /**
     * Raw responses are set only by the network calls, not by cache replay, and are what gets
     * serialised into the cache.
     */
    private ParksResponse rawParks;
    private ParkAndRidesResponse rawParkAndRide;
    private RideSharingParks rawRideSharingParks;

    /**
     * Shared receiver notified on every request outcome, alongside the optional per-call callback
     * passed to each call* method.
     */
    private ManagerInterface listener;

    /**
     * Timestamps come from each response's getTimestamp; clear() resets them to empty strings.
     */
    private String lastUpdatePark;
    private String lastUpdateParkAndRide;
    private String lastUpdateRideSharingPark;

    /**
     * Asks the v3 service for the current network's park-and-rides; the callback may be null.
     */
    public void callParkAndRide(final ManagerInterface callback) {
        Contents.get().getInstantServicev3()
                .getParkAndRides(Contents.get().getNetwork().getId())
                .enqueue(new Callback<ParkAndRidesResponse>() {
                    @Override
                    public void onResponse(Call<ParkAndRidesResponse> call, Response<ParkAndRidesResponse> response) {
                        ParkAndRidesResponse parkAndRidesResponse = response.body();
                        if (response.isSuccessful() && parkAndRidesResponse != null) {
                            // Only a non-null but empty list counts as "empty", and it leaves the
                            // previous data untouched. A null list falls into the success branch,
                            // where onSuccessParkAndRide keeps the old list but the raw response
                            // is still replaced and cached.
                            if (parkAndRidesResponse.getParkandrides() != null && parkAndRidesResponse.getParkandrides().isEmpty()) {
                                if (callback != null)
                                    callback.onDataEmpty();
                                if (listener != null) listener.onDataEmpty();
                            } else {
                                setRawParkAndRide(parkAndRidesResponse);
                                onSuccessParkAndRide(parkAndRidesResponse);
                                // Serialises the raw field just set on the line above, so the
                                // cache holds the full response rather than only the list.
                                final String data = Tools.getJsonStringFromObject(ParkAndRidesResponse.class, rawParkAndRide);
                                CacheWebService.addQuery(Contents.get().getNetwork().getId(), "PARKANDRIDE", data);
                                // Here the listener is notified before the callback; callParks and
                                // callRideSharingParks notify the callback first.
                                if (listener != null) listener.onDataReady();
                                if (callback != null) callback.onDataReady();
                            }
                        } else {
                            // Reached for a non-2xx status or a null body; the HTTP message
                            // becomes the error text.
                            onRequestFailed(callback, new Exception(response.message()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ParkAndRidesResponse> call, Throwable t) {
                        onRequestFailed(callback, t);
                    }
                });
    }

    /**
     * Same flow as callParkAndRide for plain parks, cached under "PARKS".
     */
    public void callParks(final ManagerInterface callback) {
        Contents.get().getInstantServicev3()
                .getParks(Contents.get().getNetwork().getId())
                .enqueue(new Callback<ParksResponse>() {
                    @Override
                    public void onResponse(Call<ParksResponse> call, Response<ParksResponse> response) {
                        ParksResponse parksResponse = response.body();
                        if (response.isSuccessful() && parksResponse != null) {
                            if (parksResponse.getParks() != null && parksResponse.getParks().isEmpty()) {
                                if (callback != null)
                                    callback.onDataEmpty();
                                if (listener != null) listener.onDataEmpty();
                            } else {
                                setRawParks(parksResponse);
                                onSuccessParks(parksResponse);
                                final String data = Tools.getJsonStringFromObject(ParksResponse.class, rawParks);
                                CacheWebService.addQuery(Contents.get().getNetwork().getId(), "PARKS", data);
                                if (callback != null) callback.onDataReady();
                                if (listener != null) listener.onDataReady();
                            }
                        } else {
                            onRequestFailed(callback, new Exception(response.message()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ParksResponse> call, Throwable t) {
                        onRequestFailed(callback, t);
                    }
                });
    }

    /**
     * Uses the non-v3 service and sends no network id. The result is still cached under the
     * current network id, so getRideSharingParkFromCache must be given that same id.
     */
    public void callRideSharingParks(final ManagerInterface callback) {
        Contents.get().getInstantService()
                .getRideSharingParks()
                .enqueue(new Callback<RideSharingParks>() {
                    @Override
                    public void onResponse(Call<RideSharingParks> call, Response<RideSharingParks> response) {
                        RideSharingParks rideSharingParks = response.body();
                        if (response.isSuccessful() && rideSharingParks != null) {
                            if (rideSharingParks.getParks() != null && rideSharingParks.getParks().isEmpty()) {
                                if (callback != null)
                                    callback.onDataEmpty();
                                if (listener != null) listener.onDataEmpty();
                            } else {
                                setRawRideSharingParks(rideSharingParks);
                                onSuccessRideSharingParks(rideSharingParks);
                                final String data = Tools.getJsonStringFromObject(RideSharingParks.class, rawRideSharingParks);
                                CacheWebService.addQuery(Contents.get().getNetwork().getId(), "RSPARKS", data);
                                if (callback != null) callback.onDataReady();
                                if (listener != null) listener.onDataReady();
                            }
                        } else {
                            onRequestFailed(callback, new Exception(response.message()));
                        }
                    }

                    @Override
                    public void onFailure(Call<RideSharingParks> call, Throwable t) {
                        onRequestFailed(callback, t);
                    }
                });
    }

    /**
     * Empties the lists in place, keeping the same list objects. The raw responses, the listener
     * and the POI manager entries stay as they are.
     */
    public void clear() {
        if (!(parkandrides == null || parkandrides.isEmpty()))
            parkandrides.clear();
        if (!(parks == null || parks.isEmpty()))
            parks.clear();
        if (!(ridesharingparks == null || ridesharingparks.isEmpty()))
            ridesharingparks.clear();
        lastUpdatePark = "";
        lastUpdateParkAndRide = "";
        lastUpdateRideSharingPark = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLastUpdatePark() {
        return lastUpdatePark;
    }

    public String getLastUpdateParkAndRide() {
        return lastUpdateParkAndRide;
    }

    public String getLastUpdateRideSharingPark() {
        return lastUpdateRideSharingPark;
    }

    /**
     * Returns the live internal list, not a copy, so changes by callers affect this manager.
     */
    public List<ParkAndRide> getParkAndRide() {
        return parkandrides;
    }

    /**
     * Returns true whenever a non-empty cache entry exists for the given network. The parsed
     * response goes through onSuccessParks, which ignores null, and rawParks is not restored.
     */
    public boolean getParkFromCache(final int network) {
        final String perk = CacheWebService.getQueryResult(network, "PARKS");
        if (!(perk == null || perk.isEmpty())) {
            onSuccessParks((ParksResponse) Tools.getObjectFromJsonString(ParksResponse.class, perk));
            return true;
        }
        return false;
    }

    public List<Park> getParks() {
        return parks;
    }

    /**
     * Cache counterpart of callParkAndRide; rawParkAndRide is not restored.
     */
    public boolean getPrFromCache(final int network) {
        final String pr = CacheWebService.getQueryResult(network, "PARKANDRIDE");
        if (!(pr == null || pr.isEmpty())) {
            onSuccessParkAndRide((ParkAndRidesResponse) Tools.getObjectFromJsonString(ParkAndRidesResponse.class, pr));
            return true;
        }
        return false;
    }

    public ParkAndRidesResponse getRawParkAndRide() {
        return rawParkAndRide;
    }

    public ParksResponse getRawParks() {
        return rawParks;
    }

    public RideSharingParks getRawRideSharingParks() {
        return rawRideSharingParks;
    }

    /**
     * Cache counterpart of callRideSharingParks, reading the "RSPARKS" entry for the given
     * network.
     */
    public boolean getRideSharingParkFromCache(final int network) {
        final String rsp = CacheWebService.getQueryResult(network, "RSPARKS");
        if (!(rsp == null || rsp.isEmpty())) {
            onSuccessRideSharingParks((RideSharingParks) Tools.getObjectFromJsonString(RideSharingParks.class, rsp));
            return true;
        }
        return false;
    }

    public List<RideSharingPark> getRideSharingParks() {
        return ridesharingparks;
    }

    /**
     * Null-checks because a list read back from a Parcel can be null if a null list was written.
     */
    public boolean hasParks() {
        return !(this.parks == null || this.parks.isEmpty());
    }

    public boolean hasParksAndRide() {
        return !(this.parkandrides == null || this.parkandrides.isEmpty());
    }

    public boolean hasRideSharingParks() {
        return !(this.ridesharingparks == null || this.ridesharingparks.isEmpty());
    }

    /**
     * Wraps t in a separate new Exception for each receiver, so the callback and the listener each
     * get their own object with t as its cause.
     */
    private void onRequestFailed(final ManagerInterface callback, Throwable t) {
        if (callback != null)
            callback.onDataError(new Exception(t));
        if (listener != null) listener.onDataError(new Exception(t));
    }

    /**
     * Null input does nothing. A null list keeps the previous list and timestamp, but whatever
     * list is held is still re-sent to the POI manager if it is non-empty.
     */
    private void onSuccessParkAndRide(final ParkAndRidesResponse parksAndRide) {
        if (parksAndRide != null) {
            if (parksAndRide.getParkandrides() != null) {
                setParksAndRide(parksAndRide.getParkandrides());
                setLastUpdateParkAndRide(parksAndRide.getTimestamp());
            }
            if (!getParkAndRide().isEmpty()) {
                // Clears the POI manager's park-and-ride entries before adding, so each refresh
                // replaces them.
                Contents.get().getPoiManager().clearSearchParkAndRide();
                // Copying into an ArrayList<Place> is needed because generic lists are invariant,
                // even though each ParkAndRide is added as a Place.
                ArrayList<Place> places = new ArrayList<>();
                places.addAll(getParkAndRide());
                Contents.get().getPoiManager().add(4, places);
            }
        }
    }

    /**
     * Mirrors onSuccessParkAndRide for parks. It goes through the public setParks, which also
     * copes with a null field.
     */
    private void onSuccessParks(final ParksResponse parksResponse) {
        if (parksResponse != null) {
            if (parksResponse.getParks() != null) {
                setParks(parksResponse.getParks());
                setLastUpdatePark(parksResponse.getTimestamp());
            }
            if (!getParks().isEmpty()) {
                Contents.get().getPoiManager().clearSearchParks();
                ArrayList<Place> places = new ArrayList<>();
                places.addAll(getParks());
                Contents.get().getPoiManager().add(5, places);
            }
        }
    }

    /**
     * Mirrors the other onSuccess methods, but clears entries by number with clear(9) and then
     * re-adds them under the same number.
     */
    private void onSuccessRideSharingParks(final RideSharingParks rideSharingParks) {
        if (rideSharingParks != null) {
            if (rideSharingParks.getParks() != null) {
                setRideSharingParks(rideSharingParks.getParks());
                setLastUpdateRideSharingPark(rideSharingParks.getTimestamp());
            }
            if (!getRideSharingParks().isEmpty()) {
                Contents.get().getPoiManager().clear(9);
                ArrayList<Place> places = new ArrayList<>();
                places.addAll(getRideSharingParks());
                Contents.get().getPoiManager().add(9, places);
            }
        }
    }

    private void setLastUpdatePark(final String lastUpdatePark) {
        this.lastUpdatePark = lastUpdatePark;
    }

    private void setLastUpdateParkAndRide(final String lastUpdateParkAndRide) {
        this.lastUpdateParkAndRide = lastUpdateParkAndRide;
    }

    private void setLastUpdateRideSharingPark(final String lastUpdateRideSharingPark) {
        this.lastUpdateRideSharingPark = lastUpdateRideSharingPark;
    }

    public void setListener(final ManagerInterface managerInterface) {
        this.listener = managerInterface;
    }

    /**
     * Copies the input into the existing list rather than keeping the caller's list. For example,
     * setParks(null) leaves parks as an empty list, and a list of three parks leaves exactly those
     * three.
     */
    public void setParks(final List<Park> parksAndRide) {
        if (this.parks != null) {
            this.parks.clear();
        } else {
            this.parks = new ArrayList();
        }
        if (!(parksAndRide == null || parksAndRide.isEmpty())) {
            this.parks.addAll(parksAndRide);
        }
    }

    /**
     * Precondition: both the field and the argument are non-null; the only caller checks the
     * argument first.
     */
    private void setParksAndRide(final List<ParkAndRide> parks) {
        this.parkandrides.clear();
        this.parkandrides.addAll(parks);
    }

    private void setRawParkAndRide(final ParkAndRidesResponse rawParkAndRide) {
        this.rawParkAndRide = rawParkAndRide;
    }

    private void setRawParks(final ParksResponse rawParks) {
        this.rawParks = rawParks;
    }

    private void setRawRideSharingParks(final RideSharingParks rawRideSharingParks) {
        this.rawRideSharingParks = rawRideSharingParks;
    }

    /**
     * Same in-place refill and non-null precondition as setParksAndRide.
     */
    private void setRideSharingParks(final List<RideSharingPark> parks) {
        this.ridesharingparks.clear();
        this.ridesharingparks.addAll(parks);
    }

    /**
     * Writes three lists, then three raw responses, then three timestamps; the parcel constructor
     * reads them back in exactly this order.
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeTypedList(this.parks);
        parcel.writeTypedList(this.parkandrides);
        parcel.writeTypedList(this.ridesharingparks);

        parcel.writeParcelable(rawParks, 0);
        parcel.writeParcelable(rawParkAndRide, 0);
        parcel.writeParcelable(rawRideSharingParks, 0);

        parcel.writeString(this.lastUpdatePark);
        parcel.writeString(this.lastUpdateParkAndRide);
        parcel.writeString(this.lastUpdateRideSharingPark);
    }

    /**
     * Starts with empty, non-null lists, which the in-place setters rely on.
     */
    public ParkManager() {
        this.parks = new ArrayList();
        this.parkandrides = new ArrayList();
        this.ridesharingparks = new ArrayList();
    }

    /**
     * Read order must match writeToParcel; any list written as null comes back as null here.
     */
    private ParkManager(final Parcel parcel) {
        this.parks = parcel.createTypedArrayList(Park.CREATOR);
        this.parkandrides = parcel.createTypedArrayList(ParkAndRide.CREATOR);
        this.ridesharingparks = parcel.createTypedArrayList(RideSharingPark.CREATOR);

        this.rawParks = parcel.readParcelable(ParksResponse.class.getClassLoader());
        this.rawParkAndRide = parcel.readParcelable(ParkAndRidesResponse.class.getClassLoader());
        this.rawRideSharingParks = parcel.readParcelable(Park.class.getClassLoader());

        this.lastUpdatePark = parcel.readString();
        this.lastUpdateParkAndRide = parcel.readString();
        this.lastUpdateRideSharingPark = parcel.readString();
    }

    /**
     * Linear search that returns the first park-and-ride whose id equals the argument, or null if
     * none matches or the list is empty. Each stored item must have a non-null id, because equals
     * is called on it.
     */
    public ParkAndRide getParkAndRide(final String id) {
        for (final ParkAndRide parkAndRide : this.parkandrides) {
            if (parkAndRide.getId().equals(id)) {
                return parkAndRide;
            }
        }
        return null;

    }

    /**
     * Android uses this to rebuild a ParkManager from a Parcel through the private constructor.
     */
    public static final Parcelable.Creator<ParkManager> CREATOR = new Parcelable.Creator<ParkManager>() {
        public ParkManager createFromParcel(final Parcel parcel) {
            return new ParkManager(parcel);
        }

        public ParkManager[] newArray(final int i) {
            return new ParkManager[i];
        }
    };

}
