/*
 * Represents the walking leg of a trip result, adding a first indication, a list of turn-by-turn
 * indications and encoded route projections to the shared Step data. It travels between Android
 * components as a Parcelable: writeToParcel writes the Step fields and then its own three fields,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Timeline getters take the departure locality and name from the origin stop and the duration from
 * Step. Stand, title, subtitle and mobility facilities are always null for a walk.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.Indication;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.is.android.tools.ShapeTools;

import java.util.ArrayList;

public class WalkStep
    extends Step
{

    /**
     * Used by the Android framework to rebuild WalkStep instances; createFromParcel hands off to
     * the Parcel constructor, so the read order is defined in one place only.
     */
    public static final Parcelable.Creator<WalkStep>		CREATOR	= new Parcelable.Creator<WalkStep>()
																	{
																		@Override
																		public WalkStep createFromParcel( Parcel parcel )
																		{
																			return new WalkStep( parcel );
																		}


																		@Override
																		public WalkStep[] newArray( int size )
																		{
																			return new WalkStep[size];
																		}
																	};
    private String											firstIndication;
    private ArrayList<Indication>							indications;
    /**
     * Encoded shape strings for the walking path; both setters replace the whole array rather than
     * appending to it.
     */
    private String[]										routeProjection;

    /* ********************************************************************************************
     * CONSTRUCTORS
     **********************************************************************************************/


    public WalkStep()
    {
        super();
    }


    /**
     * This method is used in order to generate fake projection for continuation step between 2 walk.
     * @param stopPoint1: departure sopPoint
     * @param stopPoint2: arrival stopPoint
     */
    public void setRouteProjectionFake( Stop stopPoint1, Stop stopPoint2 )
    {
        // Builds a straight two-point path from the departure stop to the arrival stop. Both stops
        // must be non-null and have a position, and the result replaces any existing projection
        // with a single-element array.
        ArrayList<LatLng> points = new ArrayList<LatLng>();
        points.add( LocationExtKt.toModel( stopPoint1.getPosition() ) );
        points.add( LocationExtKt.toModel( stopPoint2.getPosition() ) );

        routeProjection = new String[] {ShapeTools.encodeGoogle( points )};
    }


    /* ********************************************************************************************
     * OVERRIDES
     **********************************************************************************************/

    @Override
    public int describeContents()
    {
        return 0;
    }


    public String getFirstIndication()
    {
        return firstIndication;
    }


    public ArrayList<Indication> getIndications()
    {
        return indications;
    }


    @Override
    public String[] getRouteProjection()
    {
        return routeProjection;
    }


    @Override
    public TimelineStandInterface getStand()
    {
        return null;
    }


    @Override
    public String getTimelineDepartureLocality()
    {
        // Null-safe on the origin: a step with no from stop yields null instead of throwing.
        return getFrom() != null ? getFrom().getCity() : null;
    }


    @Override
    public String getTimelineDepartureLocation()
    {
        return getFrom() != null ? getFrom().getName() : null;
    }


    @Override
    public int getTimelineDurationInSec()
    {
        return getDuration();
    }


    @Override
    public CharSequence getTimelineMobilityFacilities()
    {
        return null;
    }


    @Override
    public String getTimelineSubtitle()
    {
        return null;
    }


    @Override
    public Spannable getTimelineTitle()
    {
        return null;
    }


    @Override
    public boolean hasTimelineIntermediateSteps()
    {
        // True only when at least one indication is present; a null list and an empty list both
        // count as having no intermediate steps.
        return getIndications() != null && !getIndications().isEmpty();
    }


    public void setFirstIndication( String firstIndication )
    {
        this.firstIndication = firstIndication;
    }


    public void setIndications( ArrayList<Indication> indications )
    {
        this.indications = indications;
    }


    public void setRouteProjection( String[] routeProjection )
    {
        this.routeProjection = routeProjection;
    }


    @Override
    public String toString()
    {
        String res = "WalkStep{";
        res += "firstIndication='" + firstIndication + '\'';
        res += ", indications=" + indications;
        res += getInfosAsString();
        res += "}";
        return res;
    }


    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // These writes must stay in exactly the order the Parcel constructor reads them, because a
        // Parcel carries no field names; a new field has to be added at the same position in both
        // places.
        super.writeToParcel( dest, flags );
        dest.writeString( firstIndication );
        dest.writeTypedList( indications );
        dest.writeStringArray( routeProjection );
    }


    public WalkStep( Parcel parcel )
    {
        super( parcel );

        firstIndication = parcel.readString();
        // createTypedArrayList gives back null when a null list was written, so indications may be
        // null after unparcelling and its callers must allow for that.
        indications = parcel.createTypedArrayList( Indication.CREATOR );
        routeProjection = parcel.createStringArray();
    }
}
