/*
 * Parses one JSON object of bike details for an itinerary section into an
 * ItinerarySectionBikeDetails, streaming through Gson's JsonReader. Scalar keys are read with the
 * shared getInt and getString helpers. The nested distances, bike stations, instructions and
 * elevations are each passed to their own adapter, which consumes that value from the same reader.
 * Keys not listed are skipped, so keys may arrive in any order and extra ones do no harm.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItinerarySectionBikeDetails;
import fr.nornetor.core.itinerary.webservices.utils.ItineraryBikeTypePayloadUtils;

import java.io.IOException;

import static fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils.getInt;
import static fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils.getString;

public class ItinerarySectionBikeDetailsGsonAdapter extends TypeAdapter<ItinerarySectionBikeDetails> {

    /**
     * Created lazily by getInstance and null until the first call.
     */
    private static ItinerarySectionBikeDetailsGsonAdapter instance = null;

    /**
     * The child adapters are fetched once, when this class loads, and reused for every nested
     * value that read parses.
     */
    private static RoadTypeDistancesGsonAdapter roadTypeDistancesGsonAdapter = RoadTypeDistancesGsonAdapter
            .getInstance();
    private static ItineraryBikeStationsGsonAdapter itineraryBikeStationsGsonAdapter = ItineraryBikeStationsGsonAdapter
            .getInstance();
    private static ItineraryElevationListGsonAdapter itineraryElevationListGsonAdapter = ItineraryElevationListGsonAdapter
            .getInstance();
    private static ItineraryInstructionListGsonAdapter itineraryInstructionListGsonAdapter = ItineraryInstructionListGsonAdapter
            .getInstance();

    /**
     * Returns one shared adapter. The first call creates it, and every later call returns that
     * same object.
     */
    public static ItinerarySectionBikeDetailsGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItinerarySectionBikeDetailsGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItinerarySectionBikeDetails read(JsonReader reader)
            throws IOException {
        // A JSON null where the object should be gives a null result. The null token is still
        // consumed, so the caller's reader moves past it.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Fields whose keys are absent from the payload keep whatever defaults
        // ItinerarySectionBikeDetails gives them.
        ItinerarySectionBikeDetails itinerarySectionBikeDetails = new ItinerarySectionBikeDetails();
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys must match exactly. Each branch must consume exactly one value, or the next
            // nextName call would find a value instead of a name.
            switch (reader.nextName()) {
                case "verticalGain":
                    itinerarySectionBikeDetails.verticalGain = getInt(reader);
                    break;
                case "distances":
                    itinerarySectionBikeDetails.distances = roadTypeDistancesGsonAdapter
                            .read(reader);
                    break;
                case "bikeStations":
                    itinerarySectionBikeDetails.bikeStations = itineraryBikeStationsGsonAdapter
                            .read(reader);
                    break;
                case "instructions":
                    itinerarySectionBikeDetails.instructions = itineraryInstructionListGsonAdapter
                            .read(reader);
                    break;
                case "elevations":
                    itinerarySectionBikeDetails.elevations = itineraryElevationListGsonAdapter
                            .read(reader);
                    break;
                case "averageSpeed":
                    itinerarySectionBikeDetails.averageSpeed = getInt(reader);
                    break;
                case "direction":
                    // The payload key is "direction", but its text is stored in summary.
                    itinerarySectionBikeDetails.summary = getString(reader);
                    break;
                case "bikeType":
                    // The raw bikeType string is turned into a typed value by
                    // ItineraryBikeTypePayloadUtils.fromPayload before it is stored.
                    itinerarySectionBikeDetails.bikeType = ItineraryBikeTypePayloadUtils.fromPayload(getString(reader));
                    break;
                case "profile":
                    itinerarySectionBikeDetails.bikeProfile = getString(reader);
                    break;
                default:
                    // Unknown keys are skipped whatever their value type, including nested objects
                    // and arrays, so extra payload fields do not break parsing.
                    reader.skipValue();
            }
        }
        // Must follow the loop, so the caller's reader ends up on the token after this object.
        reader.endObject();
        return itinerarySectionBikeDetails;
    }

    @Override
    public void write(JsonWriter writer, ItinerarySectionBikeDetails value)
            throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
}
