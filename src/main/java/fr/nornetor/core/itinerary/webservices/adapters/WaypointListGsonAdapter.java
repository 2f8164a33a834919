/*
 * Converts between a JSON array and a list of waypoints. Each element goes through the shared
 * WaypointGsonAdapter when reading and writing, so this adapter handles only the brackets and the
 * null case.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.engine.Waypoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes a JSON array of Waypoint with WaypointGsonAdapter; a JSON null gives a null list.
 */
public class WaypointListGsonAdapter extends TypeAdapter<List<Waypoint>> {

    private static WaypointListGsonAdapter instance;

    public static WaypointListGsonAdapter getInstance() {
        if (instance == null) {
            instance = new WaypointListGsonAdapter();
        }
        return instance;
    }

    @Override
    public List<Waypoint> read(JsonReader in) throws IOException {
        // skipValue consumes the null token so the reader moves past it before null is returned.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        List<Waypoint> list = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            list.add(WaypointGsonAdapter.getInstance().read(in));
        }
        in.endArray();
        return list;
    }

    @Override
    public void write(JsonWriter out, List<Waypoint> value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // Items are written in list order, each through WaypointGsonAdapter. An empty list writes
        // [].
        out.beginArray();
        for (Waypoint item : value) {
            WaypointGsonAdapter.getInstance().write(out, item);
        }
        out.endArray();
    }
}
