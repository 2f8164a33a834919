/*
 * Holds one text line with an id, read by Gson through the @Expose fields and parcelled as id then
 * line.
 */
package com.calberio.instantbase.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class GenericSentence implements Parcelable {
    @Expose
    private int id;
    @Expose
    private String line;

    /**
     * Null when never set; GenericParagraph.getText then shows it as the text null.
     */
    public String getLine() {
        return line;
    }

    public GenericSentence() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.line);
    }

    public GenericSentence(Parcel in) {
        // Reading order must stay id then line, as writeToParcel writes them, or each field gets
        // the other's bytes.
        this.id = in.readInt();
        this.line = in.readString();
    }

    public static final Creator<GenericSentence> CREATOR = new Creator<GenericSentence>() {
        @Override
        public GenericSentence createFromParcel(Parcel source) {
            return new GenericSentence(source);
        }

        @Override
        public GenericSentence[] newArray(int size) {
            return new GenericSentence[size];
        }
    };
}
