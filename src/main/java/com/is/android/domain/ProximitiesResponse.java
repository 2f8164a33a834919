/*
 * Holds the proximities of a reply with its timestamp; Gson fills it, and it is parcelled as the
 * timestamp followed by a typed list. getProximities builds a new list for display, filtered and
 * expanded by proximity type, and only reads the stored list without changing it.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.is.android.domain.aroundme.Proximity;

import java.util.ArrayList;
import java.util.List;

public class ProximitiesResponse implements Parcelable {

    @Expose
    private String timestamp;
    @Expose
    private List<Proximity> proximities = new ArrayList<Proximity>();

    public ProximitiesResponse() {
        super();
    }

    public ProximitiesResponse(Parcel in) {
        timestamp = in.readString();
        proximities = in.createTypedArrayList(Proximity.CREATOR);
    }

    public static final Creator<ProximitiesResponse> CREATOR = new Creator<ProximitiesResponse>() {
        @Override
        public ProximitiesResponse createFromParcel(Parcel in) {
            return new ProximitiesResponse(in);
        }

        @Override
        public ProximitiesResponse[] newArray(int size) {
            return new ProximitiesResponse[size];
        }
    };

    /**
     * Drops type 7 entries. A type 10 entry is kept whole when clustering is requested and is
     * otherwise replaced by its unclustered proximities. All other types pass through in their
     * original order. For example, [type 3, type 7, type 10 with two children] gives [type 3,
     * child, child] without clustering, and [type 3, type 10] with clustering.
     */
    public List<Proximity> getProximities(boolean shouldClusterLineOnMap) {
        List<Proximity> mappingList = new ArrayList<>();

        for (Proximity proximity : proximities) {
            if (proximity.getProximityType() == 7) {
                // proximities of type 7 are not displayed
            } else if (proximity.getProximityType() == 10) {
                if (shouldClusterLineOnMap) {
                    // also add the mapping line to map
                    mappingList.add(proximity);
                } else {
                    // without clustering, flatten all mapping lines
                    mappingList.addAll(proximity.getUnclusteredProximities());
                }
            } else {
                mappingList.add(proximity);
            }
        }

        return mappingList;
    }

    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        dest.writeTypedList(proximities);
    }
}
