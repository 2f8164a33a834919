/*
 * Axis-aligned box in degrees, stored with its cached centre, that grows to cover points and other
 * boxes, tests points, boxes and GeoSegments against itself, and travels through Android Parcels.
 * The point-list constructor starts from an inverted box: west and south are Double.MAX_VALUE,
 * east and north are -Double.MAX_VALUE, so the first value taken replaces each side. The
 * constructors and addBounds recompute the mid fields after setting the sides. Segment tests go
 * through GeoSegment.linesIntersect.
 */
package fr.nornetor.core.engine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Bounds implements Parcelable
{
    
    /**
     * The mid fields are derived from the sides. Code that writes the public sides directly must
     * recompute them, because GeoSegmentQuadTree splits its cells at these values.
     */
    public double midLatitude;
    public double midLongitude;
    public double west;
    public double north;
    public double east;
    public double south;
    
    public Bounds()
    {
        // Inverted empty box: contains is false for every point, and both mids come out as 0
        // because MAX and -MAX cancel.
        this(Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE);
    }

    /**
     * The parameter order is west, east, north, south, which differs from the field order.
     */
    public Bounds(double west, double east, double north, double south)
    {
        this.west = west;
        this.north = north;
        this.east = east;
        this.south = south;
        this.midLongitude = (this.west + this.east) / 2.0;
        this.midLatitude = (this.north + this.south) / 2.0;
    }

    public Bounds(List<GeoPoint> points)
    {
        // An empty list leaves the box inverted. Example: points (lat 1, lon 2) and (lat 3, lon
        // -4) give west -4, east 2, north 3, south 1, mid longitude -1 and mid latitude 2.
        this(Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE);
        
        for (GeoPoint point : points)
        {
            this.west = Math.min(this.west, point.getLongitude());
            this.east = Math.max(this.east, point.getLongitude());
            this.north = Math.max(this.north, point.getLatitude());
            this.south = Math.min(this.south, point.getLatitude());
        }
        
        this.midLongitude = (this.west + this.east) / 2.0;
        this.midLatitude = (this.north + this.south) / 2.0;
    }
    
    public void addBounds(Bounds bounds)
    {
        this.west = Math.min(this.west, bounds.west);
        this.east = Math.max(this.east, bounds.east);
        this.north = Math.max(this.north, bounds.north);
        this.south = Math.min(this.south, bounds.south);
        this.midLongitude = (this.west + this.east) / 2.0;
        this.midLatitude = (this.north + this.south) / 2.0;
    }
    
    public boolean contains(double lon, double lat)
    {
        // Every edge is inclusive, so a point lying exactly on a side counts as inside.
        return (this.west <= lon && lon <= this.east && this.south <= lat && lat <= this.north);
    }
    
    public boolean contains(GeoPoint coord)
    {
        return contains(coord.getLongitude(), coord.getLatitude());
    }
    
    public boolean intersects(double west, double east, double north, double south)
    {
        // The comparisons are strict, so boxes that only share an edge or a corner do not
        // intersect.
        return (west < this.east && this.west < east && south < this.north && this.south < north);
    }

    public boolean intersects(Bounds bounds)
    {
        return intersects(bounds.west, bounds.east, bounds.north, bounds.south);
    }
    
    public boolean contains(GeoSegment segment)
    {
        // A segment counts when either endpoint is inside the box or it crosses one of the box's
        // diagonals.
        return contains(segment.getStart()) || contains(segment.getEnd()) || intersects(segment);
    }
    
    public boolean intersects(GeoSegment segment)
    {
        boolean segmentIntersects = false;
        // Tests the north-west to south-east diagonal, then the north-east to south-west one,
        // passing latitude before longitude as linesIntersect expects.
        segmentIntersects |= GeoSegment.linesIntersect(this.north, this.west, this.south, this.east,
                segment.getStart().getLatitude(), segment.getStart().getLongitude(),
                segment.getEnd().getLatitude(), segment.getEnd().getLongitude());
        segmentIntersects |= GeoSegment.linesIntersect(this.north, this.east, this.south, this.west,
                segment.getStart().getLatitude(), segment.getStart().getLongitude(),
                segment.getEnd().getLatitude(), segment.getEnd().getLongitude());
        return segmentIntersects;
    }
    
    @Override
    public String toString()
    {
        return "Bounds{N=" + this.north + ", W=" + this.west + ", S=" + this.south + ", E=" + this.east + '}';
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order must match the read order in Bounds(Parcel): west, north, east, south,
        // then the two mids.
        dest.writeDouble(this.west);
        dest.writeDouble(this.north);
        dest.writeDouble(this.east);
        dest.writeDouble(this.south);
        dest.writeDouble(this.midLongitude);
        dest.writeDouble(this.midLatitude);
    }

    public static final Parcelable.Creator<Bounds> CREATOR = new Parcelable.Creator<Bounds>()
    {
        @Override
        public Bounds[] newArray(int size)
        {
            return new Bounds[size];
        }     

        @Override
        public Bounds createFromParcel(Parcel in)
        {
            return new Bounds(in);
        }
    };

    public Bounds(Parcel in)
    {
        this.west = in.readDouble();
        this.north = in.readDouble();
        this.east = in.readDouble();
        this.south = in.readDouble();
        this.midLongitude = in.readDouble();
        this.midLatitude = in.readDouble(); 
    }
    
    /**
     * Create a bounds object from a GeoPoint and a radius in meters
     * @param geoPoint Coordinates
     * @param radiusInMeters Radius in meters
     * @return a closed surface.
     */
    public static Bounds fromGeoPoint(GeoPoint geoPoint, int radiusInMeters)
    {
        // Half-extents in degrees come from the radius over an Earth radius of 6378000 m, and the
        // longitude one is widened by 1/cos(latitude). Example: 1000 m at latitude 60 gives about
        // 0.0090 degrees of latitude and 0.0180 of longitude on each side. Near the poles the asin
        // argument can exceed 1, and Math.asin then returns NaN.
        double lon = Math.asin(radiusInMeters / (6378000.0 * Math.cos(Math.PI * geoPoint.getLatitude() / 180.0))) * 180.0 / Math.PI;
        double lat = Math.asin(radiusInMeters / 6378000.0) * 180.0 / Math.PI;
        return new Bounds(geoPoint.getLongitude() - lon, geoPoint.getLongitude() + lon, geoPoint.getLatitude() + lat, geoPoint.getLatitude() - lat);
    }
}
