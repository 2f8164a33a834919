package com.melrodex.nfcagent.model;

/**
 * A secure element of the phone that holds service instances: its type and its id.
 */
public class SecureElement {

    private final SeType type;
    private final String id;

    public SecureElement(SeType type, String id) {
        this.type = type;
        this.id = id;
    }

    public SeType getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    /** A secure element of a known type. */
    public boolean isAvailable() {
        return type != null && type != SeType.NONE && type != SeType.UNKNOWN;
    }
}
