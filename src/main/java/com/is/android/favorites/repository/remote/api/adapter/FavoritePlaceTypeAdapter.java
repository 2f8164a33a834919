/*
 * Reads a favorite place JSON object into a FavoritePlace wrapper and the ISPlace attached as its
 * data, and writes back only that ISPlace through Gson. The loop follows the same name-then-value
 * pattern as the line adapter: favoriteId, order, picto and canBeDeleted go to the wrapper, type
 * goes to both, and the other handled names fill the place and its address. Nested objects come
 * from adapters of the Gson instance passed in, the address adapter fetched once in the
 * constructor and the rest on demand.
 */
package com.is.android.favorites.repository.remote.api.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.is.android.favorites.domain.ISAddress;
import com.is.android.favorites.domain.ISCompanyPlace;
import com.is.android.favorites.domain.ISPark;
import com.is.android.favorites.domain.ISParkAndRide;
import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.domain.ISRideSharingPark;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;

import java.io.IOException;

public class FavoritePlaceTypeAdapter extends TypeAdapter<FavoritePlace> {
    private final Gson gson;
    private TypeAdapter<ISAddress> addressTypeAdapter;

    public FavoritePlaceTypeAdapter(Gson gson) {
        super();
        this.gson = gson;
        addressTypeAdapter = gson.getAdapter(new TypeToken<ISAddress>(){});
    }

    @Override
    public void write(JsonWriter out, FavoritePlace value) throws IOException {
        // Declared as ISPlace so Gson uses its ISPlace adapter; fields set only on the wrapper,
        // such as picto and canBeDeleted, are not part of the output.
        gson.toJson(value.getData(), ISPlace.class, out);
    }

    @Override
    public FavoritePlace read(JsonReader in) throws IOException {
        FavoritePlace favoritePlace = new FavoritePlace();
        ISPlace place = new ISPlace();
        // A blank address is attached up front so a label has somewhere to go. For
        // {"label":"Home","address":{...}} the read address then replaces it, dropping the name
        // from the place while the favorite's label stays Home.
        ISAddress address = new ISAddress();
        place.setAddress(address);
        String s = null;
        in.beginObject();
        while (in.hasNext()) {
            if (in.peek().equals(JsonToken.NAME))
                s = in.nextName();
            else
                in.skipValue();
            if ("id".equals(s)) {
                in.peek();
                place.setId(in.nextString());
            }
            if ("lat".equals(s)) {
                in.peek();
                // nextDouble also accepts a quoted number; a coordinate given as a non-numeric
                // string throws.
                place.setLat(in.nextDouble());
            }
            if ("lon".equals(s)) {
                in.peek();
                place.setLon(in.nextDouble());
            }
            if ("label".equals(s)) {
                in.peek();
                address.setName(in.nextString());
                // The label is read from the address it was just stored in, which a server
                // "address" read earlier has already replaced in the place.
                favoritePlace.setLabel(address.getName());
            }
            if ("favoriteId".equals(s)) {
                in.peek();
                favoritePlace.setFavoriteId(in.nextString());
            }
            if ("type".equals(s)) {
                in.peek();
                // An unknown type is read as UNKNOWN, and an unknown picto as STAR as the database
                // reads it, instead of failing the whole read.
                try {
                    place.setType(ISPlace.Type.valueOf(in.nextString()));
                } catch (IllegalArgumentException e) {
                    place.setType(ISPlace.Type.UNKNOWN);
                }
                // The wrapper mirrors the place type after the fallback, so both hold UNKNOWN for
                // an unrecognized name.
                favoritePlace.setType(place.getType());
            }
            if ("order".equals(s)) {
                in.peek();
                favoritePlace.setOrder(in.nextInt());
            }
            if ("picto".equals(s)) {
                in.peek();
                try {
                    favoritePlace.setPicto(FavoritePlace.Icon.valueOf(in.nextString()));
                } catch (IllegalArgumentException e) {
                    favoritePlace.setPicto(FavoritePlace.Icon.STAR);
                }
            }
            if ("address".equals(s)) {
                in.peek();
                place.setAddress(addressTypeAdapter.read(in));
            }
            if ("stopArea".equals(s)) {
                in.peek();
                // The adapters for stopArea, park, parkAndRide, rideSharingPark and companyPlace
                // are fetched from Gson each time their field appears.
                TypeAdapter<ISStopArea> stopAreaTypeAdapter = gson.getAdapter(new TypeToken<ISStopArea>(){});
                place.setStopArea(stopAreaTypeAdapter.read(in));
            }
            if ("park".equals(s)) {
                in.peek();
                TypeAdapter<ISPark> parkTypeAdapter = gson.getAdapter(new TypeToken<ISPark>(){});
                place.setPark(parkTypeAdapter.read(in));
            }
            if ("parkAndRide".equals(s)) {
                in.peek();
                TypeAdapter<ISParkAndRide> parkAnRideTypeAdapter = gson.getAdapter(new TypeToken<ISParkAndRide>(){});
                place.setParkAndRide(parkAnRideTypeAdapter.read(in));
            }
            if ("rideSharingPark".equals(s)) {
                in.peek();
                TypeAdapter<ISRideSharingPark> rideSharingTypeAdapter = gson.getAdapter(new TypeToken<ISRideSharingPark>(){});
                place.setRideSharingPark(rideSharingTypeAdapter.read(in));
            }
            if ("companyPlace".equals(s)) {
                in.peek();
                TypeAdapter<ISCompanyPlace> companyPlaceTypeAdapter = gson.getAdapter(new TypeToken<ISCompanyPlace>(){});
                place.setCompanyPlace(companyPlaceTypeAdapter.read(in));
            }
            if ("canBeDeleted".equals(s)) {
                in.peek();
                favoritePlace.setCanBeDeleted(in.nextBoolean());
            }
        }
        // The place is attached only after the loop ends, so the wrapper has no data until every
        // name has been read.
        favoritePlace.setData(place);
        in.endObject();
        return favoritePlace;
    }
}
