/*
 * Reads a favorite line JSON object by hand into a FavoriteLine wrapper and the ISLine it carries
 * as data, and writes one back by handing only that data to Gson. The read loop pulls each name,
 * sends favoriteId and order to the wrapper and every other handled name to the line, and lets the
 * values of unknown names be skipped. Nested objects and list elements are parsed with adapters
 * from the same Gson instance given to the constructor, so any custom adapters registered there
 * apply to them. Only sName sets the wrapper's label.
 */
package com.is.android.favorites.repository.remote.api.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.is.android.favorites.domain.ISCode;
import com.is.android.favorites.domain.ISDestination;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISLineMap;
import com.is.android.favorites.domain.ISLineMobilityFacilities;
import com.is.android.favorites.domain.ISMode;
import com.is.android.favorites.domain.ISSubNetwork;
import com.is.android.favorites.repository.local.db.entity.FavoriteLine;
import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;

import java.io.IOException;
import java.util.ArrayList;

public class FavoriteLineTypeAdapter extends TypeAdapter<FavoriteLine> {
    /**
     * Kept so write can serialize the data and so the element adapters for the list fields can be
     * fetched when those fields turn up.
     */
    private final Gson gson;
    private TypeAdapter<ISSubNetwork> subNetworkTypeAdapter;
    private TypeAdapter<ISLineMobilityFacilities> lineMobilityFacilitiesTypeAdapter;

    public FavoriteLineTypeAdapter(Gson gson) {
        super();
        this.gson = gson;
        // These two adapters are resolved once per adapter instance rather than per field
        // occurrence.
        subNetworkTypeAdapter = gson.getAdapter(new TypeToken<ISSubNetwork>(){});
        lineMobilityFacilitiesTypeAdapter = gson.getAdapter(new TypeToken<ISLineMobilityFacilities>(){});
    }

    @Override
    public void write(JsonWriter out, FavoriteLine value) {
        // The ISLine type argument makes Gson use its adapter for ISLine; fields set only on the
        // FavoriteLine wrapper, such as its order, are not part of the output.
        gson.toJson(value.getData(), ISLine.class, out);
    }

    @Override
    public FavoriteLine read(JsonReader in) throws IOException {
        FavoriteLine favoriteLine = new FavoriteLine();
        ISLine line = new ISLine();
        // Attached before reading, so every setter called on line below fills the favorite's data
        // directly.
        favoriteLine.setData(line);
        // Holds the last name read and keeps it across iterations; a handled name's branch
        // consumes its value in the same iteration that read the name.
        String s = null;
        in.beginObject();
        while (in.hasNext()) {
            // A name is read when one comes next; otherwise the value of an unhandled name is
            // skipped. For {"foo":1,"id":"x"} the first pass reads foo and matches nothing, the
            // second skips 1 with s still foo, and the third reads id and stores x.
            if (in.peek().equals(JsonToken.NAME))
                s = in.nextName();
            else
                in.skipValue();
            // Each nextX call expects its exact token. A JSON null or a wrong type throws instead
            // of being skipped, except a null ttsName or imageName, which is read as null.
            if ("favoriteId".equals(s)) {
                in.peek();
                favoriteLine.setFavoriteId(in.nextString());
            }
            if ("order".equals(s)) {
                in.peek();
                // nextInt also parses a quoted number, so "3" gives order 3, while 3.5 throws.
                favoriteLine.setOrder(in.nextInt());
            }
            if ("id".equals(s)) {
                in.peek();
                line.setId(in.nextString());
            }
            if ("operatorId".equals(s)) {
                in.peek();
                line.setOperatorId(in.nextString());
            }
            if ("lName".equals(s)) {
                in.peek();
                line.setlName(in.nextString());
            }
            if ("sName".equals(s)) {
                in.peek();
                line.setsName(in.nextString());
                // The label is the short name, whatever the field order; it stays null without
                // sName.
                favoriteLine.setLabel(line.getsName());
            }
            if ("ttsName".equals(s)) {
                in.peek();
                line.setTtsName(GsonTypeAdapterUtils.getString(in));
            }
            if ("mode".equals(s)) {
                in.peek();
                // A mode name that ISMode does not declare is read as UNKNOWN instead of failing
                // the whole read.
                try {
                    line.setMode(ISMode.valueOf(in.nextString()));
                } catch (IllegalArgumentException e) {
                    line.setMode(ISMode.UNKNOWN);
                }
            }
            if ("color".equals(s)) {
                in.peek();
                line.setColor(in.nextString());
            }
            if ("textColor".equals(s)) {
                in.peek();
                line.setTextColor(in.nextString());
            }
            if ("scheduleSearchMode".equals(s)) {
                in.peek();
                line.setScheduleSearchMode(in.nextString());
            }
            if ("extId1".equals(s)) {
                in.peek();
                line.setExtId1(in.nextString());
            }
            if ("favoriteModes".equals(s)) {
                // Every element must be a string; a null array or a null element throws.
                ArrayList<String> favoriteModes = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    favoriteModes.add(in.nextString());
                }
                in.endArray();
                line.setFavoriteModes(favoriteModes);
            }
            if ("subNetwork".equals(s)) {
                in.peek();
                // The nested adapter consumes the whole subNetwork value, leaving the reader at
                // the next name.
                line.setSubNetwork(subNetworkTypeAdapter.read(in));
            }
            if ("imageTimestamp".equals(s)) {
                in.peek();
                line.setImageTimestamp(in.nextString());
            }
            if ("imageName".equals(s)) {
                in.peek();
                line.setImageName(GsonTypeAdapterUtils.getString(in));
            }
            if ("mobilityFacilities".equals(s)) {
                in.peek();
                line.setMobilityFacilities(lineMobilityFacilitiesTypeAdapter.read(in));
            }
            if ("destinations".equals(s)) {
                // Unlike subNetwork and mobilityFacilities, the element adapters for destinations,
                // codes and maps are fetched from Gson each time their field appears.
                TypeAdapter<ISDestination> destinationTypeAdapter = gson.getAdapter(new TypeToken<ISDestination>(){});
                ArrayList<ISDestination> destinations = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    destinations.add(destinationTypeAdapter.read(in));
                }
                in.endArray();
                line.setDestinations(destinations);
            }
            if ("codes".equals(s)) {
                TypeAdapter<ISCode> codeTypeAdapter = gson.getAdapter(new TypeToken<ISCode>(){});
                ArrayList<ISCode> codes = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    codes.add(codeTypeAdapter.read(in));
                }
                in.endArray();
                line.setCodes(codes);
            }
            if ("maps".equals(s)) {
                TypeAdapter<ISLineMap> mapTypeAdapter = gson.getAdapter(new TypeToken<ISLineMap>(){});
                ArrayList<ISLineMap> maps = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    maps.add(mapTypeAdapter.read(in));
                }
                in.endArray();
                line.setMaps(maps);
            }
            if ("hasTwitter".equals(s)) {
                in.peek();
                line.setHasTwitter(in.nextBoolean());
            }
        }
        // Reached only once hasNext reports no more names, so this consumes the closing brace of
        // the line object.
        in.endObject();
        return favoriteLine;
    }
}
