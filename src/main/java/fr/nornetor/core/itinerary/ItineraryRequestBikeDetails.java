/*
 * Carries the bike options of a routing request, filled through the request Builder's bike
 * setters, and parcels them as three strings, three ints and one byte in a fixed order.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ItineraryRequestBikeDetails implements Serializable, Parcelable
{
    public String bikeType;

    public String bikeProfile;

    public String motorType;

    /**
     * Int options that were never set stay 0, and that 0 is what gets parcelled, with no separate
     * marker for unset.
     */
    public int bikeAverageSpeed;

    public int batteryCapacity;

    public int electricPower;

    /**
     * Boxed so it can be left unset, but parcelling turns null into false. After a round trip it
     * is always TRUE or FALSE, never null.
     */
    public Boolean eBike;

    //
    // Constructor
    //

    /**
     * Default constructor.
     */
    public ItineraryRequestBikeDetails() {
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
        dest.writeString( this.bikeType );
        dest.writeString( this.bikeProfile );
        dest.writeString( this.motorType );
        dest.writeInt( this.bikeAverageSpeed );
        dest.writeInt( this.batteryCapacity );
        dest.writeInt( this.electricPower );
        // An unset eBike is written as false
        dest.writeByte( (byte) (Boolean.TRUE.equals( this.eBike ) ? 1 : 0) );
    }

    //
    // Parcelable methods
    //

    @SuppressWarnings( "CopyConstructorMissesField" )
    public ItineraryRequestBikeDetails( Parcel in )
    {
        // Reads follow the write order exactly, with the three ints coming after the three
        // strings.
        this.bikeType = in.readString();
        this.bikeProfile = in.readString();
        this.motorType = in.readString();
        this.bikeAverageSpeed = in.readInt();
        this.batteryCapacity = in.readInt();
        this.electricPower = in.readInt();
        this.eBike = in.readByte() != 0;
    }

    @SuppressWarnings( "hiding" )
    public static final Creator<ItineraryRequestBikeDetails> CREATOR = new Creator<>()
    {
        @Override
        public ItineraryRequestBikeDetails createFromParcel( Parcel in ) {
            return new ItineraryRequestBikeDetails( in );
        }

        @Override
        public ItineraryRequestBikeDetails[] newArray( int size ) {
            return new ItineraryRequestBikeDetails[size];
        }
    };
}
