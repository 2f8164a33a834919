// Stand-in for the Batch SDK (com.batch.android): the attributes of a tracked event.
package com.batch.android;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BatchEventData {
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public BatchEventData put(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
