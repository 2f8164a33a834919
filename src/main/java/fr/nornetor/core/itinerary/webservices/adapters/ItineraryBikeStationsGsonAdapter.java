/*
 * Reads the bike-sharing block of a section: "from" and "to" go through the shared station
 * adapter, and "bikeSharingSystemName" is read as a string. Unknown keys are skipped, and a JSON
 * null yields null.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItineraryBikeStations;
import fr.nornetor.core.utils.Strings;

import java.io.IOException;

public class ItineraryBikeStationsGsonAdapter extends TypeAdapter<ItineraryBikeStations> {

    private static ItineraryBikeStationsGsonAdapter instance;

    /**
     * This single station adapter is fetched when the class loads and is reused for both the
     * "from" and "to" ends.
     */
    private static ItineraryBikeStationFromToGsonAdapter itineraryBikeStationFromToGsonAdapter = ItineraryBikeStationFromToGsonAdapter.getInstance();

    public static ItineraryBikeStationsGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryBikeStationsGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItineraryBikeStations read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        ItineraryBikeStations object = new ItineraryBikeStations();
        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "from":
                    object.from = itineraryBikeStationFromToGsonAdapter.read(in);
                    break;
                case "to":
                    object.to = itineraryBikeStationFromToGsonAdapter.read(in);
                    break;
                case "bikeSharingSystemName":
                    object.bikeSharingSystemName = GsonTypeAdapterUtils.getString(in);
                    // A null or empty name falls back to "vélo en libre service". Because of this,
                    // a present but empty name never reaches callers, but if the key is missing
                    // the field keeps its initial value.
                    object.bikeSharingSystemName = !Strings.isNullOrEmpty(object.bikeSharingSystemName) ? object.bikeSharingSystemName : "vélo en libre service";
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
        return object;
    }

    @Override
    public void write(JsonWriter out, ItineraryBikeStations value) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
    
}
