package fr.nornetor.core.engine;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Represents a geographical location.
 * The geographical location is defined by a latitude, longitude and altitude.
 *
 */
public class GeoPoint implements Serializable, Parcelable
{
    /**
     * The latitude in degrees.
     */
    private double latitude;

    /**
     * The longitude in degrees.
     */
    private double longitude;

    /**
     * The altitude in meters.
     */
    private double altitude;

    /**
     * Leaves all coordinates at 0.
     */
    public GeoPoint()
    {
    }

    /**
     * Creates the locations with the specified latitude and longitude and the altitude set to {@code 0}.
     *
     * @param latitude The latitude.
     * @param longitude The longitude.
     */
    public GeoPoint(double latitude, double longitude)
    {
        this(latitude, longitude, 0);
    }

    /**
     * Creates the locations with the specified latitude, longitude and altitude.
     *
     * @param latitude The latitude.
     * @param longitude The longitude.
     * @param altitude The altitude
     */
    public GeoPoint(double latitude, double longitude, double altitude)
    {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }
    
    /**
     * @return the latitude in degrees.
     */
    public double getLatitude()
    {
        return this.latitude;
    }
    
    /**
     * @return the longitude in degrees.
     */
    public double getLongitude()
    {
        return this.longitude;
    }
    
    /**
     * Returns the distance in meters to another location, using the sphere equation.
     *
     * @param geoPoint Another location.
     * @return The distance in meters, {@code 0} if the location is {@code null}.
     */
    public double distanceTo(GeoPoint geoPoint)
    {
        return distanceTo(geoPoint, true);
    }

    /**
     * Returns the distance in meters to another location, either with the sphere equation
     * or with a simple planar approximation.
     *
     * @param geoPoint Another location.
     * @param useSphereApproximation {@code True} to use the sphere equation.
     * @return The distance in meters, {@code 0} if the location is {@code null}.
     */
    public double distanceTo(GeoPoint geoPoint, boolean useSphereApproximation)
    {
        // Altitude is ignored in both modes. A null point, or identical latitude and longitude,
        // yields exactly 0.
        double d;
        if (geoPoint == null)
        {
            d = 0;
        }
        else if (geoPoint.latitude == this.latitude && geoPoint.longitude == this.longitude)
        {
            // This short-circuit keeps acos rounding from giving a small nonzero distance for
            // identical points.
            d = 0;
        }
        else if (useSphereApproximation)
        {
            // Earth's equatorial radius in meters (WGS84).
            final double R = 6378137;
            // Degrees to radians.
            double latA = this.latitude * 0.01745329238474369;
            double lonA = this.longitude * 0.01745329238474369;
            double latB = geoPoint.latitude * 0.01745329238474369;
            double lonB = geoPoint.longitude * 0.01745329238474369;

            // Cosine of the central angle between the two points on the unit sphere
            double dot = Math.cos(lonA) * Math.cos(latA) * Math.cos(latB) * Math.cos(lonB)
                + Math.sin(lonA) * Math.cos(latA) * Math.cos(latB) * Math.sin(lonB)
                + Math.sin(latB) * Math.sin(latA);
            // Rounding can push the cosine slightly outside [-1, 1], where acos returns NaN.
            // Clamping keeps the result finite, and a NaN cosine counts as distance 0.
            if (dot > 1)
            {
                dot = 1;
            }
            else if (dot < -1)
            {
                dot = -1;
            }
            else if (Double.isNaN(dot))
            {
                dot = 1;
            }
            d = Math.acos(dot) * R;
        }
        else
        {
            // About 111 km per degree. Longitude is not scaled by cos(latitude), so 0.01° of
            // longitude always gives 1110 m, at any latitude.
            final double K = 111000;
            double dx = this.longitude - geoPoint.longitude;
            double dy = this.latitude- geoPoint.latitude;
            d = Math.sqrt(dy * dy + dx * dx) * K;
        }

        return d;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof GeoPoint))
        {
            return false;
        }

        GeoPoint that = (GeoPoint) o;

        // Double.compare makes NaN equal to itself and treats 0.0 and -0.0 as different.
        if (Double.compare(that.latitude, this.latitude) != 0)
        {
            return false;
        }
        if (Double.compare(that.longitude, this.longitude) != 0)
        {
            return false;
        }
        if (Double.compare(that.altitude, this.altitude) != 0)
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        int result;
        // Each term keeps only the low 32 bits of the bit pattern. -0.0 compares equal to +0.0
        // here, so both zeros hash as 0; equal points still hash alike.
        result = (this.latitude != +0.0d ? (int) Double.doubleToLongBits(this.latitude) : 0) * 31;
        result = (int) (result + (this.longitude != +0.0d ? Double.doubleToLongBits(this.longitude) : 0L)) * 31;
        return (int) (result + (this.altitude != +0.0d ? Double.doubleToLongBits(this.altitude) : 0L));
    }

    @Override
    public String toString()
    {
        // Four decimals, about 11 m of latitude, formatted with the default locale.
        return "{" +
            "lat=" + String.format("%.4f", this.latitude) +
            ", lon=" + String.format("%.4f", this.longitude) +
            ", alt=" + String.format("%.4f", this.altitude) +
            "}";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    // Write the parcel
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Order must match GeoPoint(Parcel): latitude, longitude, altitude.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.altitude);
    }

    // create with parcel
    public static final Parcelable.Creator<GeoPoint> CREATOR = new Parcelable.Creator<GeoPoint>()
    {
        @Override
        public GeoPoint createFromParcel(Parcel in)
        {
            return new GeoPoint(in);
        }

        @Override
        public GeoPoint[] newArray(int size)
        {
            return new GeoPoint[size];
        }
    };

    // Get coord from parcel
    public GeoPoint(Parcel in)
    {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.altitude = in.readDouble();
    }
}
