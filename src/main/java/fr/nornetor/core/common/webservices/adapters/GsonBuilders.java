/*
 * On the first call, builds one Gson with adapters for Date, Waypoint, Itinerary and
 * ItineraryRequest, each taken from that adapter's getInstance. Every later call returns that same
 * Gson.
 */
package fr.nornetor.core.common.webservices.adapters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryRequestGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.WaypointGsonAdapter;

import java.util.Date;

/**
 * The shared Gson that reads itineraries and writes requests with this SDK's adapters.
 */
public final class GsonBuilders {

    private static Gson instance;

    private GsonBuilders() { }

    /**
     * Synchronized, so two threads calling at once cannot both see instance as null and build two
     * Gson objects. The first caller builds it and every caller gets that one.
     */
    public static synchronized Gson getInstance() {
        if (instance == null) {
            instance = new GsonBuilder()
                    .registerTypeAdapter(Date.class, DateGsonAdapter.getInstance())
                    .registerTypeAdapter(Waypoint.class, WaypointGsonAdapter.getInstance())
                    .registerTypeAdapter(Itinerary.class, ItineraryGsonAdapter.getInstance())
                    .registerTypeAdapter(ItineraryRequest.class, ItineraryRequestGsonAdapter.getInstance())
                    .create();
        }
        return instance;
    }
}
