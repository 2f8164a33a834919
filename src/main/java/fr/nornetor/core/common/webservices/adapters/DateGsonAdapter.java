/*
 * Converts Date values to and from JSON strings in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS for Gson,
 * and hands out one lazily created shared instance. Writing always formats in Europe/Paris through
 * a shared formatter, under the instance lock. Reading builds a fresh formatter on each call and
 * picks UTC or Europe/Paris from the string's last character.
 */
package fr.nornetor.core.common.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.utils.Strings;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A Gson adapter to serialize and deserialize dates.
 * Reading and writing are synchronized.
 *
 */
public final class DateGsonAdapter extends TypeAdapter<Date> {
 
	private static DateGsonAdapter instance;

    /**
     * SimpleDateFormat holds mutable state, so this formatter is only touched inside the
     * synchronized write.
     */
    private final DateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

    
    private synchronized Date deserializeToDate(String json) {
    	Strings.isNullOrEmpty(json);
    	try {
    		DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
    		// The pattern has no zone field. A trailing Z is left unparsed because
    		// DateFormat.parse(String) reads from the start of the text, so the suffix only
    		// selects UTC.
    		if (json.endsWith("z") || json.endsWith("Z")) {
    	        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    	    } else {
    	    	format.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));
    	    }
    		return format.parse(json);
        } catch (Exception e) {
			// A parse failure comes out as an unchecked IllegalArgumentException, not as an
			// IOException.
			throw new IllegalArgumentException(e);
		}
    }
    
    /**
     * Get an instance of this adapter
     * @return the instance
     */
    public static DateGsonAdapter getInstance() {
    	if (instance == null) {
    		instance = new DateGsonAdapter();
    	}
    	return instance;
    }
    
    @Override
    public Date read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and mapped to a null Date, which leaves the reader on the next
        // token.
        if (jsonReader.peek() == JsonToken.NULL) {
        	jsonReader.nextNull();
            return null;
        }
        return deserializeToDate(jsonReader.nextString());
    }
 
    @Override
    public synchronized void write(JsonWriter jsonWriter, Date date) throws IOException {
        if (date == null) {
        	jsonWriter.nullValue();
        	return;
        }
        // The zone is set again on every call, so the output is always Paris local time with no
        // zone suffix.
        apiFormat.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));
        jsonWriter.value(apiFormat.format(date));
    }
}
