/*
 * Represents a place that a favourite or a journey points to, holding an ISAddress next to its own
 * coordinates, name and city. The setters for city, lat, lon and name write both the place's own
 * field and the address. The getters prefer the address value and fall back to the place's field,
 * so the two copies must stay in step. Type lists both underscored and compact spellings, and
 * fromOrdinal maps four underscored ones to their compact forms.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ISPlace {

    @Expose
    private ISCompanyPlace companyPlace;

    @Expose
    private String city;

    @Expose
    private String id;

    /**
     * Gson fills this from incoming JSON but leaves it out of output. Starts non-null because
     * setCity, setLat, setLon and setName write into it without checking for null.
     */
    @Expose(serialize = false)
    private ISAddress address = new ISAddress();

    /**
     * The lat and lon fields are written by the setters; getLat and getLon read them when address
     * carries no coordinates.
     */
    @Expose
    private double lat;

    /**
     * Read by getLon only when address has no non-zero longitude.
     */
    @Expose
    private double lon;

    /**
     * Uses the JSON key label, and is read only when address has no name.
     */
    @SerializedName("label")
    @Expose
    private String name;

    @Expose
    private ISPark park;

    @Expose
    private ISParkAndRide parkAndRide;

    @Expose
    private ISRideSharingPark rideSharingPark;

    @Expose
    private ISStopArea stopArea;

    /**
     * Gson writes this by name; toString needs it to be non-null.
     */
    @Expose
    private Type type;

    public ISPlace() {
    }

    public ISAddress getAddress() {
        return address;
    }

    /**
     * Reads the city from address, not from the city field, and needs address to be non-null.
     */
    public String getCity() {
        return address.getCity();
    }

    public ISCompanyPlace getCompanyPlace() {
        return companyPlace;
    }

    public String getId() {
        return id;
    }

    /**
     * Reads from address when it carries a non-zero value, otherwise from the lat field.
     */
    public double getLat() {
        if (address != null && address.getLat() != 0) {
            return address.getLat();
        }
        return lat;
    }

    /**
     * Same fallback as getLat. Example: if address longitude is null, ISAddress returns 0.0, so
     * the lon field is used.
     */
    public double getLon() {
        if (address != null && address.getLon() != 0) {
            return address.getLon();
        }
        return lon;
    }

    /**
     * The address name wins when it is non-null; otherwise the label field is used. Needs address
     * to be non-null.
     */
    public String getName() {
        return address.getName() != null ? address.getName() : name;
    }

    public ISPark getPark() {
        return park;
    }

    public ISParkAndRide getParkAndRide() {
        return parkAndRide;
    }

    public ISRideSharingPark getRideSharingPark() {
        return rideSharingPark;
    }

    public ISStopArea getStopArea() {
        return stopArea;
    }

    public Type getType() {
        return type;
    }

    public void setAddress(ISAddress address) {
        this.address = address;
    }

    /**
     * Needs address to be non-null; after setAddress(null), this call fails.
     */
    public void setCity(String address) {
        this.city = address;
        this.address.setCity(address);
    }

    public void setCompanyPlace(ISCompanyPlace companyPlace) {
        this.companyPlace = companyPlace;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Writes both copies so that getLat returns this value whichever copy it reads.
     */
    public void setLat(double lat) {
        this.lat = lat;
        this.address.setLat(lat);
    }

    public void setLon(double lon) {
        this.lon = lon;
        this.address.setLon(lon);
    }

    public void setName(String name) {
        this.name = name;
        this.address.setName(name);
    }

    public void setPark(ISPark park) {
        this.park = park;
    }

    public void setParkAndRide(ISParkAndRide parkAndRide) {
        this.parkAndRide = parkAndRide;
    }

    public void setRideSharingPark(ISRideSharingPark rideSharingPark) {
        this.rideSharingPark = rideSharingPark;
    }

    public void setStopArea(ISStopArea stopArea) {
        this.stopArea = stopArea;
    }

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Example: STOP_AREA at 45.1, 5.7 gives "STOP_AREA|45.1,5.7".
        return this.type.name() + "|" + this.getLat() + "," + this.getLon();
    }

    public enum Type {
        /**
         * Constant order sets each ordinal that fromOrdinal looks up, so adding or moving a
         * constant changes the result for any stored ordinal.
         */
        STOP_AREA,
        ADDRESS,
        BIKE_SHARING_STATION,
        PARK_AND_RIDE,
        PARK,
        CAR_SHARING_STATION,
        FLIGHT,
        EXTERNAL_LOCATION,
        RIDE_SHARING_PARK,
        EVENT,
        COMPANY_PLACE,
        STOP_POINT,
        STOP_PLACE,
        PARKANDRIDE,
        STOPAREA,
        STOPPOINT,
        COMPANYPLACE,
        POINTOFSALE,
        POINTOFINTEREST,
        MUNICIPALITY,
        UNKNOWN,
        SITE,
        CITY,
        EXTERNAL,
        RIDESHARINGPARK,
        CARSHARING,
        SECUREBIKEPARK,
        BIKESHARINGSTATION;

        // Maps the underscored variants onto their compact equivalents
        private static Type normalizeType(Type type) {
            if (type == STOP_AREA) {
                return STOPAREA;
            } else if (type == STOP_POINT) {
                return STOPPOINT;
            } else if (type == COMPANY_PLACE) {
                return COMPANYPLACE;
            } else if (type == PARK_AND_RIDE) {
                return PARKANDRIDE;
            } else {
                // All other constants come back unchanged, including STOP_PLACE and the
                // underscored sharing and flight types.
                return type;
            }
        }

        /**
         * Scans every constant for a matching ordinal, then maps the match. Example: 0 gives
         * STOP_AREA and then STOPAREA, 1 gives ADDRESS, and 99 or -1 match nothing and fall back
         * to ADDRESS.
         */
        public static Type fromOrdinal(int i) {
            for (Type type : Type.values()) {
                if (type.ordinal() == i) {
                    return normalizeType(type);
                }
            }
            return ADDRESS;
        }
    }
}
