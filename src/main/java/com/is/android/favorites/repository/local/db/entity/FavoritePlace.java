/*
 * Wraps an ISPlace as a stored favorite and keeps place-level fields on the wrapper itself: type,
 * icon, deletability, linked POI id and its subcategory. Most read accessors use the type field to
 * pick which part of the ISPlace to consult, because address, stop area, park, park-and-ride,
 * ride-sharing park and company place each carry their own name, city, postcode and coordinates.
 * Reads mostly tolerate missing data by returning an empty string, null, an empty list or a blank
 * point. setCity, setId, getId and getModes expect data to be present, and the methods that switch
 * on the type need it set first. The table and column names are shared constants for the database
 * layer.
 */
package com.is.android.favorites.repository.local.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.is.android.favorites.domain.ISAddress;
import com.is.android.favorites.domain.ISBasePlace;
import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.domain.ISPlace.Type;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.favorites.repository.remote.api.adapter.FavoritePlaceTypeAdapterFactory;
import com.is.android.favorites.repository.remote.api.request.GisPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@JsonAdapter(FavoritePlaceTypeAdapterFactory.class)
public class FavoritePlace extends FavoriteItem<ISPlace> implements IFavoritePlace<ISPlace> {
    /** Table and columns of the stored places, as FavoritePlaceDao_Impl reads and writes them. */
    public static final String TABLE_NAME = "places";
    public static final String COL_NAME = "label";
    public static final String COL_PLACE_ICON_ID = "picto";
    /** A starred place is one whose picto is STAR. */
    public static final String COL_IS_STAR = "picto";

    /**
     * Only HOME, WORK and STAR are returned as active; the other constants are marked deprecated.
     */
    public enum Icon {
        HOME, WORK, STAR,
        @Deprecated SCHOOL, @Deprecated AIRPORT, @Deprecated SHOP, @Deprecated UNIVERSITY, @Deprecated SPORT, @Deprecated TRAIN,
        @Deprecated PARKANDRIDE, @Deprecated UNSET;

        /**
         * Arrays.asList gives a fixed-size list, so callers cannot add icons to or remove icons
         * from the result.
         */
        public static List<Icon> getActiveIcons() {
            return Arrays.asList(Icon.HOME, Icon.WORK, Icon.STAR);
        }
    }

    @Expose
    private Type type;
    @Expose
    private Icon picto;
    /**
     * New places are deletable unless setCanBeDeleted(false) is called.
     */
    @Expose
    private boolean canBeDeleted = true;
    @Expose
    private String linkedPoiId;
    @Expose
    private String linkedPoiSubCategory;


    @Override
    public String getAddressName() {
        // Null data gives an empty string, never null. Only the STOPAREA spelling, not STOP_AREA,
        // with a named stop area returns the stop name. Every other case returns the address name,
        // or an empty string if the address or its name is missing.
        if (getData() == null) {
            return "";
        }
        if (getType() == Type.STOPAREA && (getData().getStopArea() != null) && (getData().getStopArea().getName() != null)) {
            return getData().getStopArea().getName();
        }

        if (getData().getAddress() == null) {
            return "";
        }

        if (getData().getAddress().getName() == null) {
            return "";
        }

        return getData().getAddress().getName();
    }

