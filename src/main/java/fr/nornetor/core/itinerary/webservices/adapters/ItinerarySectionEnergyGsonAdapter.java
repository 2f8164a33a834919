/*
 * Parses an energy JSON object for an itinerary section into an ItinerarySectionEnergy. battery is
 * read as a double, and calories, assistance and duration as ints, through the shared getDouble
 * and getInt helpers. A JSON null yields null, and unknown keys are skipped.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItinerarySectionEnergy;

import java.io.IOException;

import static fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils.getDouble;
import static fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils.getInt;

public class ItinerarySectionEnergyGsonAdapter extends TypeAdapter<ItinerarySectionEnergy> {

    /**
     * Null until getInstance first creates the shared adapter.
     */
    private static ItinerarySectionEnergyGsonAdapter instance = null;

    /**
     * Lazily creates the single adapter on the first call and returns the same one afterwards.
     */
    public static ItinerarySectionEnergyGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItinerarySectionEnergyGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItinerarySectionEnergy read(JsonReader reader)
            throws IOException {
        // Consumes a JSON null and returns null, leaving the reader past that token.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        ItinerarySectionEnergy itinerarySectionEnergy = new ItinerarySectionEnergy();
        reader.beginObject();
        // Keys may come in any order. A key that is missing leaves that field at its default value
        // in ItinerarySectionEnergy.
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "battery":
                    itinerarySectionEnergy.battery = getDouble(reader);
                    break;
                case "calories":
                    itinerarySectionEnergy.calories = getInt(reader);
                    break;
                case "assistance":
                    itinerarySectionEnergy.assistance = getInt(reader);
                    break;
                case "duration":
                    itinerarySectionEnergy.duration = getInt(reader);
                    break;
                default:
                    // Skipping unknown values keeps the reader aligned on the next name.
                    reader.skipValue();
            }
        }
        reader.endObject();
        return itinerarySectionEnergy;
    }

    @Override
    public void write(JsonWriter writer, ItinerarySectionEnergy value)
            throws IOException {
        throw new IOException("Not implemented yet !");
    }

}
