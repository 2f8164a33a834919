/*
 * Extends POI with the fields a saved place needs: a numeric id, a sort position, an icon kind and
 * a chosen name. Static helpers map the icon kind to string and drawable resource ids for default
 * names, icons and accessibility text. Each helper falls back to the star or favorite variant for
 * any kind other than HOME and WORK. It is Parcelable and writes its own fields after the POI's.
 */
package com.is.android.domain.favorites.place.datasource;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.calberio.instantbase.model.poi.POI;
import com.is.android.favorites.R;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;

public class FavoriteDestination extends POI {

    private int id;
    private int sortId;
    private FavoritePlace.Icon iconFavId;
    private String favoriteName;

    /**
     * Only this constructor sets mode 2. The icon-and-name constructors leave the POI's default
     * mode in place, or take the mode from a given POI.
     */
    public FavoriteDestination() {
        super();
        setMode(2);
    }

    public FavoriteDestination(FavoritePlace.Icon iconFavId, String favoriteName) {
        super();
        this.favoriteName = favoriteName;
        this.iconFavId = iconFavId;
    }

    /**
     * Copies the mode from the given POI, and copies its data only when that data is non-null. A
     * null POI leaves both at their defaults.
     */
    public FavoriteDestination(FavoritePlace.Icon iconFavId, String favoriteName, POI poi) {
        super();
        this.favoriteName = favoriteName;
        this.iconFavId = iconFavId;

        if (poi != null) {
            setMode(poi.getMode());
            if (poi.getData() != null) setData(poi.getData());
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }


    public FavoritePlace.Icon getIconFavId() {
        return iconFavId;
    }

    public void setIconFavId(FavoritePlace.Icon iconFavId) {
        this.iconFavId = iconFavId;
    }

    /**
     * Returns a string resource id, not text. A null icon throws NullPointerException, because
     * Java throws that when it switches on a null enum.
     */
    public static int getDefaultName(FavoritePlace.Icon iconFavId) {
        int res;

        switch (iconFavId) {
            case HOME :
                res = com.calberio.core.R.string.favorite_default_name_home;
                break;
            case WORK :
                res = com.calberio.core.R.string.work;
                break;
            default :
                res = com.calberio.core.R.string.star;
        }

        return res;
    }

    public String getFavoriteName() {
        return favoriteName;
    }

    public void setFavoriteName(String favoriteName) {
        this.favoriteName = favoriteName;
    }

    /**
     * The resource ids come from two R classes: HOME uses the widgets package, while WORK and the
     * default use this module's R.
     */
    public static int getRealIconId(FavoritePlace.Icon iconFavId) {
        int res;

        switch (iconFavId) {
            case HOME :
                res = com.calberio.homearoundme.widgets.favorites.R.drawable.ic_fav_home;
                break;
            case WORK :
                res = R.drawable.ic_fav_work;
                break;
            default :
                res = R.drawable.ic_fav_star;
        }

        return res;
    }

    public static int getFavoriteContentDescription(FavoritePlace.Icon id) {
        int res;

        switch (id) {
            case HOME :
                res = com.calberio.core.R.string.home;
                break;
            case WORK :
                res = com.calberio.core.R.string.work;
                break;
            default :
                res = com.calberio.core.R.string.favorite;
        }

        return res;
    }

    @Override
    public int hashCode() {
        // Hashes only fields that equals compares, so equal objects always hash alike.
        return Objects.hash(iconFavId, sortId, favoriteName);
    }

    @Override
    public boolean equals(Object o) {
        // The cast runs only after super.equals returns true. After that, icon, sort position and
        // name must all match; id is not compared. A null favoriteName on this object throws
        // NullPointerException.
        if (!super.equals(o)) return false;
        FavoriteDestination other = (FavoriteDestination) o;
        return iconFavId == other.iconFavId && sortId == other.sortId && favoriteName.equals(other.favoriteName);
    }

    // ----- Parcelable implementation ----- \\
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the POI part first, then id, sortId, name and the icon's enum name, and the Parcel
     * constructor reads them back in exactly this order. A null iconFavId throws here.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(id);
        out.writeInt(sortId);
        out.writeString(favoriteName);
        out.writeString(iconFavId.name());
    }

    public static final Parcelable.Creator<FavoriteDestination> CREATOR = new Parcelable.Creator<FavoriteDestination>() {
        @Override
        public FavoriteDestination createFromParcel(Parcel in) {
            return new FavoriteDestination(in);
        }

        @Override
        public FavoriteDestination[] newArray(int size) {
            return new FavoriteDestination[size];
        }
    };

    /**
     * Restores the icon from its enum name with valueOf. Renaming or removing an Icon constant
     * makes previously written parcels fail with IllegalArgumentException.
     */
    public FavoriteDestination(Parcel in) {
        super(in);
        id = in.readInt();
        sortId = in.readInt();
        favoriteName = in.readString();
        iconFavId = FavoritePlace.Icon.valueOf(in.readString());
    }
}
