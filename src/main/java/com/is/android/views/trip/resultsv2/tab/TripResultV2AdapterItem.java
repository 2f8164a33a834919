/*
 * Models one row of a trip results list: an item type that decides how the row is drawn, a journey
 * type naming the result group, and a payload such as a journey, a ride-sharing ad, an error
 * message or exception, or previous and next dates. Each payload constructor first calls the
 * two-int constructor and then sets only its own fields, leaving the others null or zero.
 * getSectionName maps the journey type to a localised group title through the application context.
 */
package com.is.android.views.trip.resultsv2.tab;

import androidx.annotation.IntDef;

import com.calberio.instantbase.model.ridesharing.RideSharingAdResult;
import com.calberio.instantbase.model.trip.Journey;
import com.is.android.ISApp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TripResultV2AdapterItem {
    public static final int TYPE_SECTION = 1;
    public static final int TYPE_RIDESHARINGAD = 2;
    public static final int TYPE_GONOW_WITH = 3;
    public static final int TYPE_JOURNEY = 4;
    public static final int TYPE_LOADING = 5;
    public static final int TYPE_NO_JOURNEYS = 6;
    public static final int TYPE_ERROR = 7;
    public static final int TYPE_DATES_FOOTER = 8;
    public static final int TYPE_MULTIMODAL = 9;
    public static final int TYPE_EXTERNAL_RIDESHARING = 10;
    public static final int TYPE_FILTER = 11;
    public static final int TYPE_TAXI = 12;
    public static final int TYPE_ERROR_HEADER = 13;
    public static final int TYPE_VTC = 14;


    public static final int TYPE_SCOOTER = 15;
    public static final int TYPE_KICKSCOOTER = 16;
    public static final int TYPE_BIKESHARING = 17;
    public static final int TYPE_CARRENTAL = 18;



    /**
     * Lint accepts only the listed constants where this annotation applies; TYPE_FILTER and
     * TYPE_DATES_FOOTER are not among them.
     */
    @IntDef({TYPE_SECTION, TYPE_RIDESHARINGAD, TYPE_GONOW_WITH, TYPE_JOURNEY, TYPE_LOADING, TYPE_NO_JOURNEYS, TYPE_ERROR, TYPE_ERROR_HEADER, TYPE_MULTIMODAL, TYPE_EXTERNAL_RIDESHARING, TYPE_TAXI, TYPE_VTC, TYPE_KICKSCOOTER, TYPE_SCOOTER, TYPE_BIKESHARING, TYPE_CARRENTAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TripResultV2AdapterItemType {
    }

    private RideSharingAdResult rideSharingAdResult;
    private Journey journey;

    private Exception errorException;
    private String errorMsg;
    private String previousDate;
    private String nextDate;

    private int tripResultV2AdapterItemType;
    /**
     * Stays 0 unless the constructor taking an error message and a tab type is used.
     */
    private int tripResultsTabType;
    private int journeyType;

    /**
     * Base constructor: every other constructor calls it first, so both type fields are always
     * set.
     */
    public TripResultV2AdapterItem(int journeyType, @TripResultV2AdapterItemType int type) {
        this.journeyType = journeyType;
        this.tripResultV2AdapterItemType = type;
    }

    public TripResultV2AdapterItem(int journeyType, @TripResultV2AdapterItemType int type, RideSharingAdResult rideSharingAdResult) {
        this(journeyType, type);
        this.rideSharingAdResult = rideSharingAdResult;
    }

    public TripResultV2AdapterItem(int journeyType, @TripResultV2AdapterItemType int type, Journey journey) {
        this(journeyType, type);
        this.journey = journey;
    }

    /**
     * Error message only; the tab type keeps its default of 0.
     */
    public TripResultV2AdapterItem(int journeyType, @TripResultV2AdapterItemType int type, String errorMsg) {
        this(journeyType, type);
        this.errorMsg = errorMsg;
    }

    public TripResultV2AdapterItem(int journeyType, @TripResultV2AdapterItemType int type, String errorMsg, int tripResultsTabType) {
        this(journeyType, type);
        this.errorMsg = errorMsg;
        this.tripResultsTabType = tripResultsTabType;
    }

    public TripResultV2AdapterItem(int journeyType, @TripResultV2AdapterItemType int type, Exception exception) {
        this(journeyType, type);
        this.errorException = exception;
    }

    /**
     * Told apart from the single-String error constructor only by its argument count, so a caller
     * passing two Strings gets dates, not an error.
     */
    public TripResultV2AdapterItem(int journeyType, @TripResultV2AdapterItemType int type, String previousDate, String nextDate) {
        this(journeyType, type);
        this.previousDate = previousDate;
        this.nextDate = nextDate;
    }

    public RideSharingAdResult getRideSharingAdResult() {
        return rideSharingAdResult;
    }

    public Journey getJourney() {
        return journey;
    }

    /**
     * The journey and error message can be replaced after construction; the other payloads are
     * fixed.
     */
    public void setJourney(Journey journey) {
        this.journey = journey;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getPreviousDate() {
        return previousDate;
    }

    public String getNextDate() {
        return nextDate;
    }

    public Exception getErrorException() {
        return errorException;
    }

    public int getTripResultV2AdapterItemType() {
        return tripResultV2AdapterItemType;
    }

    public int getJourneyType() {
        return journeyType;
    }

    public int getTripResultsTabType() {
        return tripResultsTabType;
    }

    /**
     * Returns a localised title or null, for example journey type 6 or 7 both give the park title,
     * while 8, 9 and any unlisted value such as 12 leave name at 0 and return null.
     */
    public String getSectionName() {
        int name;

        // journey types 8 and 9 have no section title
        switch (journeyType) {
            case 1:
                name = com.calberio.core.R.string.public_transport;
                break;
            case 2:
                name = com.calberio.core.R.string.bike;
                break;
            case 3:
                name = com.calberio.core.R.string.pbike;
                break;
            case 4:
                name = com.calberio.core.R.string.trip_results_parknride_title;
                break;
            case 5:
                name = com.calberio.core.R.string.parkandride;
                break;
            case 6:
            case 7:
                name = com.calberio.core.R.string.park;
                break;
            case 8:
            case 9:
                name = 0;
                break;
            case 10:
                name = com.calberio.core.R.string.drive_card_title;
                break;
            case 11:
                name = com.calberio.core.R.string.ridesharing_ads;
                break;
            case 15:
                name = com.calberio.core.R.string.taxi_card_title;
                break;
            case 18:
                name = com.calberio.core.R.string.mode_kickscooter;
                break;
            case 19:
                name = com.calberio.core.R.string.bike_mode;
                break;
            case 21:
                name = com.calberio.core.R.string.mode_carrental;
                break;
            default:
                name = 0;
                break;
        }
        // 0 marks no title, since Android never issues 0 as a resource id.
        if (name == 0) {
            return null;
        } else {
            return ISApp.getAppContext().getString(name);
        }


    }
}
