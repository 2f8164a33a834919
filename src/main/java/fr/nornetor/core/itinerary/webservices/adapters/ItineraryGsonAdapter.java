/*
 * Turns one itinerary JSON object into an Itinerary, handing distances, waypoints and sections to
 * their own list adapters. After the object is closed, a second pass links each section back to
 * its itinerary and merges the sections' bounds into one rectangle for the whole itinerary.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.common.webservices.payloads.DatePayload;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItinerarySection;

import java.io.IOException;

public class ItineraryGsonAdapter extends TypeAdapter<Itinerary> {

    private static ItineraryGsonAdapter instance;

    /**
     * The nested adapters are fetched once when the class loads and are shared by every read.
     */
    private static RoadTypeDistancesGsonAdapter roadTypeDistancesGsonAdapter = RoadTypeDistancesGsonAdapter.getInstance();
    private static WaypointListGsonAdapter waypointListGsonAdapter = WaypointListGsonAdapter.getInstance();
    private static ItinerarySectionListGsonAdapter itinerarySectionListGsonAdapter = ItinerarySectionListGsonAdapter.getInstance();

    public static ItineraryGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryGsonAdapter();
        }
        return instance;
    }

    @Override
    public Itinerary read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        Itinerary object = new Itinerary();
        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "id":
                    object.id = GsonTypeAdapterUtils.getString(in);
                    break;
                case "title":
                    // The server's "title" key is stored in the type field.
                    object.type = GsonTypeAdapterUtils.getString(in);
                    break;
                case "estimatedDatetimeOfDeparture":
                    // Both datetimes come as strings and are turned into dates by DatePayload.
                    object.estimatedDateOfDeparture = DatePayload.toDate(GsonTypeAdapterUtils.getString(in));
                    break;
                case "estimatedDatetimeOfArrival":
                    object.estimatedDateOfArrival = DatePayload.toDate(GsonTypeAdapterUtils.getString(in));
                    break;
                case "duration":
                    object.duration = GsonTypeAdapterUtils.getInt(in);
                    break;
                case "distances":
                    object.distances = roadTypeDistancesGsonAdapter.read(in);
                    break;
                case "waypoints":
                    object.waypoints = waypointListGsonAdapter.read(in);
                    break;
                case "sections":
                    object.sections = itinerarySectionListGsonAdapter.read(in);
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
        // les sections n'avaient pas de champ pour connaître l'itinéraire
        for (ItinerarySection section : object.sections) {
            section.itinerary = object;

            // les bounds de l'itinéraire sont le rectangle qui contient tous les autres
            if (object.bounds == null)
                object.bounds = new Bounds();
            // Bounds are created only inside the loop, so an itinerary with no sections gets no
            // new Bounds here. A section with null bounds is still linked to the itinerary but
            // adds nothing to the rectangle.
            if (section.bounds != null)
                object.bounds.addBounds(section.bounds);
        }

        return object;
    }

    @Override
    public void write(JsonWriter out, Itinerary value) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
    
}
