// Stand-in for gson-jodatime's Converters (no registry here serves it): registers a Joda DateTime
// adapter that reads and writes ISO-8601 text, as its callers use it.
package com.fatboyindustrial.gsonjodatime;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public final class Converters {

    private Converters() {
    }

    public static GsonBuilder registerDateTime(GsonBuilder builder) {
        builder.registerTypeAdapter(DateTime.class, (JsonSerializer<DateTime>) (src, type, context) ->
                new JsonPrimitive(ISODateTimeFormat.dateTime().print(src)));
        builder.registerTypeAdapter(DateTime.class, (JsonDeserializer<DateTime>) (json, type, context) -> {
            String text = json.getAsString();
            return text == null || text.isEmpty() ? null : ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(text);
        });
        return builder;
    }
}
