/*
 * Parses a road-type distances JSON object into a RoadTypeDistances whose total, recommendedRoads,
 * normalRoads and discouragedRoads are read as ints, in any key order. A JSON null yields null.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.RoadTypeDistances;

import java.io.IOException;

import static fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils.getInt;

public class RoadTypeDistancesGsonAdapter extends TypeAdapter<RoadTypeDistances> {

    /**
     * Null until getInstance first creates the shared adapter.
     */
    private static RoadTypeDistancesGsonAdapter instance = null;

    /**
     * Lazily creates the single adapter and returns the same one afterwards.
     */
    public static RoadTypeDistancesGsonAdapter getInstance() {
        if (instance == null) {
            instance = new RoadTypeDistancesGsonAdapter();
        }
        return instance;
    }

    @Override
    public RoadTypeDistances read(JsonReader reader) throws IOException {
        // Consumes a JSON null and returns null.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        RoadTypeDistances roadTypeDistances = new RoadTypeDistances();
        reader.beginObject();
        while (reader.hasNext()) {
            // A missing key leaves that distance at its default in RoadTypeDistances. Nothing here
            // checks that the three road kinds add up to total.
            switch (reader.nextName()) {
                case "total":
                    roadTypeDistances.total = getInt(reader);
                    break;
                case "recommendedRoads":
                    roadTypeDistances.recommendedRoads = getInt(reader);
                    break;
                case "normalRoads":
                    roadTypeDistances.normalRoads = getInt(reader);
                    break;
                case "discouragedRoads":
                    roadTypeDistances.discouragedRoads = getInt(reader);
                    break;
                default:
                    // Unknown keys are skipped so the reader stays aligned.
                    reader.skipValue();
            }
        }
        reader.endObject();
        return roadTypeDistances;
    }

    @Override
    public void write(JsonWriter writer, RoadTypeDistances value)
            throws IOException {
        throw new IOException("Not implemented yet !");
    }


}
