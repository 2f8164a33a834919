/*
 * Collects POI search results grouped by an integer POI type in a SparseArray. Each batch of
 * places is appended as POI objects under its type, and one type's results can be dropped or all
 * results returned as one flat list. The grouping survives a Parcel round trip: writeToParcel
 * emits the group count and then each key with its typed list, and the private Parcel constructor
 * reads them back in that same order.
 */
package com.is.android.domain.poi;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.poi.POI;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class POIManager implements Parcelable {
    private SparseArray<List<POI>> searchListData = new SparseArray<>();

    /**
     * Appends to the list already stored for the type, or starts a new one. The put is what stores
     * a new list, so an empty poiResults still records an empty list for that type.
     */
    public void add(int poiType, List<Place> poiResults) {
        List<POI> existingPOIList = getPOI(poiType);

        for (Place result : poiResults) {
            existingPOIList.add(new POI(poiType, result));
        }

        searchListData.put(poiType, existingPOIList);
    }

    public void clear(int poiType) {
        if (searchListData.indexOfKey(poiType) >= 0) {
            searchListData.remove(poiType);
        }
    }

    /**
     * The four clearSearch helpers pass the fixed type keys 3, 6, 4 and 5 to clear; these must
     * match the keys used when calling add.
     */
    public void clearSearchBikes() {
        clear(3);
    }

    public void clearSearchCar() {
        clear(6);
    }

    public void clearSearchParkAndRide() {
        clear(4);
    }

    public void clearSearchParks() {
        clear(5);
    }

    /**
     * Returns the stored list itself, not a copy, which lets add change it in place; an absent
     * type gives a fresh list that is not stored.
     */
    private List<POI> getPOI(int poiType) {
        if (searchListData.indexOfKey(poiType) >= 0) {
            return searchListData.get(poiType);
        } else {
            return new ArrayList<>();
        }
    }

    public List<POI> getPOI() {
        List<POI> pois = new ArrayList<>();

        for (List<POI> poiList : Tools.asList(searchListData)) {
            pois.addAll(poiList);
        }

        return pois;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int listsCount = searchListData.size();
        dest.writeInt(listsCount);
        if (listsCount > 0) {
            for (int i = 0 ; i < searchListData.size() ; i++) {
                dest.writeInt(searchListData.keyAt(i));
                dest.writeTypedList(searchListData.valueAt(i));
            }
        }
    }

    public static final Parcelable.Creator<POIManager> CREATOR = new Parcelable.Creator<POIManager>() {
        public POIManager createFromParcel(Parcel in) {
            return new POIManager(in);
        }

        public POIManager[] newArray(int size) {
            return new POIManager[size];
        }
    };

    public POIManager() {
    }

    private POIManager(Parcel in) {
        int listsCount = in.readInt();

        for (int i = 0 ; i < listsCount ; i++) {
            searchListData.put(in.readInt(), in.createTypedArrayList(POI.CREATOR));
        }
    }
}
