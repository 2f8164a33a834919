/*
 * Converts favourites between the stored favourite model (IFavoriteLine, IFavoritePlace and the
 * IS* types) and the network model (Line, POI, StopArea and related place classes). It also maps
 * stored strings and icons to FavoriteType values and drawable ids. Lines go both ways: getISLine,
 * getISStopArea and getISStopPoint build IS* copies, while favoriteLineToLine and toLine rebuild a
 * Line, and both directions share the private list helpers for destinations, maps and modes.
 * favoritePlaceToPoi picks a concrete Place subclass from the favourite's type and wraps it in a
 * favourite POI. The class keeps no state and every method is static.
 */
package com.is.android.domain.favorites;

import com.calberio.instantbase.model.Destination;
import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.SubNetwork;
import com.calberio.instantbase.model.event.Event;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.line.LineMap;
import com.calberio.instantbase.model.line.LineMobilityfacility;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.calberio.instantbase.model.poi.POI;
import com.calberio.instantbase.model.ridesharing.RideSharingPark;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.domain.favorites.place.datasource.FavoriteDestination;
import com.is.android.domain.network.location.Flight;
import com.is.android.domain.network.location.SearchPlace;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;
import com.is.android.domain.network.location.stop.StopAreaExtensionsKt;
import com.is.android.favorites.R;
import com.is.android.favorites.domain.ISBasePlace;
import com.is.android.favorites.domain.ISDestination;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISLineMap;
import com.is.android.favorites.domain.ISLineMobilityFacilities;
import com.is.android.favorites.domain.ISMode;
import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.domain.ISStopPoint;
import com.is.android.favorites.domain.ISSubNetwork;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.tools.date.DateTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FavoritesFactory {
    /**
     * Only static members are offered; the private constructor keeps the class from being
     * instantiated.
     */
    private FavoritesFactory() {
    }

    /**
     * Returns the stored data itself when it is already a Line. Otherwise it casts the data to
     * ISLine, which throws ClassCastException for any other type, and copies the fields into a new
     * Line with the same mapping toLine uses. Mode is copied by enum name, the sub-network only by
     * its name, and null or empty destination and map lists become empty lists.
     */
    public static Line favoriteLineToLine(IFavoriteLine favoriteLine) {
        if (favoriteLine.getData() instanceof Line) {
            return (Line) favoriteLine.getData();
        }
        ISLine f = (ISLine) favoriteLine.getData();

        Line l = new Line();
        l.setId(f.getId());
        l.setImageTimestamp(f.getImageTimestamp());
        l.setImageName(f.getImageName());
        l.setOperatorid(f.getOperatorId());
        l.setTextcolor(f.getTextColor());
        l.setColor(f.getColor());
        l.setTtsName(f.getTtsName());
        l.setSname(f.getsName());
        l.setLname(f.getlName());
        l.setFavoriteModes(f.getFavoriteModes());
        l.setSchedulesearchmode(f.getScheduleSearchMode());
        if (f.getMode() != null) {
            l.setMode(f.getMode().name());
        }
        l.setDestinations(toDestinationsList(f.getDestinations()));
        l.setMaps(toLineMapsList(f.getMaps()));
        if (f.getSubNetwork() != null) {
            l.setSubnetworkname(f.getSubNetwork().getName());
        }
        l.setOperatorname(f.getOperatorName());
        l.setHasTwitter(f.getHasTwitter());
        return l;
    }

    /**
     * Builds a favourite POI from a stored place. Data that is already a Place is wrapped
     * directly. Other data becomes a Place subclass chosen by the favourite type, filled from the
     * favourite's own id, label, address, city and post code. The POI type number is the type's
     * ordinal plus one, so a type at ordinal 0 gives 1. The method can return null through the id
     * checks below.
     */
    public static POI favoritePlaceToPoi(IFavoritePlace place) {
        int type = place.getType().ordinal() + 1;
        Place p = null;

        // With no data, p stays null and control falls through to build a POI around a null place.
        if (place.getData() != null) {
            if (place.getData() instanceof Place) {
                POI poi = new POI(type, (Place) place.getData());
                poi.setFavorite(true);
                return poi;
            } else {
                String id = place.getId();
                String name = place.getLabel();
                String address = place.getAddressName();
                String placeType = place.getType().name();
                // Coordinates come from the ISPlace when the data is one, otherwise from the
                // favourite's position.
                Double lat = place.getData() instanceof ISPlace ? ((ISPlace) place.getData()).getLat() : place.getPosition().getLatitude();
                Double lon = place.getData() instanceof ISPlace ? ((ISPlace) place.getData()).getLon() : place.getPosition().getLongitude();
                String city = place.getCity();
                String postcode = place.getPostCode();
                List<String> modes = place.getModes();

                switch (place.getType()) {
                    case STOPAREA:
                    case STOP_AREA:
                        // A stop area already known to the stop area manager is used as it is, so
                        // its address and type are not overwritten in that case.
                        StopArea stopArea = Contents.get().getStopAreaManager().getStopArea(id);
                        if (stopArea == null) {
                            // Casts the data to ISPlace. When its nested stop area is present it
                            // supplies the name, coordinates, city and post code; otherwise the
                            // favourite's own fields do. The id comes from the favourite in both
                            // branches.
                            ISBasePlace t = ((ISPlace) place.getData()).getStopArea();
                            stopArea = new StopArea();
                            if (t != null) {
                                stopArea.setId(id);
                                stopArea.setName(t.getName());
                                stopArea.setLat(t.getLat());
                                stopArea.setLon(t.getLon());
                                stopArea.setCity(t.getCity());
                                stopArea.setPostCode(t.getPostalCode());
                            } else {
                                stopArea.setId(id);
                                stopArea.setName(name);
                                stopArea.setLat(lat);
                                stopArea.setLon(lon);
                                stopArea.setCity(city);
                                stopArea.setPostCode(postcode);
                            }
                            stopArea.setAddress(address);
                            stopArea.setType(placeType);
                        }
                        p = stopArea;
                        break;
                    case PARKANDRIDE:
                    case PARK_AND_RIDE:
                        ParkAndRide parkAndRide = new ParkAndRide();
                        parkAndRide.setId(id);
                        parkAndRide.setName(name);
                        parkAndRide.setAddress(address);
                        parkAndRide.setLat(lat);
                        parkAndRide.setLon(lon);
                        parkAndRide.setType(placeType);
                        parkAndRide.setCity(city);
                        p = parkAndRide;
                        break;

                    case RIDESHARINGPARK:
                    case RIDE_SHARING_PARK:
                        RideSharingPark rideSharingPark = new RideSharingPark();
                        rideSharingPark.setId(id);
                        rideSharingPark.setName(name);
                        rideSharingPark.setAddress(address);
                        rideSharingPark.setLat(lat);
                        rideSharingPark.setLon(lon);
                        rideSharingPark.setType(placeType);
                        rideSharingPark.setCity(city);
                        p = rideSharingPark;
                        break;

                    case CARSHARING:
                        p = new Place();
                        // A missing id is logged and the method returns null instead of a POI, so
                        // callers must handle null for this type and for the generic types below.
                        if (id == null) {
                            Timber.wtf("getFromIntent null from address\nname : " + name + " type" + placeType);
                            return null;
                        }
                        p.setId(id);
                        p.setLat(lat);
                        p.setLon(lon);
                        p.setName(name);
                        p.setAddress(address);
                        p.setCity(city);
                        p.setType(placeType);
                        p.setPostCode(postcode);
                        break;
                    case EVENT:
                        p = new Event();
                        p.setId(id);
                        p.setName(name);
                        p.setAddress(address);
                        p.setLat(lat);
                        p.setLon(lon);
                        p.setType(placeType);
                        p.setCity(city);
                        break;
                    case POINTOFSALE:
                    case POINTOFINTEREST:
                    case ADDRESS:
                    case UNKNOWN:
                    case MUNICIPALITY:
                    case CITY:
                    case SITE:
                        p = new Place();
                        if (id == null) {
                            Timber.wtf("getFromIntent null from address\nname : " + name + " type" + placeType);
                            return null;
                        }
                        p.setId(id);
                        p.setLat(lat);
                        p.setLon(lon);
                        p.setName(name);
                        p.setAddress(address);
                        p.setCity(city);
                        p.setType(placeType);
                        p.setPostCode(postcode);
                        break;
                    case CAR_SHARING_STATION:
                        CarSharingStation carSharingStation = new CarSharingStation();
                        carSharingStation.setId(id);
                        carSharingStation.setName(name);
                        carSharingStation.setAddress(address);
                        carSharingStation.setLat(lat);
                        carSharingStation.setLon(lon);
                        carSharingStation.setType(placeType);
                        carSharingStation.setCity(city);
                        p = carSharingStation;
                        break;
                    case BIKE_SHARING_STATION:
                        BikeSharingStation bikeSharingStation = new BikeSharingStation();
                        bikeSharingStation.setId(id);
                        bikeSharingStation.setName(name);
                        bikeSharingStation.setAddress(address);
                        bikeSharingStation.setLat(lat);
                        bikeSharingStation.setLon(lon);
                        bikeSharingStation.setCity(city);
                        bikeSharingStation.setType(placeType);
                        p = bikeSharingStation;
                        break;
                    case PARK:
                        Park park = new Park();
                        park.setId(id);
                        park.setName(name);
                        park.setAddress(address);
                        park.setLat(lat);
                        park.setLon(lon);
                        park.setType(placeType);
                        park.setCity(city);
                        p = park;
                        break;
                    case FLIGHT:
                        // Only the flight flag, the type and the current date and hour are set;
                        // the id, name and coordinates are not copied from the favourite.
                        Flight flight = new Flight();
                        flight.setIsFlight(true);
                        flight.setType(placeType);
                        flight.setDeparturedate(new Date().toString());
                        flight.setDeparturetime(DateTools.getHours(new Date()));
                        p = flight;
                        break;
                    case EXTERNAL_LOCATION:
                    case EXTERNAL:
                        // Returns straight away, so unlike the path at the end this POI is not
                        // marked favourite and gets no drawable. The id also serves as the origin
                        // external id, and the name as the restricted name.
                        SearchPlace searchPlace = new SearchPlace();
                        searchPlace.setId(id);
                        searchPlace.setName(name);
                        searchPlace.setAddress(address);
                        searchPlace.setRestrictedName(name);
                        searchPlace.setOriginExtId(id);
                        searchPlace.setType(placeType);
                        searchPlace.setLat(lat);
                        searchPlace.setLon(lon);
                        searchPlace.setCity(city);
                        searchPlace.setPostCode(postcode);
                        searchPlace.setType(placeType);
                        searchPlace.setModes(modes);
                        return new POI(type, searchPlace);
                }

            }

        }

        // Every case except the external one reaches this point, and a type matched by no case
        // leaves p null here. The icon comes from the favourite's picto via getRealIconId.
        POI poi = new POI(type, p);
        poi.setFavorite(true);
        poi.setDrawableIdRes(FavoriteDestination.getRealIconId(place.getPicto()));
        return poi;
    }

    /**
     * Maps HOME and WORK to their own drawables and every other icon to the star. The HOME
     * drawable comes from the widgets module's resources, the others from this module's. A null
     * icon throws NullPointerException at the switch.
     */
    public static int getDisplayIcon(FavoritePlace.Icon icon) {
        int res;
        switch (icon) {
            case HOME:
                res = com.calberio.homearoundme.widgets.favorites.R.drawable.ic_fav_home;
                break;
            case WORK:
                res = R.drawable.ic_fav_work;
                break;
            default:
                res = R.drawable.ic_fav_star;
        }

        return res;
    }

    /**
     * Translates the four older names, for example "LINEDIRECTION" to LINE_STOPAREA_DIRECTION, and
     * otherwise expects an exact FavoriteType name. An unknown value makes valueOf throw
     * IllegalArgumentException, and null throws NullPointerException at the string switch.
     */
    public static FavoriteType getFavoriteType(String value) {
        switch (value) {
            case "LINETIME":
                return FavoriteType.LINE_STOPAREA;
            case "LINEDIRECTION":
                return FavoriteType.LINE_STOPAREA_DIRECTION;
            case "LINEDISPLAY":
                return FavoriteType.LINE_STOPAREA_DISPLAY;
            case "DIRECT":
                return FavoriteType.LINE_STOPAREA_TO_STOPAREA;
        }
        return FavoriteType.valueOf(value);
    }


    /**
     * Gives the same drawable as getDisplayIcon for every icon.
     */
    public static int getHomeDisplayIcon(FavoritePlace.Icon icon) {
        int res;
        switch (icon) {
            case HOME:
                res = com.calberio.homearoundme.widgets.favorites.R.drawable.ic_fav_home;
                break;
            case WORK:
                res = R.drawable.ic_fav_work;
                break;
            default:
                res = R.drawable.ic_fav_star;
        }

        return res;
    }

    /**
     * Copies a network Line into an ISLine for storage. Colours are taken from the colour URL
     * getters. The mode goes through getLineMode, so unrecognised modes become UNKNOWN, and
     * mobility facilities become explicit availability values. Destinations and maps are not set
     * here.
     */
    public static ISLine getISLine(Line line) {

        ISLine l = new ISLine();
        l.setId(line.getId());
        l.setImageTimestamp(line.getImageTimestamp());
        l.setImageName(line.getImageName());
        l.setlName(line.getLname());
        l.setsName(line.getSname());
        l.setColor(line.getColoururl());
        l.setTextColor(line.getTextcoloururl());
        l.setMode(getLineMode(line.getMode()));
        l.setMobilityFacilities(getISLineMobilityFacilities(line.getMobilityfacility()));
        l.setFavoriteModes(line.getFavoriteModes());
        l.setOperatorId(line.getOperatorid());
        l.setTtsName(line.getTtsName());
        l.setSubNetwork(toISSubnetwork(line.getSubNetwork()));
        l.setScheduleSearchMode(line.getSchedulesearchmode());
        l.setHasTwitter(line.getHasTwitter());

        return l;

    }

    /**
     * Null facilities give NO_INFO for all three fields. Otherwise the audio and visual flags
     * become AVAILABLE or NOT_AVAILABLE. The wheelchair string must match a FacilityAvailability
     * constant name, or valueOf throws IllegalArgumentException; a null wheelchair value gives
     * NO_INFO.
     */
    private static ISLineMobilityFacilities getISLineMobilityFacilities(LineMobilityfacility mobilityfacility) {
        ISLineMobilityFacilities facilities = new ISLineMobilityFacilities();
        if (mobilityfacility != null) {
            facilities.setAudio(mobilityfacility.hasAudioInformation() ? ISLineMobilityFacilities.FacilityAvailability.AVAILABLE : ISLineMobilityFacilities.FacilityAvailability.NOT_AVAILABLE);
            facilities.setVisual(mobilityfacility.hasVisualInformation() ? ISLineMobilityFacilities.FacilityAvailability.AVAILABLE : ISLineMobilityFacilities.FacilityAvailability.NOT_AVAILABLE);
            if (mobilityfacility.getSuitableforwheelchairs() != null) {
                facilities.setWheelchairs(ISLineMobilityFacilities.FacilityAvailability.valueOf(mobilityfacility.getSuitableforwheelchairs()));
            } else {
                facilities.setWheelchairs(ISLineMobilityFacilities.FacilityAvailability.NO_INFO);
            }
        } else {
            facilities.setAudio(ISLineMobilityFacilities.FacilityAvailability.NO_INFO);
            facilities.setVisual(ISLineMobilityFacilities.FacilityAvailability.NO_INFO);
            facilities.setWheelchairs(ISLineMobilityFacilities.FacilityAvailability.NO_INFO);
        }
        return facilities;
    }

    /**
     * Returns null for null input. Lines are converted one by one with getISLine only when the
     * stop area reports that it has lines; otherwise the line list is left unset.
     */
    public static ISStopArea getISStopArea(StopArea stopArea) {

        if (stopArea == null) {
            return null;
        }

        ISStopArea s = new ISStopArea();
        s.setId(stopArea.getId());
        s.setName(stopArea.getName());
        s.setExtId1(stopArea.getExtId());
        s.setModes(stopArea.getRawModes());
        s.setLat(stopArea.getLat());
        s.setLon(stopArea.getLon());
        s.setCity(stopArea.getCity());
        if (stopArea.hasLines()) {
            List<ISLine> lines = new ArrayList<>();
            for (Line l : StopAreaExtensionsKt.getLinesObject(stopArea)) {
                ISLine iL = getISLine(l);
                lines.add(iL);
            }
            s.setLines(lines);
        }

        return s;
    }

    /**
     * Returns null for null input. The audio text and the nested ISStopArea are filled only when
     * the stop point has a parent stop area. That parent is converted with getISStopArea, so it
     * carries its lines too.
     */
    public static ISStopPoint getISStopPoint(StopPoint stopPoint) {

        if (stopPoint == null) {
            return null;
        }

        ISStopPoint s = new ISStopPoint();
        s.setId(stopPoint.getId());
        s.setName(stopPoint.getName());
        s.setExtId1(stopPoint.getExtId());
        s.setModes(stopPoint.getModes());
        if (stopPoint.getStopArea() != null) {
            s.setAudioInformation(StopAreaExtensionsKt.getInfoWindowText(stopPoint.getStopArea()));
            s.setStopArea(getISStopArea(stopPoint.getStopArea()));
        }
        s.setCity(stopPoint.getCity());
        s.setLat(stopPoint.getLat());
        s.setLon(stopPoint.getLon());
        s.setWheelchairBoarding(stopPoint.getWheelchairboarding());
        return s;
    }

    /**
     * Turns a raw mode string into an ISMode in two steps: the raw string becomes a Modes value,
     * then that value's mode string becomes an ISMode. Null input, an unrecognised string and a
     * mode absent from ISMode all end in UNKNOWN.
     */
    private static ISMode getLineMode(String mode) {
        try {
            // The null check on the lookup result comes after this lookup, so the nullable variant
            // is needed for null or unknown input.
            Modes m = Modes.Companion.fromEnumNullable(mode);
            if (m != null) {
                return ISMode.valueOf(m.getMode());
            }

        } catch (IllegalArgumentException e) {
            // mode not in ISMode
        }

        return ISMode.UNKNOWN;
    }

    /**
     * Each destination's display text fills both display and name. dir is the direction's ordinal
     * and is left unset when the direction is null. Null or empty input returns the shared
     * immutable empty list, so callers must not add to the result.
     */
    private static List<Destination> toDestinationsList(List<ISDestination> destinations) {
        if (destinations == null || destinations.isEmpty()) {
            return Collections.emptyList();
        }

        List<Destination> listDest = new ArrayList<>();

        for (ISDestination id : destinations) {
            Destination d = new Destination();
            d.setDisplay(id.getDisplay());
            if (id.getDirection() != null) {
                d.setDir(id.getDirection().ordinal());
            }
            d.setName(id.getDisplay());
            d.setId(id.getId());
            listDest.add(d);
        }

        return listDest;
    }

    /**
     * Maps each mode through its mode string with ISMode.valueOf. Unlike getLineMode, a mode
     * missing from ISMode throws IllegalArgumentException here rather than becoming UNKNOWN. Null
     * or empty input gives an immutable empty list.
     */
    public static List<ISMode> toISModes(List<Modes> lineModes) {
        if (lineModes == null || lineModes.isEmpty()) {
            return Collections.emptyList();
        }

        List<ISMode> listMode = new ArrayList<>();

        for (Modes m : lineModes) {
            ISMode esMode = ISMode.valueOf(m.getMode());
            listMode.add(esMode);
        }

        return listMode;
    }

    /**
     * Keeps only the id and name; null stays null.
     */
    private static ISSubNetwork toISSubnetwork(SubNetwork subNetwork) {
        if (subNetwork == null) {
            return null;
        }

        ISSubNetwork n = new ISSubNetwork();
        n.setId(subNetwork.getId());
        n.setName(subNetwork.getName());
        return n;
    }

    /**
     * Applies the same field mapping as favoriteLineToLine, working on an ISLine directly.
     */
    public static Line toLine(ISLine line) {
        Line l = new Line();
        l.setId(line.getId());
        l.setImageTimestamp(line.getImageTimestamp());
        l.setImageName(line.getImageName());
        l.setOperatorid(line.getOperatorId());
        l.setTextcolor(line.getTextColor());
        l.setColor(line.getColor());
        l.setTtsName(line.getTtsName());
        l.setSname(line.getsName());
        l.setLname(line.getlName());
        l.setFavoriteModes(line.getFavoriteModes());
        l.setSchedulesearchmode(line.getScheduleSearchMode());
        if (line.getMode() != null) {
            l.setMode(line.getMode().name());
        }
        l.setDestinations(toDestinationsList(line.getDestinations()));
        l.setMaps(toLineMapsList(line.getMaps()));
        if (line.getSubNetwork() != null) {
            l.setSubnetworkname(line.getSubNetwork().getName());
        }
        l.setOperatorname(line.getOperatorName());
        l.setHasTwitter(line.getHasTwitter());
        return l;
    }

    /**
     * Only the URL of each map is carried over; null or empty input gives an immutable empty list.
     */
    private static List<LineMap> toLineMapsList(List<ISLineMap> maps) {
        if (maps == null || maps.isEmpty()) {
            return Collections.emptyList();
        }

        List<LineMap> listMaps = new ArrayList<>();

        for (ISLineMap lm : maps) {
            LineMap m = new LineMap();
            m.setUrl(lm.getUrl());
            listMaps.add(m);
        }

        return listMaps;
    }

    /**
     * Works in the opposite direction to toISModes, but matches by enum constant name rather than
     * by the mode string. An ISMode whose name is not a Modes constant makes valueOf throw
     * IllegalArgumentException.
     */
    public static List<Modes> toModes(List<ISMode> lineModes) {
        if (lineModes == null || lineModes.isEmpty()) {
            return Collections.emptyList();
        }

        List<Modes> listMode = new ArrayList<>();

        for (ISMode m : lineModes) {
            Modes esMode = Modes.valueOf(m.name());
            listMode.add(esMode);
        }

        return listMode;
    }

    /**
     * Reads only the first favourite mode and passes it through getFavoriteType(String), so the
     * older names are translated. Null or empty modes give null.
     */
    public static FavoriteType getFirstFavoriteModeAsFavoriteType(Line line) {
        List<String> modes = line.getFavoriteModes();
        return modes == null || modes.isEmpty() ? null : getFavoriteType(modes.get(0));
    }

    /**
     * Scans the FavoriteType constants in declaration order and returns the first whose exact name
     * appears in the line's favourite modes. It defaults to LINE_STOPAREA when none match or the
     * modes are null, and older names are not translated here. If the modes hold two type names,
     * the one declared first in FavoriteType wins, whatever the list order.
     */
    public static FavoriteType getFavoriteType(Line line) {
        FavoriteType type = FavoriteType.LINE_STOPAREA;

        for (FavoriteType ft : FavoriteType.values()) {
            if (line.getFavoriteModes() != null && line.getFavoriteModes().contains(ft.name())) {
                type = ft;
                break;
            }
        }
        return type;
    }
}
