/*
 * Reads an e-bike energy object whose "max" and "min" entries are each decoded by the section
 * energy adapter into the maximum and minimum assistance figures. Other keys are skipped, and a
 * JSON null yields null.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryEBikeEnergies;

import java.io.IOException;

public class ItineraryEBikeEnergiesGsonAdapter extends TypeAdapter<ItineraryEBikeEnergies> {

    private static ItineraryEBikeEnergiesGsonAdapter instance;

    private static ItinerarySectionEnergyGsonAdapter itinerarySectionEnergyGsonAdapter = ItinerarySectionEnergyGsonAdapter.getInstance();

    public static ItineraryEBikeEnergiesGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryEBikeEnergiesGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItineraryEBikeEnergies read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        ItineraryEBikeEnergies object = new ItineraryEBikeEnergies();
        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                // The short server keys map to longer field names: "max" fills
                // usingMaximumAssistance and "min" fills usingMinimumAssistance.
                case "max":
                    object.usingMaximumAssistance = itinerarySectionEnergyGsonAdapter.read(in);
                    break;
                case "min":
                    object.usingMinimumAssistance = itinerarySectionEnergyGsonAdapter.read(in);
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
        return object;
    }

    @Override
    public void write(JsonWriter out, ItineraryEBikeEnergies value) throws IOException {
        throw new IOException("Not implemented yet !");
    }
    
}
