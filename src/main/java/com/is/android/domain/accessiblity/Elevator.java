/*
 * Carries one elevator's details as plain strings: identifier, label, situation, direction,
 * current state and two update values. Every field starts null and changes only through its
 * setter; nothing here parses or validates the strings.
 */
package com.is.android.domain.accessiblity;

public class Elevator {
    private String direction;
    private String id;
    private String label;
    private String situation;
    private String state;
    private String stateChangeUpdate;
    private String stateUpdate;

    public String getDirection() {
        return this.direction;
    }

    public String getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public String getSituation() {
        return this.situation;
    }

    public String getState() {
        return this.state;
    }

    public String getStateChangeUpdate() {
        return this.stateChangeUpdate;
    }

    public String getStateUpdate() {
        return this.stateUpdate;
    }

    /**
     * Treats both a null and an empty direction as absent, so callers can test this before showing
     * getDirection; a direction made of a single space still counts as present.
     */
    public boolean hasDirection() {
        return this.direction != null && !this.direction.isEmpty();
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSituation(String situation) {
        this.situation = situation;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateChangeUpdate(String stateChangeUpdate) {
        this.stateChangeUpdate = stateChangeUpdate;
    }

    public void setStateUpdate(String stateUpdate) {
        this.stateUpdate = stateUpdate;
    }
}
