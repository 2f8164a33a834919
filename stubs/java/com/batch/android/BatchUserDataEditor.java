// Stand-in for the Batch SDK (com.batch.android): edits the user's tag collections, kept in memory.
package com.batch.android;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Tags live only in a static in-memory map that save() overwrites, and each editor starts from a
 * copy of it; unlike Batch, nothing is stored on the device or sent to its servers.
 */
public final class BatchUserDataEditor {
    static final Map<String, Set<String>> savedTags = new HashMap<>();
    private final Map<String, Set<String>> tags = new HashMap<>();

    BatchUserDataEditor() {
        for (Map.Entry<String, Set<String>> entry : savedTags.entrySet()) {
            tags.put(entry.getKey(), new LinkedHashSet<>(entry.getValue()));
        }
    }

    public BatchUserDataEditor clearTagCollection(String collection) {
        tags.remove(collection);
        return this;
    }

    public BatchUserDataEditor addTag(String collection, String tag) {
        tags.computeIfAbsent(collection, k -> new LinkedHashSet<>()).add(tag);
        return this;
    }

    public void save() {
        savedTags.clear();
        savedTags.putAll(tags);
    }
}
