/*
 * Reads the JSON object for one end of a bike leg into ItineraryBikeStationFromTo: "selected"
 * becomes a long, "near" becomes a long array, and every other key is skipped. A JSON null gives a
 * null result.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItineraryBikeStationFromTo;

import java.io.IOException;

public class ItineraryBikeStationFromToGsonAdapter extends TypeAdapter<ItineraryBikeStationFromTo> {

    private static ItineraryBikeStationFromToGsonAdapter instance;

    public static ItineraryBikeStationFromToGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryBikeStationFromToGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItineraryBikeStationFromTo read(JsonReader in) throws IOException {
        // The null token must be consumed so that the enclosing reader moves past it before null
        // is returned.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        ItineraryBikeStationFromTo object = new ItineraryBikeStationFromTo();
        in.beginObject();
        while (in.hasNext()) {
            // Unknown keys are skipped with skipValue, so extra fields from the server do not
            // break parsing.
            switch (in.nextName()) {
                case "selected":
                    object.selected = GsonTypeAdapterUtils.getLong(in);
                    break;
                case "near":
                    object.near = GsonTypeAdapterUtils.getLongArray(in);
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
        return object;
    }

    @Override
    public void write(JsonWriter out, ItineraryBikeStationFromTo value) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
    
}
