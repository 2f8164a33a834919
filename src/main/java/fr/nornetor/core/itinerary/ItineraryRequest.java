/*
 * Describes a routing request: the outputs to compute, optional arrival and departure dates, the
 * waypoints, the transport modes, and optional bike and navigation details. Callers assemble it
 * with the nested Builder. Its build() requires at least two waypoints and a non-empty transport
 * mode list, fills unset flags with defaults and calls the private constructor. The result can
 * pass through an Android Parcel, where writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.exceptions.RequestBuidlerException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every field is final and set once, either by build() through the private constructor or from a
 * Parcel. The lists are held as given and not copied, so a caller that keeps a list can still
 * change its contents.
 */
public final class ItineraryRequest implements Serializable, Parcelable
{
    /**
     * Each of these five flags gets a default in build() when unset: true for instructions,
     * elevations, geometry and alternatives, and false for energy.
     */
    public final boolean instructions;

    public final boolean elevations;

    public final boolean geometry;

    public final boolean alternatives;
    
    public final boolean energy;

    /**
     * Both dates are optional. A null date is parcelled as -1L and read back as null.
     */
    public final Date dateOfArrival;

    public final Date dateOfDeparture;

    public final List<Waypoint> waypoints;

    public final List<String> transportModes;

    public final ItineraryRequestBikeDetails bikeDetails;

    public final ItineraryRequestNavigationDetails navigationDetails;

