/*
 * Turns an ISJourney into a JSON string and back through one shared Gson instance.
 */
package com.is.android.favorites.repository.local.db.converter;

import com.google.gson.Gson;
import com.is.android.favorites.domain.ISJourney;

public class ISSearchTypeConverter {

    private static Gson gsonConverter = new Gson();

    public static ISJourney toISJourney(String journey) {
        return gsonConverter.fromJson(journey, ISJourney.class);
    }

    /**
     * Gson writes a null journey as the text "null".
     */
    public static String toJsonISJourney(ISJourney journey) {
        return gsonConverter.toJson(journey);
    }

    private ISSearchTypeConverter() {

    }
}
