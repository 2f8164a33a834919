/*
 * Converts a waypoint between JSON and Waypoint. Reading takes latitude and longitude as doubles
 * and title as a string, in any key order, skipping other keys. Writing emits an object with
 * title, latitude and longitude in that order, or a JSON null for a null waypoint.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.engine.Waypoint;

import java.io.IOException;

import static fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils.getDouble;
import static fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils.getString;

public class WaypointGsonAdapter extends TypeAdapter<Waypoint> {

    /**
     * Null until getInstance first creates the shared adapter.
     */
    private static WaypointGsonAdapter instance = null;

    /**
     * Lazily creates the adapter on the first call and returns the same object afterwards.
     */
    public static WaypointGsonAdapter getInstance() {
        if (instance == null) {
            instance = new WaypointGsonAdapter();
        }
        return instance;
    }

    @Override
    public Waypoint read(JsonReader reader) throws IOException {
        // A JSON null gives a null waypoint, mirroring the null handling in write.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Coordinates or title absent from the payload keep the defaults of a new Waypoint.
        Waypoint mWaypoint = new Waypoint();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "latitude":
                    mWaypoint.latitude = getDouble(reader);
                    break;
                case "longitude":
                    mWaypoint.longitude = getDouble(reader);
                    break;
                case "title":
                    mWaypoint.title = getString(reader);
                    break;
                default:
                    // Keys other than latitude, longitude and title are skipped.
                    reader.skipValue();
            }
        }
        reader.endObject();
        return mWaypoint;
    }

    @Override
    public void write(JsonWriter writer, Waypoint value) throws IOException {
        // A null waypoint is written as a JSON null rather than an empty object, so read gives
        // back null.
        if (value == null) {
            writer.nullValue();
            return;
        }
        // The fields are written under the same key names that read expects, so written output can
        // be read back.
        writer.beginObject();
        writer.name("title").value(value.title);
        writer.name("latitude").value(value.latitude);
        writer.name("longitude").value(value.longitude);
        writer.endObject();
    }

}
