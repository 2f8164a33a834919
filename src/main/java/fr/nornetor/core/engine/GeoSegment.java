/*
 * Straight segment between two GeoPoints, handled with planar geometry in degree space, with
 * longitude as x and latitude as y. project finds the closest point on the segment, and distanceTo
 * measures to it in meters with GeoPoint's sphere formula. The static linesIntersect is the
 * crossing test Bounds applies to its diagonals. Endpoints travel through Parcels as nested
 * GeoPoint parcelables.
 */
package fr.nornetor.core.engine;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GeoSegment implements Serializable, Parcelable
{
    protected GeoPoint start;
    protected GeoPoint end;

    public GeoSegment(GeoPoint start, GeoPoint end)
    {
        this.start = start;
        this.end = end;
    }

    public GeoPoint getStart()
    {
        return this.start;
    }
    
    public GeoPoint getEnd()
    {
        return this.end;
    }
    
    /**
     * Project the specified point on this segment.
     *
     * @param gp A geographical point.
     * @return The point on this segment.
     */
    public GeoPoint project(GeoPoint gp)
    {
        // v is the segment direction and w is the point's offset from start, both in degrees.
        double vx = this.end.getLongitude() - this.start.getLongitude();
        double vy = this.end.getLatitude() - this.start.getLatitude();
        double wx = gp.getLongitude() - this.start.getLongitude();
        double wy = gp.getLatitude() - this.start.getLatitude();

        double d = vx * vx + vy * vy;
        // A zero-length segment returns the start instance itself, not a copy.
        if (d == 0)
        {
            return this.start;
        }
        // t is the position along the segment, clamped to 0..1 so the result stays between the
        // endpoints. Example: start (0,0), end lat 0 lon 10, point lat 5 lon 4 gives d 100, t 0.4
        // and the result lat 0 lon 4.
        double t = (vx * wx + vy * wy) / d;
        if (t > 1)
        {
            t = 1;
        }
        if (t < 0)
        {
            t = 0;
        }

        vx = vx * t;
        vy = vy * t;

        // The projected point always has altitude 0.
        return new GeoPoint(vy + this.start.getLatitude(), vx + this.start.getLongitude());
    }

    /**
     * @param gp A geographical point.
     * @return The distance in meters between this segment and the specified geographical point.
     */
    public double distanceTo(GeoPoint gp)
    {
        return gp.distanceTo(project(gp));
    }

    /**
     * Test if the segment (lat1, lon1)-(lat2, lon2) intersects the segment (lat3, lon3)-(lat4, lon4).
     */
    public static boolean linesIntersect(double lat1, double lon1, double lat2, double lon2,
        double lat3, double lon3, double lat4, double lon4)
    {
        // Offsets are taken from point 1, latitude first: a/b is segment 1-2, c/d is point 4 and
        // e/f is point 3.
        double alen = lat2 - lat1;
        double blen = lon2 - lon1;

        double clen = lat4 - lat1;
        double dlen = lon4 - lon1;
        double elen = lat3 - lat1;
        double flen = lon3 - lon1;

        // kross and ksss are the cross products of segment 1-2 with points 4 and 3. When both are
        // zero, all four points lie on one line.
        double kross = alen * dlen - clen * blen;
        double ksss = alen * flen - elen * blen;

        if ((ksss == 0) && (kross == 0))
        {
            // The points are all on the same line defined by the first segment.
            // Check for overlap.
            if (alen != 0)
            {
                // In the collinear case, distances are measured along latitude. It is true when
                // points 3 and 4 straddle point 1, or when they sit on point 2's side with one of
                // them no farther than point 2.
                return (clen * elen <= 0) || ((elen * alen >= 0)
                    && (alen > 0 ? (elen <= alen || clen <= alen) : (elen >= alen || clen >= alen)));
            }
            if (blen != 0)
            {
                return (dlen * flen <= 0) || ((flen * blen >= 0)
                    && (blen > 0 ? (flen <= blen || dlen <= blen) : (flen >= blen || dlen >= blen)));
            }
            // This is reached when segment 1-2 is a single point. Both cross products are then
            // zero, so such a segment never intersects.
            return false;
        }

        double cross = elen * dlen - clen * flen;
        return (ksss * kross <= 0) && ((ksss + cross - kross) * cross <= 0);
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // start is written before end, and GeoSegment(Parcel) reads them back in the same order.
        dest.writeParcelable(this.start, flags);
        dest.writeParcelable(this.end, flags);
    }

    public static final Parcelable.Creator<GeoSegment> CREATOR = new Parcelable.Creator<GeoSegment>()
    {
        @Override
        public GeoSegment[] newArray(int size)
        {
            return new GeoSegment[size];
        }     

        @Override
        public GeoSegment createFromParcel(Parcel in)
        {
            return new GeoSegment(in);
        }
    };
    
    public GeoSegment(Parcel in)
    {
        this.start = in.readParcelable(GeoPoint.class.getClassLoader());
        this.end = in.readParcelable(GeoPoint.class.getClassLoader()); 
    }

    @Override
    public String toString()
    {
        return "GeoSegment{" +
                "start=" + this.start +
                ", end=" + this.end +
                '}';
    }
}
