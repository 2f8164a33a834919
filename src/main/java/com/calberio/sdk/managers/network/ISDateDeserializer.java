package com.calberio.sdk.managers.network;

import android.app.Application;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.calberio.log.Timber;
import com.calberio.sdk.tools.ISApplication;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Désérialiseur Gson pour les dates : essaie chaque format supporté dans l'ordre jusqu'au premier
 * succès.
 *
 * Chaque échec de parsing est journalisé en debug. Si aucun format ne convient, une
 * [JsonParseException] est journalisée puis levée.
 */
public class ISDateDeserializer implements JsonDeserializer<Date> {
    private Application application;
    private String[] supportedDateFormats;

    public ISDateDeserializer(Application application, String[] supportedDateFormats) {
        this.application = application;
        this.supportedDateFormats = supportedDateFormats;
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Formats are tried in array order and the first that parses wins, so a looser format
        // placed early can shadow a stricter one.
        for (String dateFormat : supportedDateFormats) {
            try {
                // A new formatter is built per attempt with the application's current locale, so
                // no formatter instance is shared between calls.
                return new SimpleDateFormat(dateFormat, ISApplication.getCurrentLocale(application)).parse(json.getAsString());
            } catch (ParseException pe) {
                // A failed attempt is logged at debug level only, and the loop moves to the next
                // format.
                Timber.d(pe);
            }
        }
        // This is reached when every format fails or when the format list is empty. The exception
        // is logged at warn level and then thrown.
        JsonParseException e = new JsonParseException("Unparseable date: \"" + json.getAsString() + "\". Supported formats: " + Arrays.toString(supportedDateFormats));
        Timber.w(e);
        throw e;
    }
}