    /**
     * Private, so outside Parcel restore only the Builder can create a request, and only after its
     * checks pass.
     */
    private ItineraryRequest(boolean instructions,
                             boolean elevations,
                             boolean geometry,
                             boolean alternatives,
                             boolean energy,
                             Date dateOfArrival,
                             Date dateOfDeparture,
                             List<Waypoint> waypoints,
                             List<String> transportModes,
                             ItineraryRequestBikeDetails bikeDetails,
                             ItineraryRequestNavigationDetails navigationDetails) {
        this.instructions = instructions;
        this.elevations = elevations;
        this.geometry = geometry;
        this.alternatives = alternatives;
        this.energy = energy;
        this.dateOfArrival = dateOfArrival;
        this.dateOfDeparture = dateOfDeparture;
        this.waypoints = waypoints;
        this.transportModes = transportModes;
        this.bikeDetails = bikeDetails;
        this.navigationDetails = navigationDetails;
    }
    
    
    //
    // Interface Definition
    //
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // Each boolean takes one byte, 1 or 0, because the Parcel constructor reads it back with
        // readByte() != 0.
        dest.writeByte( (byte) (this.instructions ? 1 : 0) );
        dest.writeByte( (byte) (this.elevations ? 1 : 0) );
        dest.writeByte( (byte) (this.geometry ? 1 : 0) );
        dest.writeByte( (byte) (this.alternatives ? 1 : 0) );
        dest.writeByte( (byte) (this.energy ? 1 : 0) );
        dest.writeLong( this.dateOfArrival != null ? this.dateOfArrival.getTime() : -1L );
        dest.writeLong( this.dateOfDeparture != null ? this.dateOfDeparture.getTime() : -1L );
        // writeTypedList writes a count and then each Waypoint without class names, so the reader
        // must use Waypoint.CREATOR. A null list is read back as null.
        dest.writeTypedList( this.waypoints );
        dest.writeStringList( this.transportModes );
        // bikeDetails stays null unless a bike setter was called on the Builder. writeParcelable
        // encodes that null and readParcelable returns it.
        dest.writeParcelable( this.bikeDetails, flags );
        dest.writeParcelable( this.navigationDetails, flags );
    }
    
    //
    // Parcelable methods
    //
    
    @SuppressWarnings( "CopyConstructorMissesField" )
    public ItineraryRequest( Parcel in )
    {
        // Reads mirror writeToParcel field for field. Adding, removing or reordering a field on
        // only one side shifts every later read.
        this.instructions = in.readByte() != 0;
        this.elevations = in.readByte() != 0;
        this.geometry = in.readByte() != 0;
        this.alternatives = in.readByte() != 0;
        this.energy = in.readByte() != 0;

        long dateLong = in.readLong();
        this.dateOfArrival = (dateLong == -1L ? null : new Date( dateLong ));

        dateLong = in.readLong();
        this.dateOfDeparture = (dateLong != -1L ? new Date( dateLong ) : null);

        this.waypoints = in.createTypedArrayList( Waypoint.CREATOR );
        this.transportModes = in.createStringArrayList();
        this.bikeDetails = in.readParcelable( ItineraryRequestBikeDetails.class.getClassLoader() );
        this.navigationDetails = in.readParcelable( ItineraryRequestNavigationDetails.class.getClassLoader() );
    }
    
    
    @SuppressWarnings( "hiding" )
    public static final Creator<ItineraryRequest> CREATOR = new Creator<>()
    {
        @Override
        public ItineraryRequest createFromParcel( Parcel in )
        {
            return new ItineraryRequest( in );
        }
        
        @Override
        public ItineraryRequest[] newArray( int size )
        {
            return new ItineraryRequest[size];
        }
    };
    
    //
    // Builder
    //
    
    /**
     * Builder pattern, allows ItineraryRequest instantiation
     */
    @SuppressWarnings( "unused" )
    public static class Builder implements Serializable
    {
        /**
         * Boxed Booleans, so null means not set. build() replaces only nulls with defaults and
         * keeps an explicit false.
         */
        private Boolean instructions;
        
        private Boolean elevations;
        
        private Boolean geometry;
        
        private Boolean alternatives;
        
        private Boolean energy;

        private Date dateOfArrival;

        private Date dateOfDeparture;

        private List<Waypoint> waypoints;

        /**
         * Starts as an empty list, so build() throws InvalidTransportMode unless transportModes()
         * is given a non-empty list. Passing null fails the same way.
         */
        private List<String> transportModes = new ArrayList<>();

        private ItineraryRequestBikeDetails bikeDetails;

        private ItineraryRequestNavigationDetails navigationDetails;
        
        /**
         * Creates the bike details on first use, so every bike setter writes into the same object.
         * A request built without any bike setter carries none.
         */
        private void ensureBikeDetails()
        {
            if( this.bikeDetails == null )
            {
                this.bikeDetails = new ItineraryRequestBikeDetails();
            }
        }
        
        public Builder()
        {
        
        }

        public Builder alternatives( boolean alternatives )
        {
            this.alternatives = alternatives;
            
            return this;
        }
        
        public Builder bikeAverageSpeed( int bikeAverageSpeed )
        {
            ensureBikeDetails();
            this.bikeDetails.bikeAverageSpeed = bikeAverageSpeed;
            
            return this;
        }
        
        public Builder bikeProfile( String bikeProfile )
        {
            ensureBikeDetails();
            this.bikeDetails.bikeProfile = bikeProfile;
            
            return this;
        }
        
        public Builder bikeType( String bikeType )
        {
            ensureBikeDetails();
            this.bikeDetails.bikeType = bikeType;
            
            return this;
        }

        /**
         * Checks the waypoints and transport modes, applies defaults,
         * then builds the final object.
         *
         * @return the ready-to-go ItineraryRequest instance
         */
        public ItineraryRequest build() throws RequestBuidlerException
        {
            // Basic
            if( (this.waypoints == null) || this.waypoints.size() < 2 ) {
                // If waypoints() was never called, this exception is thrown as well.
                throw RequestBuidlerException.NotEnougthWaypoints;
            }

            // Transport modes
            if( (this.transportModes == null) || this.transportModes.isEmpty() ) {
                // Checked after the waypoint count, so a request missing both waypoints and
                // transport modes fails with NotEnougthWaypoints first.
                throw RequestBuidlerException.InvalidTransportMode;
            }
            
            // Apply some defaults
            if( this.instructions == null ) {
                // Defaults are stored back into the Builder fields, so a second build() on the
                // same Builder sees them as already set.
                this.instructions = true;
            }
            
            if( this.elevations == null ) {
                this.elevations = true;
            }
            
            if( this.geometry == null ) {
                this.geometry = true;
            }
            
            if( this.alternatives == null ) {
                this.alternatives = true;
            }
            
            if( this.energy == null ) {
                this.energy = false;
            }

            // Example: new Builder().waypoints(a, b).transportModes(oneModeList).build() gives
            // instructions, elevations, geometry and alternatives true, energy false, no dates and
            // null bikeDetails. The bike details object is shared by reference, so a later bike
            // setter on the same Builder also changes a request that was already built.
            return new ItineraryRequest( this.instructions,
                                         this.elevations,
                                         this.geometry,
                                         this.alternatives,
                                         this.energy,
                                         this.dateOfArrival,
                                         this.dateOfDeparture,
                                         this.waypoints,
                                         this.transportModes,
                                         this.bikeDetails,
                                         this.navigationDetails );
        }
        
        /**
         * No check ties arrival to departure, so both, either one or neither may be set.
         */
        public Builder dateOfArrival( Date dateOfArrival )
        {
            this.dateOfArrival = dateOfArrival;
            
            return this;
        }

        public Builder dateOfDeparture( Date dateOfDeparture )
        {
            this.dateOfDeparture = dateOfDeparture;
            
            return this;
        }
        
        public Builder eBikeBatteryCapacity( int batteryCapacity )
        {
            ensureBikeDetails();
            this.bikeDetails.batteryCapacity = batteryCapacity;
            
            return this;
        }
        
        public Builder eBikeElectricPower( int electricPower )
        {
            ensureBikeDetails();
            this.bikeDetails.electricPower = electricPower;
            
            return this;
        }
        
        public Builder eBikeMotorType( String motorType )
        {
            ensureBikeDetails();
            this.bikeDetails.motorType = motorType;
            
            return this;
        }
        
        public Builder elevations( boolean elevations )
        {
            this.elevations = elevations;
            
            return this;
        }
        
        /** Requests the calculation of energy. */
        public Builder energy( boolean energy )
        {
            this.energy = energy;
            
            return this;
        }
        
        public Builder geometry( boolean geometry )
        {
            this.geometry = geometry;
            
            return this;
        }

        public Builder instructions( boolean instructions )
        {
            this.instructions = instructions;
            
            return this;
        }
        
        /**
         * Replaces the default empty list rather than adding to it, and keeps the given list
         * object instead of copying it.
         */
        @SuppressWarnings( "all" )
        public Builder transportModes( List<String> transportModes )
        {
            this.transportModes = transportModes;
            
            return this;
        }

        /**
         * Leaves eBike non-null, but once parcelled this matches never calling the setter with
         * false, since null is also written as false.
         */
        public Builder useElectricBike( boolean useElectricBike )
        {
            ensureBikeDetails();
            this.bikeDetails.eBike = useElectricBike;
            
            return this;
        }

        @SuppressWarnings( "UnusedReturnValue" )
        public Builder waypoints( Waypoint departureWaypoint, Waypoint arrivalWaypoint )
        {
            // Builds a two-element list, so the waypoint count check in build() passes. Null
            // waypoints are accepted here, and build() does not check them.
            final List<Waypoint> waypoints = new ArrayList<>();
            
            waypoints.add( departureWaypoint );
            waypoints.add( arrivalWaypoint );
            
            return waypoints( waypoints );
        }

        /**
         * Replaces any list set earlier, including one built by the two-waypoint overload.
         */
        public Builder waypoints( List<Waypoint> waypoints )
        {
            this.waypoints = waypoints;
            
            return this;
        }
    }
}
