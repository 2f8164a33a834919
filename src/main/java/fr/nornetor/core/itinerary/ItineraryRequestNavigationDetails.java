/*
 * Wraps a single transport mode string for navigation and parcels it as one string, so a null
 * value stays null across a round trip.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

public class ItineraryRequestNavigationDetails implements Parcelable
{

    public String transportMode;

    //
    // Constructor
    //

    /**
     * Default constructor.
     */
    public ItineraryRequestNavigationDetails() {
    }

    //
    // Interface Definition
    //


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // This is the only field, so if more fields are added, writeToParcel and the Parcel
        // constructor must handle them in the same order.
        dest.writeString( this.transportMode );
    }

    //
    // Parcelable methods
    //

    @SuppressWarnings( "CopyConstructorMissesField" )
    public ItineraryRequestNavigationDetails( Parcel in )
    {
        this.transportMode = in.readString();
    }

    @SuppressWarnings( "hiding" )
    public static final Parcelable.Creator<ItineraryRequestNavigationDetails> CREATOR = new Parcelable.Creator<>()
    {
        @Override
        public ItineraryRequestNavigationDetails createFromParcel( Parcel in ) {
            // Used by readParcelable in ItineraryRequest, which finds this CREATOR through the
            // class name that writeParcelable wrote.
            return new ItineraryRequestNavigationDetails( in );
        }

        @Override
        public ItineraryRequestNavigationDetails[] newArray( int size ) {
            return new ItineraryRequestNavigationDetails[size];
        }
    };
}
