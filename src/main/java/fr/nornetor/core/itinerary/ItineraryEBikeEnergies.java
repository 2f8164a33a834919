/*
 * Pairs two energy results for an electric bike, one computed with minimum assistance and one with
 * maximum assistance, and parcels them as nested Parcelables in that order.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ItineraryEBikeEnergies implements Serializable, Parcelable {

	/** The energy computed when using a minimum assistance. */
	public ItinerarySectionEnergy usingMinimumAssistance;
	/** The energy computed when using a maximum assistance. */
	public ItinerarySectionEnergy usingMaximumAssistance;

	//
	// Constructor
	//


	public ItineraryEBikeEnergies()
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
		return "{" +
				"min=" + this.usingMinimumAssistance +
				", max=" + this.usingMaximumAssistance +
				'}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Minimum is written before maximum, and swapping either the writes or the reads would
		// silently exchange the two values after unparcelling.
		dest.writeParcelable(this.usingMinimumAssistance, flags);
		dest.writeParcelable(this.usingMaximumAssistance, flags);
	}

	//
	// Parcelable methods
	//

	public ItineraryEBikeEnergies( Parcel in )
	{
		super();
		
		// The class loader is used to find the nested type's CREATOR from its written class name,
		// and a null field is read back as null.
		this.usingMinimumAssistance = in.readParcelable(ItineraryEBikeEnergies.class.getClassLoader());
		this.usingMaximumAssistance = in.readParcelable(ItineraryEBikeEnergies.class.getClassLoader());
	}
	

	@SuppressWarnings( "hiding" )
	public static final Creator<ItineraryEBikeEnergies> CREATOR = new Creator<>()
	{
		@Override
		public ItineraryEBikeEnergies createFromParcel( Parcel in ) {
			return new ItineraryEBikeEnergies( in );
		}

		@Override
		public ItineraryEBikeEnergies[] newArray( int size ) {
			return new ItineraryEBikeEnergies[size];
		}
	};
}
