/*
 * Sends a journey rating as an integer; the float constructor truncates toward zero, so 4.5
 * becomes 4.
 */
package com.is.android.domain;

public class UserJourneyRatingRequest {

    public int rating;

    public UserJourneyRatingRequest() {
    }

    public UserJourneyRatingRequest(float rating) {
        this.rating = (int) rating;
    }
}
