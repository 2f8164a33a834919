/*
 * Writes a request's navigation settings as a JSON object. The single shared adapter comes from
 * getInstance.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryRequestNavigationDetails;

import java.io.IOException;

/**
 * Writes the navigation settings of a request; a null value is written as JSON null.
 */
public class ItineraryRequestNavigationDetailsGsonAdapter extends TypeAdapter<ItineraryRequestNavigationDetails> {

    private static ItineraryRequestNavigationDetailsGsonAdapter instance;

    /**
     * Creates the adapter on the first call and returns that same instance on each later call.
     */
    public static ItineraryRequestNavigationDetailsGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryRequestNavigationDetailsGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItineraryRequestNavigationDetails read(JsonReader in) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }

    @Override
    public void write(JsonWriter out, ItineraryRequestNavigationDetails value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // Only transportMode is written, so the object always has exactly one field, e.g.
        // {"transportMode": ...}.
        out.beginObject();
        out.name("transportMode").value(value.transportMode);
        out.endObject();
    }
}
