/*
 * Loads the airport list from the instant service, keeps it in memory with its timestamp and the
 * raw response, and can restore it from a per-network JSON cache. callAirports fetches
 * asynchronously and passes a usable response to onSuccessAirports. It then writes the raw
 * response to the cache and notifies the per-call callback first and the stored listener second.
 * getFromCache sends cached JSON down the same onSuccessAirports path without a network call. Only
 * the raw response and the timestamp go into a Parcel, so the airport list is not restored from
 * one.
 */
package com.is.android.domain.network.location.airport;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.locations.airport.Airport;
import com.is.android.Contents;
import com.is.android.Parameters;
import com.is.android.data.local.CacheWebService;
import com.is.android.data.local.ManagerInterface;
import com.is.android.domain.AirportResponse;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AirportManager implements Parcelable {
    /**
     * setAirports replaces this list rather than changing it. The Parcel constructor never assigns
     * it, so it stays null after unparceling.
     */
    private List<Airport> airports ;
    private AirportResponse rawAirportResponse;
    private String lastUpdateAirports;
    private ManagerInterface listener;

    public AirportManager() {
        airports = new ArrayList<>();
    }

    public void callAirports(final Context context, final ManagerInterface callback) {
        Contents.get().getInstantService().getAirports().enqueue(new Callback<AirportResponse>() {
            @Override
            public void onResponse(final Call<AirportResponse> call, final Response<AirportResponse> response) {
                final AirportResponse airportResponse = response.body();
                // A non-null but empty airport list still counts as success and reaches
                // onDataReady. A non-2xx reply or a null body sends the HTTP message to
                // onDataError.
                if (response.isSuccessful() && airportResponse != null && airportResponse.getAirports() != null) {
                    setRawAirportResponse(airportResponse);
                    onSuccessAirports(airportResponse);
                    // The response that was just stored is serialized, so the cache holds the data
                    // the manager now shows. The key pairs the current network with the fixed
                    // query name that getFromCache reads.
                    String jsonStringAirport = Tools.getJsonStringFromObject(AirportResponse.class, rawAirportResponse);
                    CacheWebService.addQuery(Parameters.getNetwork(context), "AIRPORTS", jsonStringAirport);
                    if (callback!=null)
                        callback.onDataReady();
                    if (listener!=null)
                        listener.onDataReady();
                } else {
                    if (callback!=null)
                        callback.onDataError(new Exception(response.message()));
                    if (listener!=null)
                        listener.onDataError(new Exception(response.message()));
                }
            }

            @Override
            public void onFailure(Call<AirportResponse> call, Throwable t) {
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

    public List<Airport> getAirports() {
        return airports;
    }

    /**
     * Returns true whenever a non-empty string is cached, whatever the parse yields.
     * rawAirportResponse is left unchanged, so a later parcel carries the raw response from the
     * last network call, if there was one.
     */
    public boolean getFromCache(final int network) {
        String cacheJson = CacheWebService.getQueryResult(network, "AIRPORTS");
        if (cacheJson != null && !cacheJson.isEmpty()) {
            AirportResponse airportResponse = (AirportResponse) Tools.getObjectFromJsonString(AirportResponse.class, cacheJson);
            onSuccessAirports(airportResponse);
            return true;
        }
        return false;
    }

    public Airport getLineById(final String id) {
        Airport line = null;
        if (airports != null && id != null)
            for (int i = 0; line == null && i < airports.size(); i++) {
                if (id.equals(airports.get(i).getId())) {
                    line = airports.get(i);
                }
            }
        return line;
    }

    public boolean hasAirports() {
        return airports != null && !airports.isEmpty();
    }

    public void onSuccessAirports(final AirportResponse airportResponse) {
        if (airportResponse != null && airportResponse.getAirports() != null) {
            setAirports(airportResponse.getAirports());
            setLastUpdateAirport(airportResponse.getTimestamp());
        }
    }

    public void setAirports(final List<Airport> airports) {
        // Copies the list, so later changes to the caller's list do not show here. A null argument
        // makes the ArrayList constructor throw, which the null check in onSuccessAirports avoids.
        this.airports = new ArrayList<>(airports);
    }

    public void setLastUpdateAirport(final String timestamp) {
        lastUpdateAirports = timestamp;
    }

    public void setListener(ManagerInterface listener) {
        this.listener = listener;
    }

    public void setRawAirportResponse(final AirportResponse airportResponse) {
        rawAirportResponse = airportResponse;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order must match the reads in the Parcel constructor. The airport list and the
        // listener are not written.
        dest.writeParcelable(rawAirportResponse, 0);
        dest.writeString(lastUpdateAirports);
    }

    public AirportManager(final Parcel in) {
        rawAirportResponse = in.readParcelable(AirportResponse.class.getClassLoader());
        lastUpdateAirports = in.readString();
    }

    public static final Parcelable.Creator<AirportManager> CREATOR = new Parcelable.Creator<AirportManager>() {
        @Override
        public AirportManager createFromParcel(final Parcel in) {
            return new AirportManager(in);
        }

        @Override
        public AirportManager[] newArray(final int size) {
            return new AirportManager[size];
        }
    };
}
