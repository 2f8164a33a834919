package com.is.android.data.local.cachedmanager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.koin.java.KoinJavaComponent;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the objects as a JSON array in a file of the app's private files directory. A missing or
 * unreadable file reads as no objects.
 */
public class ObjectCachedManagerDiskCache<T extends ObjectCachable> implements ObjectCachedManagerBaseDiskCache<T> {

    private final String filename;
    private final Gson gson = new Gson();

    public ObjectCachedManagerDiskCache(String filename) {
        this.filename = filename;
    }

    private File file() {
        Context context = KoinJavaComponent.get(Context.class);
        return new File(context.getFilesDir(), filename);
    }

    @Override
    public List<T> read(Class<T> type) {
        List<T> objects = new ArrayList<>();
        File file = file();
        if (!file.exists()) return objects;
        try (Reader reader = new FileReader(file)) {
            JsonArray array = JsonParser.parseReader(reader).getAsJsonArray();
            for (JsonElement element : array) {
                objects.add(gson.fromJson(element, type));
            }
        } catch (IOException | RuntimeException e) {
            return new ArrayList<>();
        }
        return objects;
    }

    @Override
    public void write(List<T> objects) {
        try (Writer writer = new FileWriter(file())) {
            gson.toJson(objects, writer);
        } catch (IOException ignored) {
            // The objects stay in memory; the next write tries the file again.
        }
    }
}
