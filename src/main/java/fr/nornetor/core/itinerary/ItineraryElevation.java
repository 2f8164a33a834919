package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One elevation sample along a section. The section back-reference is not parcelled, so it is null
 * after unparcelling until the owner sets it.
 */
public class ItineraryElevation implements Serializable, Parcelable
{
    /** The section containing this elevation point. */
    public ItinerarySection section;

    /** The distance to the start of the section. */
    public int distanceFromSectionStart;

    /** The distance to the start of the itinerary. */
    public int distanceFromItineraryStart;

    /** The elevation at this point. */
    public double elevation;

    /** The index of the point in the geometry of the section. */
    public int indexInGeometry;

    //
    // Constructor
    //

    /**
     * Default constructor.
     */
    public ItineraryElevation()
    {
    }

    //
    // Interface Definition
    //


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder();
        // The label says distFromStart but the value printed is distance from the section start.
        buffer.append( "{distFromStart=" );
        buffer.append( this.distanceFromSectionStart );
        buffer.append( ", elevation=" );
        buffer.append( this.elevation );
        buffer.append( ", geomIndex=" );
        buffer.append( this.indexInGeometry );
        buffer.append( '}' );

        return buffer.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four fields are written in a fixed order. section is skipped so that parcelling does not
        // recurse into the owner.
        dest.writeInt( this.distanceFromSectionStart );
        dest.writeInt( this.distanceFromItineraryStart );
        dest.writeDouble( this.elevation );
        dest.writeInt( this.indexInGeometry );
    }

    //
    // Parcelable methods
    //

    public ItineraryElevation( Parcel in )
    {
        super();
        
        this.distanceFromSectionStart = in.readInt();
        this.distanceFromItineraryStart = in.readInt();
        this.elevation = in.readDouble();
        this.indexInGeometry = in.readInt();
    }

    @SuppressWarnings( "hiding" )
    public static final Creator<ItineraryElevation> CREATOR = new Creator<>()
    {
        @Override
        public ItineraryElevation createFromParcel( Parcel in ) {
            return new ItineraryElevation( in );
        }

        @Override
        public ItineraryElevation[] newArray( int size ) {
            return new ItineraryElevation[size];
        }
    };

    /**
     * Shallow copy: section is shared, not duplicated. distanceFromItineraryStart is copied as
     * well.
     */
    @SuppressWarnings( "AlternativeMethodAvailable" )
    @Override
    public ItineraryElevation clone()
    {
        final ItineraryElevation copy = new ItineraryElevation();

        copy.distanceFromSectionStart = this.distanceFromSectionStart;
        copy.distanceFromItineraryStart = this.distanceFromItineraryStart;
        copy.elevation = this.elevation;
        copy.indexInGeometry = this.indexInGeometry;
        copy.section = this.section;

        return copy;
    }
}
