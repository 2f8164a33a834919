/*
 * Parses a pedestrian details JSON object into ItinerarySectionPedestrianDetails. Distances,
 * instructions and elevations are handed to their own adapters on the same reader. verticalGain
 * and averageSpeed are read as ints, and the "direction" text is stored as summary. Unknown keys
 * are skipped, and a JSON null yields null.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItinerarySectionPedestrianDetails;

import java.io.IOException;

import static fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils.getInt;
import static fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils.getString;

public class ItinerarySectionPedestrianDetailsGsonAdapter extends TypeAdapter<ItinerarySectionPedestrianDetails> {

    /**
     * Null until getInstance first creates the shared adapter.
     */
    private static ItinerarySectionPedestrianDetailsGsonAdapter instance = null;

    /**
     * Child adapters are fetched once when the class loads and reused for each nested value.
     */
    private static RoadTypeDistancesGsonAdapter roadTypeDistancesGsonAdapter = RoadTypeDistancesGsonAdapter
            .getInstance();
    private static ItineraryElevationListGsonAdapter itineraryElevationListGsonAdapter = ItineraryElevationListGsonAdapter
            .getInstance();
    private static ItineraryInstructionListGsonAdapter itineraryInstructionListGsonAdapter = ItineraryInstructionListGsonAdapter
            .getInstance();

    /**
     * Creates the adapter on the first call and returns that same object on every later call.
     */
    public static ItinerarySectionPedestrianDetailsGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItinerarySectionPedestrianDetailsGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItinerarySectionPedestrianDetails read(JsonReader reader)
            throws IOException {
        // Consumes a JSON null and returns null, so the caller's reader stays aligned.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        ItinerarySectionPedestrianDetails itinerarySectionPedestrianDetails = new ItinerarySectionPedestrianDetails();
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys can arrive in any order. Each branch consumes exactly one value before the loop
            // asks for the next name.
            switch (reader.nextName()) {
                case "verticalGain":
                    itinerarySectionPedestrianDetails.verticalGain = getInt(reader);
                    break;
                case "distances":
                    itinerarySectionPedestrianDetails.distances = roadTypeDistancesGsonAdapter
                            .read(reader);
                    break;
                case "instructions":
                    itinerarySectionPedestrianDetails.instructions = itineraryInstructionListGsonAdapter
                            .read(reader);
                    break;
                case "elevations":
                    itinerarySectionPedestrianDetails.elevations = itineraryElevationListGsonAdapter
                            .read(reader);
                    break;
                // The payload key "direction" feeds the summary field.
                case "direction":
                    itinerarySectionPedestrianDetails.summary = getString(reader);
                    break;
                case "averageSpeed":
                    itinerarySectionPedestrianDetails.averageSpeed = getInt(reader);
                    break;
                default:
                    // Bike-only keys such as bikeStations, bikeType or profile are skipped here.
                    reader.skipValue();
            }
        }
        // Must follow the loop so the reader is left just after this object.
        reader.endObject();
        return itinerarySectionPedestrianDetails;
    }

    @Override
    public void write(JsonWriter writer, ItinerarySectionPedestrianDetails value)
            throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
}
