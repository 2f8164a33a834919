/*
 * Decodes elevations sent as an array of rows, where the first row holds only field names and each
 * later row is positional: distance from the section start, elevation, then index in the geometry.
 * Extra columns are skipped. For example, [[names…],[0,35.2,0],[120,36.0,4]] yields two
 * elevations.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItineraryElevation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ItineraryElevationListGsonAdapter extends TypeAdapter<List<ItineraryElevation>> {

    private static ItineraryElevationListGsonAdapter instance;

    public static ItineraryElevationListGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryElevationListGsonAdapter();
        }
        return instance;
    }

    @Override
    public List<ItineraryElevation> read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        List<ItineraryElevation> list = new ArrayList<>();

        // indexLength counts rows (0 is the header row) and indexName counts columns inside the
        // current row.
        int indexLength = 0;
        int indexName = 0;

        in.beginArray();
        while (in.hasNext()) {
            ItineraryElevation object = new ItineraryElevation();
            in.beginArray();
            while (in.hasNext()) {
                // In the header row every cell is skipped, so its object stays empty and is thrown
                // away below.
                if (indexLength == 0) {
                    in.skipValue();
                } else if (indexName == 0) {
                    object.distanceFromSectionStart = GsonTypeAdapterUtils.getInt(in);
                } else if (indexName == 1) {
                    object.elevation = GsonTypeAdapterUtils.getDouble(in);
                } else if (indexName == 2) {
                    object.indexInGeometry = GsonTypeAdapterUtils.getInt(in);
                } else {
                    in.skipValue();
                }
                indexName ++;
            }
            in.endArray();

            //ignore first line, containing only field names
            if (indexLength != 0) {
                list.add(object);
            }

            indexLength ++;
            // The column index restarts for each row, so the positions line up again on the next
            // row.
            indexName = 0;
        }
        in.endArray();
        return list;
    }

    @Override
    public void write(JsonWriter out, List<ItineraryElevation> value) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
    
}
