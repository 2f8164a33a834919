/*
 * Carries a map of named string parameters across a binder call. writeToParcel flattens it with
 * writeMap, and CREATOR rebuilds the entity through the Parcel constructor into a new HashMap.
 */
package com.melrodex.nfcagent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * The form sent to the NFC agent with an install, upgrade or personalisation request: its parameters by name.
 */
public class FormEntity implements Parcelable {

    private Map<String, String> params;

    public FormEntity(Map<String, String> params) {
        this.params = params;
    }

    protected FormEntity(Parcel in) {
        this.params = new HashMap<>();
        // readMap fills the map passed to it instead of returning one, so the HashMap is created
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

    public static final Creator<FormEntity> CREATOR = new Creator<FormEntity>() {
        @Override
        public FormEntity createFromParcel(Parcel source) {
            return new FormEntity(source);
        }

        @Override
        public FormEntity[] newArray(int size) {
            return new FormEntity[size];
        }
    };
}
