/*
 * Holds a list of destinations and a timestamp string, both marked with Gson's @Expose, behind
 * plain getters and setters; it is not Parcelable.
 */
package com.is.android.domain;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.Destination;

import java.util.ArrayList;
import java.util.List;

public class DestinationsResponse {

  /**
   * Empty by default, so getDestinations on a fresh instance returns an empty list rather than
   * null.
   */
  @Expose private List<Destination> destinations = new ArrayList<>();

  @Expose private String timestamp;

  public List<Destination> getDestinations() {
    return destinations;
  }

  public String getTimestamp() {
    return timestamp;
  }

  public void setDestinations(List<Destination> destinations) {
    this.destinations = destinations;
  }

  public void setTimestamp(String timestamp) {
    this.timestamp = timestamp;
  }
}
