/*
 * Converts between a JSON array and a list of itinerary sections. Each element goes through the
 * shared ItinerarySectionGsonAdapter in both directions, so this adapter handles only the array
 * brackets and the null case.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItinerarySection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes a JSON array of ItinerarySection with ItinerarySectionGsonAdapter; a JSON null gives a null list.
 */
public class ItinerarySectionListGsonAdapter extends TypeAdapter<List<ItinerarySection>> {

    private static ItinerarySectionListGsonAdapter instance;

    public static ItinerarySectionListGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItinerarySectionListGsonAdapter();
        }
        return instance;
    }

    @Override
    public List<ItinerarySection> read(JsonReader in) throws IOException {
        // skipValue consumes the null token so the reader moves past it. Returning without
        // consuming it would leave the null for the caller's next read.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // An empty JSON array gives an empty list, not null, so only a JSON null yields null.
        List<ItinerarySection> list = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            list.add(ItinerarySectionGsonAdapter.getInstance().read(in));
        }
        in.endArray();
        return list;
    }

    @Override
    public void write(JsonWriter out, List<ItinerarySection> value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        for (ItinerarySection item : value) {
            ItinerarySectionGsonAdapter.getInstance().write(out, item);
        }
        out.endArray();
    }
}
