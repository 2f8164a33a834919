/*
 * Holds a titled group of GenericSentence lines read by Gson, offers the title and the lines
 * joined as one text, and parcels id, title and lines in a fixed order that its Parcel constructor
 * mirrors.
 */
package com.calberio.instantbase.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class GenericParagraph implements Parcelable {

    @Expose
    private int id;
    @Expose
    private String title;
    @Expose
    private List<GenericSentence> lines = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    /**
     * Each line is followed by a blank line, so lines A and B give A\n\nB\n\n with a trailing
     * break; no lines give an empty string, and a null line shows as the text null.
     */
    public String getText() {
        StringBuilder txt = new StringBuilder();
        for (GenericSentence line : lines) {
            txt.append(line.getLine()).append("\n\n");
        }
        return txt.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeTypedList(this.lines);
    }

    public GenericParagraph() {
    }

    public GenericParagraph(Parcel in) {
        // Must match writeToParcel: id, title, lines.
        this.id = in.readInt();
        this.title = in.readString();
        this.lines = in.createTypedArrayList(GenericSentence.CREATOR);
    }

    public static final Parcelable.Creator<GenericParagraph> CREATOR = new Parcelable.Creator<GenericParagraph>() {
        @Override
        public GenericParagraph createFromParcel(Parcel source) {
            return new GenericParagraph(source);
        }

        @Override
        public GenericParagraph[] newArray(int size) {
            return new GenericParagraph[size];
        }
    };
}
