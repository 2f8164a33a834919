package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * One turn instruction inside a section. The section back-reference is not parcelled, so it is
 * null after unparcelling until the owner sets it.
 */
public class ItineraryInstruction implements Serializable, Parcelable
{
    /** The section containing this instruction. */
    public ItinerarySection section;

    public int index;

    /** The type of instruction. */
    public String type;

    /** The distance from the previous instruction. */
    public int distanceFromPreviousInstruction;

    /** The distance to the next instruction. */
    public int distanceToNextInstruction;

    /** The name of the road where the instruction is located. */
    public String roadName;

    /** The type of the road where the instruction is located. */
    public String roadType;

    /** The names of the cities. */
    public List<String> cityNames;

    /** The cardinal direction of the instruction. */
    public String cardinalDirection;

    /** The index of the point in the geometry of the section. */
    public int indexInGeometry;

    //
    // Constructor
    //

    /**
     * Default constructor.
     */
    public ItineraryInstruction()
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

        // Both summary and type print this.type.
        buffer.append( "Inst{summary=" ).append( this.type );
        buffer.append( ", roadName='" ).append( this.roadName ).append( '\'' );
        // The label is distNextInst but the value is distanceFromPreviousInstruction.
        buffer.append( ", distNextInst=" ).append( this.distanceFromPreviousInstruction );
        buffer.append( ", roadType=" ).append( this.roadType );
        buffer.append( ", type=" ).append( this.type );
        buffer.append( '}' );

        return buffer.toString();
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // The write order defines the format and must match the Parcel constructor field by field.
        // cityNames may be null; writeStringList and createStringArrayList carry null through.
        dest.writeInt( this.index );
        dest.writeString( this.type );
        dest.writeInt( this.distanceFromPreviousInstruction );
        dest.writeInt( this.distanceToNextInstruction );
        dest.writeString( this.roadName );
        dest.writeString( this.roadType );
        dest.writeStringList( this.cityNames );
        dest.writeString( this.cardinalDirection );
        dest.writeInt( this.indexInGeometry );
    }

    //
    // Parcelable methods
    //

    public ItineraryInstruction( Parcel in )
    {
        super();
        
        this.index = in.readInt();
        this.type = in.readString();
        this.distanceFromPreviousInstruction = in.readInt();
        this.distanceToNextInstruction = in.readInt();
        this.roadName = in.readString();
        this.roadType = in.readString();
        this.cityNames = in.createStringArrayList();
        this.cardinalDirection = in.readString();
        this.indexInGeometry = in.readInt();
    }
    

    @SuppressWarnings( "hiding" )
    public static final Creator<ItineraryInstruction> CREATOR = new Creator<>()
    {
        @Override
        public ItineraryInstruction createFromParcel( Parcel in ) {
            return new ItineraryInstruction( in );
        }

        @Override
        public ItineraryInstruction[] newArray( int size ) {
            return new ItineraryInstruction[size];
        }
    };
}
