package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.Waypoint;

import java.util.Date;
import java.util.List;

/**
 * Route result that can be parcelled. On unparcelling, every section gets its itinerary
 * back-reference reset to the new instance.
 */
public class Itinerary implements Parcelable
{
    public static final Creator<Itinerary> CREATOR = new Creator<>()
    {
        @Override
        public Itinerary createFromParcel( Parcel in ) {
            return new Itinerary( in );
        }

        @Override
        public Itinerary[] newArray( int size ) {
            return new Itinerary[size];
        }
    };
    
    /** The id of the itinerary. */
    public String id;

    /** The date of arrival. */
    public Date estimatedDateOfArrival;

    /** The date of departure. */
    public Date estimatedDateOfDeparture;

    /** The duration. */
    public int duration;

    /** The type of the itinerary. */
    public String type;

    /** The distances for each road type. */
    public RoadTypeDistances distances;

    /** The bounds of the itinerary. */
    public Bounds bounds;

    /** The waypoints of the itinerary, from departure to arrival. */
    public List<Waypoint> waypoints;

    /** The sections of the itinerary. */
    public List<ItinerarySection> sections;

    /** The id of the next alternate itinerary. */
    public String nextItineraryId;

    /** The id of the previous alternate itinerary. */
    public String previousItineraryId;


    //
    // Constructor
    //

    /**
     * Default constructor.
     */
    public Itinerary()
    {
    }

    //
    // Utils methods
    //

    /**
     * Gets the arrival waypoint.
     *
     * @return The arrival waypoint.
     */
    public Waypoint getArrival()
    {
        // Throws on an empty or null waypoints list. The last element is the arrival because
        // waypoints run from departure to arrival.
        final Waypoint waypoint = this.waypoints.get( this.waypoints.size() - 1 );

        return waypoint;
    }

    /**
     * Gets the departure waypoint.
     *
     * @return The departure waypoint.
     */
    public Waypoint getDeparture()
    {
        // Throws on an empty or null waypoints list. Index 0 is the departure.
        final Waypoint waypoint = this.waypoints.get( 0 );

        return waypoint;
    }

    /**
     * Gets the first section of the itinerary.
     *
     * @return The first section of the itinerary.
     */
    public ItinerarySection getFirstSection()
    {
        // Throws when sections is empty or null.
        final ItinerarySection section = this.sections.get( 0 );

        return section;
    }

    //
    // Interface Definition
    //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString()
    {
        final StringBuilder buffer = new StringBuilder();

        buffer.append( "Itinerary{" );
        // The label reads computedRouteId but the value is the id field. Bounds and the alternate
        // ids are not printed.
        buffer.append( "computedRouteId='" ).append( this.id ).append( '\'' );
        buffer.append( ", estimatedDateOfArrival=" ).append( this.estimatedDateOfArrival );
        buffer.append( ", estimatedDateOfDeparture=" ).append( this.estimatedDateOfDeparture );
        buffer.append( ", duration=" ).append( this.duration );
        buffer.append( ", type=" ).append( this.type );
        buffer.append( ", distances=" ).append( this.distances );
        buffer.append(", sections=").append(this.sections);
        buffer.append(", waypoints=").append(this.waypoints);
        buffer.append( '}' );

        return buffer.toString();
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeString( this.id );
        // A null date is written as -1. A real date exactly one millisecond before the epoch would
        // therefore read back as null.
        dest.writeLong( this.estimatedDateOfArrival != null ? this.estimatedDateOfArrival.getTime() : -1L );
        dest.writeLong( this.estimatedDateOfDeparture != null ? this.estimatedDateOfDeparture.getTime() : -1L );
        dest.writeInt( this.duration );
        dest.writeString( this.type );
        dest.writeParcelable( this.distances, flags );
        // The write order here is the wire format. The Parcel constructor must read fields in
        // exactly this order and with the same types.
        dest.writeTypedList( this.waypoints );
        dest.writeParcelable( this.bounds, flags );
        dest.writeTypedList( this.sections );
        dest.writeString( this.nextItineraryId );
        dest.writeString( this.previousItineraryId );
    }

    //
    // Parcelable methods
    //

    public Itinerary( Parcel in )
    {
        super();

        this.id = in.readString();

        // Reads -1 back as a null date, mirroring writeToParcel.
        long dateLong = in.readLong();
        this.estimatedDateOfArrival = (dateLong == -1L ? null : new Date( dateLong ));

        dateLong = in.readLong();
        this.estimatedDateOfDeparture = (dateLong != -1L ? new Date( dateLong ) : null);

        this.duration = in.readInt();
        this.type = in.readString();
        // Uses the class loader of the concrete class so that readParcelable can resolve its
        // CREATOR.
        this.distances = in.readParcelable( RoadTypeDistances.class.getClassLoader() );
        this.waypoints = in.createTypedArrayList( Waypoint.CREATOR );
        this.bounds = in.readParcelable( Bounds.class.getClassLoader() );
        this.sections = in.createTypedArrayList( ItinerarySection.CREATOR );
        this.nextItineraryId = in.readString();
        this.previousItineraryId = in.readString();

        // Fix sections links
        if( this.sections != null ) {
            for( final ItinerarySection section : this.sections ) {
                // Sections are parcelled without their owning itinerary, so the link is restored here.
                // A null sections list is left null and skipped.
                section.itinerary = this;
            }
        }
    }
}
