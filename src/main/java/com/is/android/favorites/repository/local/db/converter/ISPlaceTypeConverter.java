/*
 * Turns an ISPlace into a JSON string and back through one shared Gson instance; Gson gives null
 * when fromJson is handed null.
 */
package com.is.android.favorites.repository.local.db.converter;

import com.google.gson.Gson;
import com.is.android.favorites.domain.ISPlace;

public class ISPlaceTypeConverter {

    private static Gson gsonConverter = new Gson();

    public static ISPlace toISPlace(String place) {
        return gsonConverter.fromJson(place, ISPlace.class);
    }

    public static String toJsonISPlace(ISPlace place) {
        return gsonConverter.toJson(place);
    }

    /**
     * The private constructor leaves only the static methods as a way to use the class.
     */
    private ISPlaceTypeConverter() {

    }
}
