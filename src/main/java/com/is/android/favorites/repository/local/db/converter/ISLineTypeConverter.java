/*
 * Turns an ISLine into a JSON string and back through one shared Gson instance, so a line can be
 * stored as text.
 */
package com.is.android.favorites.repository.local.db.converter;

import com.google.gson.Gson;
import com.is.android.favorites.domain.ISLine;

public class ISLineTypeConverter {

    private static Gson gsonConverter = new Gson();

    public static ISLine toISLine(String line) {
        return gsonConverter.fromJson(line, ISLine.class);
    }

    public static String toJsonISLine(ISLine line) {
        return gsonConverter.toJson(line);
    }

    /**
     * The private constructor leaves only the static methods as a way to use the class.
     */
    private ISLineTypeConverter() {

    }
}
