/*
 * Gathers the fields of a ride-sharing ad and sends them as one create call to the instant
 * service. Which constructor built the object decides whether the regular endpoint or the one-off
 * endpoint is used. The regular constructor sets isRegular and keeps a schedules string. The
 * one-off constructors keep departure and arrival calendars, which processRequest formats through
 * getFormattedDates. The result reaches the caller's Retrofit callback through enqueue, so
 * processRequest returns before any response arrives.
 */
package com.is.android.domain.ridesharing.requests;

import com.is.android.Contents;
import com.is.android.domain.CreateAdResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Callback;

public class RideSharingAdRequest
{
    /**
     * Only the regular-ad constructor sets this to true. Objects from the other two constructors
     * therefore go to createPonctualAd.
     */
    private boolean isRegular = false;

    private String action;
    private String type;
    private long   userId;
    private String vehicleId;
    private String ttype;

    //regular
    private String schedules;

    //ponctual
    private Calendar                departureDate;
    private Calendar                arrivalDate;
    /**
     * Derived from the calendars by the one-off constructor. processRequest formats the calendars
     * directly and does not read these.
     */
    private Date                    departureHour;
    private Date                    arrivalHour;

    private String from;
    private String to;

    private String viaPR;

    private int price;
    private String paymodes;
    private String communityId;

    private String comment;
    private String options;
    private boolean matchingNotifications;

    private String adId;

    //Constructor for a regular ad
    public RideSharingAdRequest(String action, String type, long userId, String vehicleId, String ttype, String schedules,
            String from, String to, String viaPR, int price, String paymodes, String communityId, String comment,
            String options, boolean matchingNotifications)
    {
        isRegular = true;

        this.action = action;
        this.type = type;
        this.userId = userId;
        this.vehicleId = vehicleId;
        this.ttype = ttype;
        this.schedules = schedules;
        this.from = from;
        this.to = to;
        this.viaPR = viaPR;
        this.price = price;
        this.paymodes = paymodes;
        this.communityId = communityId;
        this.comment = comment;
        this.options = options;
        this.matchingNotifications = matchingNotifications;
    }

    //Constructor for a ponctual ad
    public RideSharingAdRequest(String action, String type, long userId, String vehicleId, String ttype, Calendar departureDate,
            Calendar arrivalDate, String from, String to, String viaPR, int price, String paymodes, String communityId,
            String comment, String options, boolean matchingNotifications)
    {
        this.action = action;
        this.type = type;
        this.userId = userId;
        this.vehicleId = vehicleId;
        this.ttype= ttype;
        this.departureDate = departureDate;
        this.arrivalDate = arrivalDate;
        // A null calendar leaves the matching hour null instead of throwing.
        this.departureHour = departureDate != null ? departureDate.getTime() : null;
        this.arrivalHour = arrivalDate != null ? arrivalDate.getTime() : null;
        this.from = from;
        this.to = to;
        this.viaPR = viaPR;
        this.price = price;
        this.paymodes = paymodes;
        this.communityId = communityId;
        this.comment = comment;
        this.options = options;
        this.matchingNotifications = matchingNotifications;
    }

    /**
     * Sets only places, type, options and dates. If processRequest is called on it, the other
     * fields keep their defaults: null strings, userId 0, price 0, matchingNotifications false.
     */
    public RideSharingAdRequest(String from, String to, String type, String options, Calendar departureDate, Calendar arrivalDate)
    {
        this.from = from;
        this.to = to;
        this.type = type;
        this.options = options;
        this.departureDate = departureDate;
        this.arrivalDate = arrivalDate;
    }


    // typeDate: 0 for the departure date, 1 for the arrival date
    private String getFormattedDates(int typeDate)
    {
        // Uses the device's default locale and time zone with a 24-hour clock; for example, a
        // calendar at 9:05 pm formats its time part as "21:05:00".
        DateFormat formattedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

       // Any other typeDate, or a null calendar for the chosen value, breaks out of the switch and
       // reaches the final return null.
       switch (typeDate)
        {
            case 0:
                if (departureDate != null)
                {
                    return formattedDate.format(departureDate.getTime());
                }
                break;
            case 1:
                if (arrivalDate != null)
                {
                    return  formattedDate.format(arrivalDate.getTime());
                 }
                break;
        }

        return null;
    }

    /**
     * Asynchronous: Retrofit queues the call, and the callback runs later with either the response
     * or the failure.
     */
    public void processRequest(Callback<CreateAdResponse> callback)
    {
        if (isRegular)
        {
            Contents.get().getInstantService()
                    .createRegularAd(action, type, userId, vehicleId, ttype, schedules, from, to, price, paymodes,
                            communityId, comment, options, matchingNotifications).enqueue(callback);
        }
        else
        {
            // Each formatted string is passed twice: departure fills two consecutive parameters
            // and arrival fills the next two. Both members of each pair therefore carry the same
            // full date-and-time text, or null.
            Contents.get().getInstantService()
                    .createPonctualAd(action, type, userId, vehicleId, ttype, getFormattedDates(0), getFormattedDates(0),
                            getFormattedDates(1), getFormattedDates(1), from, to, price, paymodes, communityId, comment,
                            options, matchingNotifications).enqueue(callback);
        }
    }

    public void setAdId(String adId)
    {
        this.adId = adId;
    }
}
