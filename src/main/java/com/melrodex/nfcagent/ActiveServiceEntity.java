/*
 * Carries a map of string details across a binder call. writeToParcel flattens the map into the
 * parcel. CREATOR then rebuilds the object through the Parcel constructor, which reads the map
 * back into a new HashMap.
 */
package com.melrodex.nfcagent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * What the NFC agent is told of a service declared active: its details by name.
 */
public class ActiveServiceEntity implements Parcelable {

    private Map<String, String> params;

    public ActiveServiceEntity(Map<String, String> params) {
        this.params = params;
    }

    protected ActiveServiceEntity(Parcel in) {
        this.params = new HashMap<>();
        // readMap fills the map it is given instead of returning one, so the HashMap has to exist
        // first. The entries come back as writeToParcel wrote them.
        in.readMap(this.params, String.class.getClassLoader());
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(this.params);
    }

    public static final Creator<ActiveServiceEntity> CREATOR = new Creator<ActiveServiceEntity>() {
        @Override
        public ActiveServiceEntity createFromParcel(Parcel source) {
            return new ActiveServiceEntity(source);
        }

        @Override
        public ActiveServiceEntity[] newArray(int size) {
            return new ActiveServiceEntity[size];
        }
    };
}
