/*
 * Holds one integer score that Jackson and Gson both map from the JSON key value; if the key is
 * absent, it stays 0.
 */
package com.calberio.instantbase.model.trip.results;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class MatchingScore {

    @JsonProperty("value")
    @SerializedName("value")
    private int value;

    //<editor-fold desc="ctor">
    public MatchingScore() {
        //Nothing to do
    }
    //</editor-fold>
}
