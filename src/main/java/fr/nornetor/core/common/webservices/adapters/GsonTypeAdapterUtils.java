/*
 * Reads one JSON value per call from a Gson JsonReader. A JSON null becomes null for strings and
 * arrays and 0 for numbers, so a caller cannot tell a null from a real 0. The array readers first
 * collect the elements into a boxed list, because the length is unknown until the array ends, then
 * copy them into a primitive array.
 */
package fr.nornetor.core.common.webservices.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads single JSON values; a JSON null is consumed and gives null or 0.
 */
public final class GsonTypeAdapterUtils {

    private GsonTypeAdapterUtils() { }

    /**
     * Peeks without consuming and consumes only a null token. On false, the caller's next read
     * gets the value itself.
     */
    private static boolean skipNull(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return true;
        }
        return false;
    }

    public static String getString(JsonReader in) throws IOException {
        return skipNull(in) ? null : in.nextString();
    }

    public static int getInt(JsonReader in) throws IOException {
        return skipNull(in) ? 0 : in.nextInt();
    }

    public static long getLong(JsonReader in) throws IOException {
        return skipNull(in) ? 0L : in.nextLong();
    }

    public static double getDouble(JsonReader in) throws IOException {
        return skipNull(in) ? 0d : in.nextDouble();
    }

    public static int[] getIntArray(JsonReader in) throws IOException {
        if (skipNull(in)) return null;
        List<Integer> values = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) values.add(getInt(in));
        in.endArray();
        int[] result = new int[values.size()];
        for (int i = 0; i < result.length; i++) result[i] = values.get(i);
        return result;
    }

    public static long[] getLongArray(JsonReader in) throws IOException {
        if (skipNull(in)) return null;
        List<Long> values = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) values.add(getLong(in));
        in.endArray();
        long[] result = new long[values.size()];
        for (int i = 0; i < result.length; i++) result[i] = values.get(i);
        return result;
    }
}
