/*
 * Keeps an in-memory history of trip searches for the current network, mirrored from the
 * TABLE_HISTORY SQLite table, and reads and writes that table. fetchTripSearches rebuilds the list
 * from rows ordered newest first, turning each stored endpoint type back into a Place subclass
 * through getPlace. getLastSearches, getAllPoi, isTripExists and majPlaces read only that list, so
 * fetchTripSearches must run first. saveTripSearch and deleteTripSearch write only the database,
 * so their effect shows in the list only after the next fetch. Column values for origin,
 * destination and via are filled by mode-specific setters shared by saving and by updatePlace.
 */
package com.is.android.domain.trip.lastsearch;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.calberio.core.R;
import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.calberio.instantbase.model.poi.POI;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.instantbase.model.trip.TripParameter;
import com.calberio.instantbase.model.trip.lastsearch.LastTripSearchTable;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.Parameters;
import com.is.android.domain.network.NetworkIds;
import com.is.android.domain.network.location.SearchPlace;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class LastTripSearchManager {

    public static final String PREF_HISTORIC_RIDESHARING_MODE_ADDED = "pref_historic_ridesharing_added";
    /**
     * Filled only by fetchTripSearches, which replaces it wholesale; order is _ID descending, so
     * index 0 is the newest saved search.
     */
    private ArrayList<TripParameter> lastTripSearches = new ArrayList<>();

    /**
     * The column must be in the query projection; getColumnIndex returns -1 for a missing column,
     * and reading index -1 throws.
     */
    private double getDoubleValue(Cursor cursor, String columnName) {
        return cursor.getDouble(cursor.getColumnIndex(columnName));
    }

    private int getIntValue(Cursor cursor, String columnName) {
        return cursor.getInt(cursor.getColumnIndex(columnName));
    }

    /**
     * Rebuilds an endpoint from stored fields by its mode: 1 StopArea, 2 plain Place, 3
     * BikeSharingStation, 4 ParkAndRide, 5 Park, 6 CarSharingStation, 8 SearchPlace. Any other
     * value, including 12 and the -1 used for a missing via, returns null, which callers rely on
     * to mean no place.
     */
    private Place getPlace(int type, String id, String name, String originExtId, String originExtType,
                           double lat, double lng, String city) {
        Place place = null;

        switch (type) {
            case 1: {
                place = new StopArea();
                place.setId(id);
                place.setName(name);
                place.setLon(lng);
                place.setLat(lat);
                place.setCity(city);
                break;
            }
            case 2: {
                place = new Place();
                place.setId(id);
                place.setLat(lat);
                place.setLon(lng);
                place.setName(name);
                place.setCity(city);
                break;
            }
            case 3: {
                place = new BikeSharingStation();
                place.setId(id);
                place.setName(name);
                place.setLon(lng);
                place.setLat(lat);
                place.setCity(city);
                break;
            }
            case 4: {
                place = new ParkAndRide();
                place.setId(id);
                place.setName(name);
                place.setLon(lng);
                place.setLat(lat);
                place.setCity(city);
                break;
            }
            case 5: {
                place = new Park();
                place.setId(id);
                place.setName(name);
                place.setLon(lng);
                place.setLat(lat);
                place.setCity(city);
                break;
            }
            case 6: {
                place = new CarSharingStation();
                place.setId(id);
                place.setName(name);
                place.setLon(lng);
                place.setLat(lat);
                place.setCity(city);
                break;
            }
            // Only mode 8 uses originExtId and originExtType; every other mode ignores them.
            case 8:
                SearchPlace poi = new SearchPlace();
                poi.setId(id);
                poi.setOriginExtId(originExtId);
                poi.setName(name);
                poi.setType(originExtType);
                poi.setLon(lng);
                poi.setLat(lat);
                poi.setCity(city);
                place = poi;
                break;
        }
        return place;
    }

    private String getStringValue(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }

    private boolean isColumnNull(Cursor cursor, String columnName) {
        return cursor.isNull(cursor.getColumnIndex(columnName));
    }

    /**
     * Returns the first search in list order whose origin, destination or via place equals the
     * given place, checking in that order, or null; majPlaces then re-checks which of the three
     * matched.
     */
    private TripParameter isExists(Place place) {
        for (TripParameter trip : lastTripSearches) {
            //Récupération de l'origine, de la destination et du via pour vérifier s'ils ne sont pas égaux à la place modifiée
            Place fromDb = trip.getFrom().getData();
            Place toDb = trip.getTo().getData();
            Place viaDb = null;
            if (trip.getVia() != null) {
                viaDb = trip.getVia().getData();
            }

            if (fromDb != null && fromDb.equals(place)) {
                return trip;
            }

            if (toDb != null && toDb.equals(place)) {
                return trip;
            }

            if (viaDb != null && viaDb.equals(place)) {
                return trip;
            }
        }
        return null;
    }

    /**
     * Writes the destination columns according to the POI mode. Modes 1, 2 and 3 to 6 need
     * non-null data; mode 12 tolerates null data, storing an empty id and the localized
     * my-position label. Any other mode writes no id, name or type.
     */
    private void setDestValues(POI dest, ContentValues values) {
        switch (dest.getMode()) {
            // Mode 8 stores the place id in COL_ID_TO and the position id in COL_TO_EXTID,
            // matching what fetchTripSearches reads back as the ext id.
            case 8:
                values.put("COL_ID_TO", dest.getData().getId());
                setValues(values, "COL_TO_EXTID", dest.getData().getPositionId(), "COLTO_NAME", dest.getData().getName(), "COL_TO_TYPE", dest.getMode());
                values.put("COL_TO_EXT_TYPE", dest.getData().getType());
                break;
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
                setValues(values, "COL_ID_TO", dest.getData().getId(), "COLTO_NAME", dest.getData().getName(), "COL_TO_TYPE", dest.getMode());
                break;
            case 12:
                setValues(values, "COL_ID_TO", (dest.getData() != null) ? dest.getData().getPositionId() : "", "COLTO_NAME", ISApp.getAppContext().getString(R.string.mypos), "COL_TO_TYPE", 12);
                break;
            case 2:
                setValues(values, "COL_ID_TO", dest.getData().getId(), "COLTO_NAME", dest.getData().getName(), "COL_TO_TYPE", 2);
                break;
        }

        // Coordinates and city are written whenever data exists, even for a mode the switch
        // skipped.
        if (dest.getData() != null) {
            values.put("COL_TO_LNG", dest.getData().getLon());
            values.put("COL_TO_LAT", dest.getData().getLat());
            values.put("COL_TO_CITY", dest.getData().getCity());
        }
    }

    /**
     * Same column scheme as setDestValues, applied to the COL_FROM_ columns; mode 12 likewise
     * stores the my-position label and an empty id when data is null.
     */
    private void setOriginValues(POI origin, ContentValues values) {
        switch (origin.getMode()) {
            case 8:
                values.put("COL_ID_FROM", origin.getData().getId());
                values.put("COL_FROM_EXTID", origin.getData().getPositionId());
                setValues(values, "COL_FROM_EXT_TYPE", origin.getData().getType(), "COL_FROM_NAME", origin.getData().getName(), "COL_FROM_TYPE", origin.getMode());
                break;
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
                setValues(values, "COL_ID_FROM", origin.getData().getId(), "COL_FROM_NAME", origin.getData().getName(), "COL_FROM_TYPE", origin.getMode());
                break;
            case 12:
                setValues(values, "COL_ID_FROM", (origin.getData() != null) ? origin.getData().getPositionId() : "", "COL_FROM_NAME", ISApp.getAppContext().getString(R.string.mypos), "COL_FROM_TYPE", 12);
                break;
            case 2:
                setValues(values, "COL_ID_FROM", origin.getData().getId(), "COL_FROM_NAME", origin.getData().getName(), "COL_FROM_TYPE", 2);
                break;
        }

        if (origin.getData() != null) {
            values.put("COL_FROM_LNG", origin.getData().getLon());
            values.put("COL_FROM_LAT", origin.getData().getLat());
            values.put("COL_FROM_CITY", origin.getData().getCity());
        }
    }

    /**
     * Puts an id, a name and an int type under the three given column names in one call; callers
     * pick the columns, so the id slot can be an ext id or ext type column.
     */
    private void setValues(ContentValues values, String columnIdName, String id, String columnNameName, String name, String columnTypeName, int type) {
        values.put(columnIdName, id);
        values.put(columnNameName, name);
        values.put(columnTypeName, type);
    }

    /**
     * Writes nothing when via or its data is null, so a search without via leaves the via columns
     * unset. There is no mode 12 case here: such a via stores only coordinates and city, and since
     * its type column stays empty, fetchTripSearches drops it on reload.
     */
    private void setViaValues(POI via, ContentValues values) {
        if (via != null && via.getData() != null) {
            switch (via.getMode()) {
                case 8:
                    values.put("COL_ID_VIA", via.getData().getId());
                    setValues(values, "COL_VIA_EXTID", via.getData().getPositionId(), "COL_VIA_NAME", via.getData().getName(), "COL_VIA_TYPE", via.getMode());
                    values.put("COL_VIA_EXT_TYPE", via.getData().getType());
                    break;
                case 1:
                case 3:
                case 4:
                case 5:
                case 6:
                    setValues(values, "COL_ID_VIA", via.getData().getId(), "COL_VIA_NAME", via.getData().getName(), "COL_VIA_TYPE", via.getMode());
                    break;
                case 2:
                    setValues(values, "COL_ID_VIA", via.getData().getId(), "COL_VIA_NAME", via.getData().getName(), "COL_VIA_TYPE", 2);
                    break;
            }
            values.put("COL_VIA_LNG", via.getData().getLon());
            values.put("COL_VIA_LAT", via.getData().getLat());
            values.put("COL_VIA_CITY", via.getData().getCity());
        }
    }

    /**
     * Copies a place's new values into one endpoint of a saved search and rewrites that row.
     * poiType selects the columns: 0 origin, 1 destination, 2 via. Returns the number of updated
     * rows, or -1 when no database is available or the place has no new type.
     */
    private int updatePlace(int poiType, POI poi, Place place, int idDatabase) {
        SQLiteDatabase db = Tools.getReadableSQLiteDatabase();
        int result = -1;

        // The POI is changed before the update runs, and it is the same object held in
        // lastTripSearches, so the in-memory history is changed even if the row update affects
        // nothing.
        if (db != null && !StringTools.isEmpty(place.getNewtype())) {
            //Le poi reprend les nouvelles valeurs de la place
            if ("ADDRESS".equals(place.getNewtype())) {
                // Only ADDRESS and STOPAREA change the mode, to 2 and 1; any other new type keeps
                // the old mode but still replaces type, id, name and coordinates.
                poi.setMode(2);
            } else if ("STOPAREA".equals(place.getNewtype())) {
                poi.setMode(1);
            }
            poi.getData().setType(place.getNewtype());
            poi.getData().setId(place.getNewid());
            poi.getData().setName(place.getNewname());
            poi.getData().setLat(place.getNewlat());
            poi.getData().setLon(place.getNewlon());

            // Only the chosen endpoint's columns are put, so the update leaves the other endpoints
            // and the options of the row untouched.
            ContentValues values = new ContentValues();
            switch (poiType) {
                case 0:
                    setOriginValues(poi, values);
                    break;
                case 1:
                    setDestValues(poi, values);
                    break;
                case 2:
                    setViaValues(poi, values);
                    break;
            }

            result = db.update(LastTripSearchTable.TABLE_HISTORY,
                    values,
                    "_ID=" + idDatabase,
                    null);
        }
        return result;
    }

    /**
     * Removes one history row by its _ID with a bound argument; lastTripSearches is left as it
     * was.
     */
    public void deleteTripSearch(Context context, int tripSearchId) {
        SQLiteDatabase db = Tools.getWritableSQLiteDatabase();
        if (db == null) {
            return;
        }
        db.delete(LastTripSearchTable.TABLE_HISTORY, "_ID=?",
                new String[]{Long.toString(tripSearchId)});
    }

    /**
     * Reloads the history for the network from Parameters.getNetwork; if no database is available
     * it returns early and the list keeps its previous content.
     */
    public void fetchTripSearches(Context context) {
        SQLiteDatabase db = Tools.getReadableSQLiteDatabase();
        if (db == null) {
            return;
        }
        String cols[] = new String[]{
                "_ID", "COL_TRIP_NETWORK",
                "COL_ID_FROM", "COL_FROM_NAME", "COL_FROM_LAT", "COL_FROM_LNG", "COL_FROM_TYPE", "COL_FROM_EXTID", "COL_FROM_EXT_TYPE", "COL_FROM_CITY",
                "COL_ID_TO", "COLTO_NAME", "COL_TO_LAT", "COL_TO_LNG", "COL_TO_EXTID", "COL_TO_TYPE", "COL_TO_EXT_TYPE", "COL_TO_CITY",
                "COL_ID_VIA", "COL_VIA_NAME", "COL_VIA_LAT", "COL_VIA_LNG", "COL_VIA_EXTID", "COL_VIA_TYPE", "COL_VIA_EXT_TYPE", "COL_VIA_CITY",
                "COL_WALK_SPEED", "COL_BIKE_SPEED", "COL_ACCESSIBILITY_DISPLAY", "COL_WHEEL_CHAIR_BOARDING", "COL_USE_SCHOOL"};
        String selection = "COL_TRIP_NETWORK=?";

        ArrayList<TripParameter> result = new ArrayList<>();

        // Rows of other networks are filtered out, and _ID DESC puts the most recently inserted
        // search first.
        Cursor cursor = db.query(LastTripSearchTable.TABLE_HISTORY, cols, selection,
                new String[]{String.valueOf(Parameters.getNetwork(context))},
                "", null, "_ID DESC");

        // A null or closed cursor yields an empty result, which still replaces the list below.
        if (cursor != null && !cursor.isClosed() && db.isOpen()) {
            while (cursor.moveToNext()) {
                TripParameter tripParameter = new TripParameter(context, !NetworkIds.isStivo(), Contents.get().getNetwork().getModes());
                // Origin and destination types are parsed without a guard, so a row with an empty
                // or non-numeric type throws here.
                int typeFrom = Integer.parseInt(getStringValue(cursor, "COL_FROM_TYPE"));
                Place from = getPlace(typeFrom,
                        getStringValue(cursor, "COL_ID_FROM"),
                        getStringValue(cursor, "COL_FROM_NAME"),
                        getStringValue(cursor, "COL_FROM_EXTID"),
                        getStringValue(cursor, "COL_FROM_EXT_TYPE"),
                        getDoubleValue(cursor, "COL_FROM_LAT"),
                        getDoubleValue(cursor, "COL_FROM_LNG"),
                        getStringValue(cursor, "COL_FROM_CITY"));
                tripParameter.setFrom(new POI(typeFrom, from));

                int typeTo = Integer.parseInt(getStringValue(cursor, "COL_TO_TYPE"));
                Place to = getPlace(typeTo,
                        getStringValue(cursor, "COL_ID_TO"),
                        getStringValue(cursor, "COLTO_NAME"),
                        getStringValue(cursor, "COL_TO_EXTID"),
                        getStringValue(cursor, "COL_TO_EXT_TYPE"),
                        getDoubleValue(cursor, "COL_TO_LAT"),
                        getDoubleValue(cursor, "COL_TO_LNG"),
                        getStringValue(cursor, "COL_TO_CITY"));
                tripParameter.setTo(new POI(typeTo, to));

                // The via type may be empty for searches saved without via; empty, null or
                // unparsable values leave -1, for which getPlace returns null. Example:
                // COL_VIA_TYPE empty gives typeVia -1, via null, and setVia is not called.
                int typeVia = -1;
                try {
                    String viaTypeStr = getStringValue(cursor, "COL_VIA_TYPE");
                    if (!TextUtils.isEmpty(viaTypeStr)) {
                        typeVia = Integer.parseInt(viaTypeStr);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
                Place via = getPlace(typeVia,
                        getStringValue(cursor, "COL_ID_VIA"),
                        getStringValue(cursor, "COL_VIA_NAME"),
                        getStringValue(cursor, "COL_VIA_EXTID"),
                        getStringValue(cursor, "COL_VIA_EXT_TYPE"),
                        getDoubleValue(cursor, "COL_VIA_LAT"),
                        getDoubleValue(cursor, "COL_VIA_LNG"),
                        getStringValue(cursor, "COL_VIA_CITY"));

                if (via != null) {
                    tripParameter.setVia(new POI(typeVia, via));
                }

                // Each option object reads its own columns from the current row; those columns are
                // in the projection above.
                tripParameter.getOptionWalkSpeed().retrieveFromStorage(cursor);
                tripParameter.getOptionBikeSpeed().retrieveFromStorage(cursor);
                tripParameter.getOptionAccessibilityDisplay().retrieveFromStorage(cursor);
                tripParameter.getOptionWheelchairBoarding().retrieveFromStorage(cursor);
                tripParameter.getUseSchool().retrieveFromStorage(cursor);
                tripParameter.setIdDatabase(cursor.getInt(cursor.getColumnIndex("_ID")));

                result.add(tripParameter);
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        // The list is swapped only after the cursor is closed.
        lastTripSearches = result;
    }

    /**
     * Flattens every saved search into its origin, destination and via, in that order, skipping
     * nulls. The same place appearing in several searches is added several times, and each POI is
     * the object held in the history, not a copy.
     */
    public ArrayList<POI> getAllPoi() {
        ArrayList<POI> poiArray = new ArrayList<>();

        for (TripParameter trip : lastTripSearches) {
            if (trip.getFrom() != null) {
                POI.setPlaceType(trip.getFrom());
                poiArray.add(trip.getFrom());
            }
            if (trip.getTo() != null) {
                POI.setPlaceType(trip.getTo());
                poiArray.add(trip.getTo());
            }
            if (trip.getVia() != null) {
                POI.setPlaceType(trip.getVia());
                poiArray.add(trip.getVia());
            }
        }
        return poiArray;
    }

    /**
     * Returns at most nbrSearch searches from the start of the list, which are the newest.
     * Example: with 7 saved and nbrSearch 5 it returns indices 0 to 4; with 3 saved it returns all
     * 3; a zero or negative count gives an empty list.
     */
    public ArrayList<TripParameter> getLastSearches(int nbrSearch) {
        ArrayList<TripParameter> lastSearch = new ArrayList<>();
        int nbr_real_search = nbrSearch;

        if (lastTripSearches.size() <= nbrSearch) {
            nbr_real_search = lastTripSearches.size();
        }

        if (!lastTripSearches.isEmpty()) {
            for (int i = 0; i < nbr_real_search; i++) {
                lastSearch.add(lastTripSearches.get(i));
            }
        }
        return lastSearch;
    }

    /**
     * Returns the first saved search with the same endpoints and via, or null. A saved origin of
     * mode 12 matches any new origin that is also mode 12, and the same holds for destinations;
     * the other endpoint and the via must still match, the via both null or equal.
     */
    public TripParameter isTripExists(POI from, POI to, POI via) {
        for (TripParameter trpFavori : lastTripSearches) {
            if ((trpFavori.getFrom().equals(from) || (trpFavori.getFrom().getMode() == 12 && from.getMode() == 12))
                    && (trpFavori.getTo().equals(to) || (trpFavori.getTo().getMode() == 12 && to.getMode() == 12))) {//Si le départ et l'arrivé correspondent à ceux d'un trajet enregistré dans l'historique
                if ((trpFavori.getVia() == null && via == null) || ((trpFavori.getVia() != null && via != null) && (trpFavori.getVia().equals(via)))) { //Si le via correspond à celui d'un trajet enregistrer dans l'historique
                    return trpFavori;
                }
            }
        }
        return null;
    }

    /**
     * Applies place changes to the history. A place is handled only if it occurs in a loaded
     * search and its changed flag is 1; only the first matching search is updated, and within it
     * only the first matching endpoint, origin before destination before via.
     */
    public void majPlaces(List<Place> places) {
        for (Place place : places) {
            TripParameter trpFavori = isExists(place);

            if (trpFavori != null && place.getHaschanged() == 1) {
                if (trpFavori.getFrom() != null && trpFavori.getFrom().getData() != null && trpFavori.getFrom().getData().equals(place)) {//Si le départ correspond au modifié
                    updatePlace(0,
                            trpFavori.getFrom(), place, trpFavori.getIdDatabase());
                } else if (trpFavori.getTo() != null && trpFavori.getTo().getData() != null && trpFavori.getTo().getData().equals(place)) {//Si l'arrivé correspond à celui d'un trajet enregistrer dans l'historique
                    updatePlace(1,
                            trpFavori.getTo(), place, trpFavori.getIdDatabase());
                } else if (trpFavori.getVia() != null && trpFavori.getVia().getData() != null && trpFavori.getVia().getData().equals(place)) { //Si le via correspond à celui d'un trajet enregistrer dans l'historique
                    updatePlace(2,
                            trpFavori.getVia(), place, trpFavori.getIdDatabase());
                }
            }
        }
    }

    /**
     * Stores a search as the newest history entry for the current network, deleting any saved
     * search that isTripExists finds equal, so a repeated search is not stored twice.
     */
    public void saveTripSearch(Context context, TripParameter tripSearch) {
        SQLiteDatabase db = Tools.getWritableSQLiteDatabase();
        if (db == null) {
            return;
        }

        POI fromLastSearch = tripSearch.getFrom();
        POI toLastSearch = tripSearch.getTo();
        POI viaLastSearch = tripSearch.getVia();

        // The duplicate check runs against the in-memory list, so a search is only found if
        // fetchTripSearches loaded it.
        TripParameter dbTripSearch = isTripExists(fromLastSearch, toLastSearch, viaLastSearch);

        // Re-inserting gives the search a new _ID, which is how a repeated search moves to the top
        // of the _ID DESC ordering.
        if (dbTripSearch != null) {
            deleteTripSearch(context, dbTripSearch.getIdDatabase());
        }

        ContentValues values = new ContentValues();
        values.put("COL_TRIP_NETWORK", Parameters.getNetwork(context));
        setOriginValues(fromLastSearch, values);
        setDestValues(toLastSearch, values);
        setViaValues(viaLastSearch, values);

        // Each option adds its own columns, the same ones it reads back in fetchTripSearches.
        values.putAll(tripSearch.getOptionWalkSpeed().getContentValuesForStorage());
        values.putAll(tripSearch.getOptionBikeSpeed().getContentValuesForStorage());
        values.putAll(tripSearch.getOptionAccessibilityDisplay().getContentValuesForStorage());
        values.putAll(tripSearch.getOptionWheelchairBoarding().getContentValuesForStorage());
        values.putAll(tripSearch.getUseSchool().getContentValuesForStorage());

        //On vérifie que le départ et l'arrivé sont bien présent dans les valeurs
        if ((values.containsKey("COL_ID_FROM") || values.containsKey("COL_FROM_EXTID"))
                && (values.containsKey("COL_ID_TO") || values.containsKey("COL_TO_EXTID"))) {
            // Reached only when both endpoints wrote an id or ext id column; a mode outside those
            // the setters handle writes neither, so no row is inserted, although a matching old
            // row has already been deleted above.
            long id = db.insert(LastTripSearchTable.TABLE_HISTORY, null, values);
            // insert returns -1 on failure, which is only logged.
            if (id == -1) {
                Timber.w(new Exception("Insert Error"));
            }
        }
    }
}
