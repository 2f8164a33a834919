/*
 * Writes an ItineraryRequest as a JSON object with the arrival and departure datetimes as strings
 * from DatePayload, the waypoints and transport modes as arrays, and the bike and navigation
 * details through their own adapters. The keys are always written in the same order.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.DateGsonAdapter;
import fr.nornetor.core.common.webservices.payloads.DatePayload;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.ItineraryRequest;

import java.io.IOException;
import java.util.List;

public class ItineraryRequestGsonAdapter extends TypeAdapter<ItineraryRequest> {

    private static ItineraryRequestGsonAdapter instance;

    private static DateGsonAdapter dateGsonAdapter = DateGsonAdapter.getInstance();
    private static WaypointGsonAdapter waypointGsonAdapter = WaypointGsonAdapter.getInstance();
    private static ItineraryRequestBikeDetailsGsonAdapter itineraryRequestBikeDetailsGsonAdapter = ItineraryRequestBikeDetailsGsonAdapter.getInstance();
    private static ItineraryRequestNavigationDetailsGsonAdapter itineraryRequestNavigationDetailsGsonAdapter = ItineraryRequestNavigationDetailsGsonAdapter.getInstance();

    public static ItineraryRequestGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryRequestGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItineraryRequest read(JsonReader in) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }

    @Override
    public void write(JsonWriter out, ItineraryRequest value) throws IOException {
        // A null request is written as JSON null, and no object is opened.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();

        out.name("datetimeOfArrival").value(DatePayload.fromDate(value.dateOfArrival));
        out.name("datetimeOfDeparture").value(DatePayload.fromDate(value.dateOfDeparture));
        out.name("waypoints");
        {
            out.beginArray();
            List<Waypoint> waypoints = value.waypoints;
            // A null waypoint list is still sent as an empty array, so the "waypoints" key is
            // always present.
            if (waypoints != null)
                for (Waypoint waypoint : waypoints)
                    waypointGsonAdapter.write(out, waypoint);
            out.endArray();
        }
        out.name("transportModes");
        {
            out.beginArray();
            List<String> transportModes = value.transportModes;
            // A null list of transport modes is also sent as [], not as null.
            if (transportModes != null)
                for (String transportMode : transportModes)
                    out.value(transportMode);
            out.endArray();
        }
        {
            out.name("bikeDetails");
            // bikeDetails is handed over even when it is null, and the nested adapter decides how
            // that is written, as it does for navigationDetails below.
            itineraryRequestBikeDetailsGsonAdapter.write(out, value.bikeDetails);
        }
        {
            out.name("navigationDetails");
            itineraryRequestNavigationDetailsGsonAdapter.write(out, value.navigationDetails);
        }

        out.endObject();
    }
}
