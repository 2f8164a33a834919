/*
 * Describes a community with its id, name, membership rule, image url and open flag. Jackson fills
 * it through the empty constructor and the JsonProperty names, and the Parcel constructor and
 * writeToParcel move it between components.
 */
package com.calberio.instantbase.model.communities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A ride-sharing community the user can join: an open one is joined at once, a restricted one
 * asks for the validation its membership rule names.
 */
public class Community implements Parcelable {

    /**
     * Each JSON key is named explicitly, so renaming a field does not change the wire format.
     */
    @JsonProperty(value = "id")
    private String id;

    @JsonProperty(value = "name")
    private String name;

    @JsonProperty(value = "membershipRule")
    private String membershipRule;

    @JsonProperty(value = "imageUrl")
    private String imageUrl;

    @JsonProperty(value = "open")
    private boolean open;

    /**
     * Jackson needs this no-argument constructor, because it sets the fields after creating the
     * object.
     */
    public Community() {
    }

    /**
     * The Parcel order is id, name, membershipRule, open, imageUrl, which is not the field
     * declaration order. Any change has to be made on both sides.
     */
    protected Community(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.membershipRule = in.readString();
        // The boolean travels as one byte, and any value other than 0 reads back as true.
        this.open = in.readByte() != 0;
        this.imageUrl = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMembershipRule() {
        return membershipRule;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isOpen() {
        return open;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.membershipRule);
        // Writes the open flag as 1 or 0; it sits between membershipRule and imageUrl, matching
        // the reader.
        dest.writeByte(this.open ? (byte) 1 : (byte) 0);
        dest.writeString(this.imageUrl);
    }

    public static final Parcelable.Creator<Community> CREATOR = new Parcelable.Creator<Community>() {
        @Override
        public Community createFromParcel(Parcel source) {
            return new Community(source);
        }

        @Override
        public Community[] newArray(int size) {
            return new Community[size];
        }
    };
}