    @Override
    public String getCity() {
        if (getData() == null) {
            return null;
        }
        // Cases without a break fall through when their own object is missing: an ADDRESS place
        // with a null address goes on to try the stop area, then the address again, then park,
        // park-and-ride, ride-sharing park and company place, returning the first city found, or
        // null. Unlisted types return null, and a null type throws NullPointerException at the
        // switch.
        switch (getType()) {
            case ADDRESS:
            case STOP_PLACE:
            case SITE:
            case CITY:
            case MUNICIPALITY:
                if (getData().getAddress() != null) {
                    return getData().getAddress().getCity();
                }
            case STOP_POINT:
            case STOP_AREA:
            case STOPAREA:
            case STOPPOINT:
                // Stop-type places prefer the stop area's city and fall back to the address city
                // only when the stop area or its city is null.
                if (getData().getStopArea() != null && getData().getStopArea().getCity() != null) {
                    return getData().getStopArea().getCity();
                }
                if (getData().getAddress() != null) {
                    return getData().getAddress().getCity();
                }
            case PARK:
                if (getData().getPark() != null) {
                    return getData().getPark().getCity();
                }
            case PARK_AND_RIDE:
                if (getData().getParkAndRide() != null) {
                    return getData().getParkAndRide().getCity();
                }
            case RIDE_SHARING_PARK:
                if (getData().getRideSharingPark() != null) {
                    return getData().getRideSharingPark().getCity();
                }
            case COMPANY_PLACE:
            case COMPANYPLACE:
                if (getData().getCompanyPlace() != null) {
                    return getData().getCompanyPlace().getCity();
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    public String getId() {
        // Unlike getAddressName, this dereferences data without a null check, and toString calls
        // it as well.
        return getData().getId();
    }


    public String getLinkedPoiId() {
        return linkedPoiId;
    }


    public String getLinkedPoiSubCategory() {
        return linkedPoiSubCategory;
    }

    @Override
    public List<String> getModes() {
        // Non-stop types, and stop types with no stop area, get the shared immutable empty list
        // rather than null.
        List<String> ret = Collections.emptyList();
        // Both the STOP_AREA and STOPAREA spellings count as stop areas here.
        boolean isStopArea = getType() == Type.STOP_AREA || getType() == Type.STOPAREA;
        boolean stopAreaIsNotNull = getData().getStopArea() != null;

        if (isStopArea && stopAreaIsNotNull) {
            ret = getData().getStopArea().getModes();
        }

        return ret;
    }

    @Override
    public Icon getPicto() {
        return picto;
    }

    @Override
    public GisPoint getPosition() {
        // A place with no data, or a type no case matches, comes back as a fresh GisPoint holding
        // its default coordinates, never null.
        GisPoint point = new GisPoint();
        ISPlace isPlace = getData();
        if (isPlace == null) {
            return point;
        }
        ISAddress addressData = isPlace.getAddress();
        ISBasePlace stopArea = isPlace.getStopArea();
        // Cases are ordinals of ISPlace.Type
        switch (getType().ordinal()) {
            case 1:
            case 17:
            case 18:
                if (addressData != null) {
                    point.setLatitude(addressData.getLat());
                    point.setLongitude(addressData.getLon());
                }
                break;
            case 0:
            case 11:
            case 14:
            case 15:
                // The stop area's coordinates win; the address is used only when there is no stop
                // area.
                if (stopArea != null) {
                    point.setLatitude(stopArea.getLat());
                    point.setLongitude(stopArea.getLon());
                } else if (addressData != null) {
                    point.setLatitude(addressData.getLat());
                    point.setLongitude(addressData.getLon());
                }
                break;
            case 10:
            case 16:
                if (getData().getCompanyPlace() != null) {
                    point.setLatitude(getData().getCompanyPlace().getLat());
                    point.setLongitude(getData().getCompanyPlace().getLon());
                }
                break;
            case 3:
            case 13:
                if (getData().getParkAndRide() != null) {
                    point.setLatitude(getData().getParkAndRide().getLat());
                    point.setLongitude(getData().getParkAndRide().getLon());
                }
                break;
            case 4:
                if (getData().getPark() != null) {
                    point.setLatitude(getData().getPark().getLat());
                    point.setLongitude(getData().getPark().getLon());
                }
                break;
            case 8:
                if (getData().getRideSharingPark() != null) {
                    point.setLatitude(getData().getRideSharingPark().getLat());
                    point.setLongitude(getData().getRideSharingPark().getLon());
                }
                break;
            case 20:
                // Reads coordinates from the ISPlace itself rather than from a sub-object, so the
                // null check on data at the top is the only guard needed.
                point.setLongitude(isPlace.getLon());
                point.setLatitude(isPlace.getLat());
                break;
            default:
                break;
        }
        return point;
    }

    @Override
    public String getPostCode() {
        if (getData() == null) {
            return null;
        }
        // Same fall-through as getCity but shorter: an address-like place with a null address goes
        // on to the stop-area checks, and anything not answered there ends at default and returns
        // null. Park, park-and-ride and company types always give null here.
        switch (getType()) {
            case ADDRESS:
            case STOP_PLACE:
            case SITE:
            case CITY:
            case MUNICIPALITY:
                if (getData().getAddress() != null) {
                    return getData().getAddress().getPostCode();
                }
            case STOP_POINT:
            case STOP_AREA:
            case STOPAREA:
            case STOPPOINT:
                if (getData().getStopArea() != null && getData().getStopArea().getPostalCode() != null) {
                    return getData().getStopArea().getPostalCode();
                }
                if (getData().getAddress() != null) {
                    return getData().getAddress().getPostCode();
                }
            default:
                return null;
        }
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public boolean isCanBeDeleted() {
        return canBeDeleted;
    }

    @Override
    public void setCanBeDeleted(boolean canBeDeleted) {
        this.canBeDeleted = canBeDeleted;
    }

    @Override
    public void setCity(String city) {
        // No null checks: getData() and the sub-object matching the type must exist, or this
        // throws. The STOPAREA, STOPPOINT and COMPANYPLACE spellings reach default and leave the
        // city unchanged.
        switch (getType()) {
            case ADDRESS:
            case STOP_PLACE:
            case SITE:
            case CITY:
            case MUNICIPALITY:
                getData().getAddress().setCity(city);
                break;
            case STOP_POINT:
            case STOP_AREA:
                getData().getStopArea().setCity(city);
                break;
            case RIDE_SHARING_PARK:
                getData().getRideSharingPark().setCity(city);
                break;
            case PARK:
                getData().getPark().setCity(city);
                break;
            case COMPANY_PLACE:
                getData().getCompanyPlace().setCity(city);
                break;
            case PARK_AND_RIDE:
                getData().getParkAndRide().setCity(city);
                break;
            default:
                break;
        }
    }

    @Override
    public void setId(String id) {
        getData().setId(id);
    }

    public void setLinkedPoiId(String linkedPoiId) {
        this.linkedPoiId = linkedPoiId;
    }

    public void setLinkedPoiSubCategory(String linkedPoiSubCategory) {
        this.linkedPoiSubCategory = linkedPoiSubCategory;
    }

    @Override
    public void setModes(List<String> modes) {
    }

    @Override
    public void setPicto(Icon picto) {
        this.picto = picto;
    }

    @Override
    public void setPostCode(String postcode) {
        // Only ADDRESS places that have an address are updated; other types, and a place with no
        // data, are left unchanged without error.
        if (getData() != null) {
            switch (getType()) {
                case ADDRESS:
                    if (getData().getAddress() != null) {
                        getData().getAddress().setPostCode(postcode);
                    }
                    break;
                case STOP_POINT:
                case STOP_AREA:
                    // Stop area postal code is not set
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Calls getId, so a place with null data throws here instead of printing.
        return "FavoritePlace{" +
                "id='" + getId() +
                ", type=" + type +
                ", picto=" + picto +
                ", linkedPoiId='" + linkedPoiId + '\'' +
                ", linkedPoiSubCategory='" + linkedPoiSubCategory + '\'' +
                ", canBeDeleted=" + canBeDeleted + '}';
    }
}
