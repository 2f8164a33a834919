/*
 * Jackson-bound holder for a list of ride-sharing ads and a timestamp, mapped to the JSON keys
 * "ridesharingads" and "timestamp". Any other key met while reading is kept in
 * additionalProperties through the any-setter. The any-getter writes those keys back out, so
 * unknown fields survive a read and write.
 */
package com.is.android.domain.ridesharing.ad;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.calberio.instantbase.model.ridesharing.RideSharingAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class RideSharingAds
{

    @JsonProperty("ridesharingads")
    private List<RideSharingAd> ridesharingads = new ArrayList<RideSharingAd>();
    @JsonProperty("timestamp")
    private String timestamp;
    /**
     * Kept out of normal serialization so it is not nested under its own key; the any-getter
     * flattens its entries into the enclosing object instead.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("ridesharingads")
    public List<RideSharingAd> getRidesharingads()
    {
        return ridesharingads;
    }

    @JsonProperty("ridesharingads")
    public void setRidesharingads(List<RideSharingAd> ridesharingads)
    {
        this.ridesharingads = ridesharingads;
    }

    @JsonProperty("timestamp")
    public String getTimestamp()
    {
        return timestamp;
    }

    @JsonProperty("timestamp")
    public void setTimestamp(String timestamp)
    {
        this.timestamp = timestamp;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    /**
     * A repeated key replaces the earlier value, since the map holds one value per name.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        this.additionalProperties.put(name, value);
    }

}
