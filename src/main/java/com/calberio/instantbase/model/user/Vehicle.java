/*
 * Describes a user's vehicle: name, category, brand, color, seat counts and availability. The
 * @Expose fields are the ones Gson includes when it is set to require that annotation. The Parcel
 * form carries a fixed subset of fields in a set order. The color is kept as text and is turned
 * into an Android color int when it is read, then matched against a caller's palette.
 */
package com.calberio.instantbase.model.user;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.is.android.tools.StringTools;

public class Vehicle implements Parcelable {
    public static final Creator<Vehicle> CREATOR = new Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel in) {
            return new Vehicle(in);
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };
    @Expose
    private int id;
    @Expose
    private String name;
    @Expose
    private String info;
    @Expose
    private String category;
    @Expose
    private boolean electric;
    @Expose
    private String brand;
    @Expose
    private String color;
    @Expose
    private int seats;
    @Expose
    private int availableseats;
    @Expose
    private boolean placesAvailability;
    @Expose
    private String make;
    @Expose
    private int nbSeats;

    public Vehicle() {
    }

    /**
     * Reads ten fields in the order writeToParcel writes them; make and nbSeats are not part of
     * the parcel and stay at their defaults after a round trip.
     */
    public Vehicle(Parcel in) {
        id = in.readInt();
        name = in.readString();
        info = in.readString();
        category = in.readString();
        electric = in.readByte() != 0;
        brand = in.readString();
        color = in.readString();
        seats = in.readInt();
        availableseats = in.readInt();
        placesAvailability = in.readByte() != 0;
    }

    public int getNbSeats() {
        return nbSeats;
    }

    public void setNbSeats(int nbSeats) {
        this.nbSeats = nbSeats;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    /**
     * The int field is autoboxed, so this never returns null.
     */
    public Integer getAvailableseats() {
        return availableseats;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCategory() {
        return category;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isPlacesAvailability() {
        return placesAvailability;
    }

    /**
     * Empty, null or unparseable text all give 0, which is also the int for fully transparent
     * black. Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws on
     * anything else.
     */
    public int getIntColor() {
        if (StringTools.isEmpty(color)) {
            return 0;
        }

        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns the first index whose palette entry equals this vehicle's color. No match also
     * returns 0, the same as a match at index 0: with colors {red, blue}, "#0000FF" gives 1 and
     * "#00FF00" gives 0.
     */
    public int getColorIndex(int[] colors) {
        int intColor = getIntColor();
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == intColor) {
                return i;
            }
        }
        return 0;
    }

    public void setColor(String colorHex) {
        this.color = colorHex;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor's read order; booleans are written as a single
     * byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(info);
        dest.writeString(category);
        dest.writeByte((byte) (electric ? 1 : 0));
        dest.writeString(brand);
        dest.writeString(color);
        dest.writeInt(seats);
        dest.writeInt(availableseats);
        dest.writeByte((byte) (placesAvailability ? 1 : 0));
    }
}
