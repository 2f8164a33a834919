/*
 * Carries line disruptions in two forms, per-line time-sorted groups in lines and a flat
 * disruptions list, plus a timestamp string. writeToParcel and the nested Creator must agree field
 * by field, since a parcel is read back strictly in the order it was written; CREATOR exposes that
 * Creator to Android's Parcelable machinery. allDisruptions derives a flat view from lines alone.
 */
package com.`is`.android.domain

import android.os.Parcel
import android.os.Parcelable
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions

/**
 * Class containing all disruptions
 */
class LinesDisruptionsResponse(
    var timestamp: String? = null,
    var lines: List<TimeSortedLinesDisruptions>? = ArrayList(),
    val disruptions: List<LinesDisruption> = ArrayList()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(timestamp)
        // An int marker precedes the list so that null can be told apart from empty: 0 means null,
        // while 1 means a size and the elements follow.
        if (lines == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lines!!.size)
            for (obj in lines!!) {
                dest.writeParcelable(obj, flags)
            }
        }
        // The disruptions list cannot be null, so it is written as a size followed by its
        // elements, with no marker.
        dest.writeInt(disruptions.size)
        for (disruption in disruptions) {
            dest.writeParcelable(disruption, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Concatenates, line by line in order, each line's current disruptions and then its future
     * ones; the disruptions list is not consulted. Two lines with one current and two future
     * disruptions each give six entries, and a null lines gives an empty list.
     */
    val allDisruptions: List<LinesDisruption>
        get() {
            val allDisruptions: MutableList<LinesDisruption> = ArrayList()
            if (lines != null) {
                for (l in lines!!) {
                    if (l.currentDisruptions != null) {
                        allDisruptions.addAll(l.currentDisruptions)
                    }
                    if (l.futureDisruptions != null) {
                        allDisruptions.addAll(l.futureDisruptions)
                    }
                }
            }
            return allDisruptions
        }

    class Creator : Parcelable.Creator<LinesDisruptionsResponse> {
        override fun createFromParcel(source: Parcel): LinesDisruptionsResponse {
            val timestamp = source.readString()
            var lines: ArrayList<TimeSortedLinesDisruptions>? = null
            // Mirrors the marker written for lines: a 0 leaves lines null.
            if (source.readInt() != 0) {
                val nbLines = source.readInt()
                lines = ArrayList(nbLines)
                for (i in 0 until nbLines) {
                    lines.add(source.readParcelable<TimeSortedLinesDisruptions>(LinesDisruptionsResponse::class.java.classLoader)!!)
                }
            }
            val size = source.readInt()
            val disruptions: MutableList<LinesDisruption> =
                ArrayList<LinesDisruption>(size)
            for (i in 0 until size) {
                disruptions.add(
                    source.readParcelable<LinesDisruption>(
                        LinesDisruptionsResponse::class.java.classLoader
                    )!!
                )
            }
            return LinesDisruptionsResponse(timestamp, lines, disruptions)
        }

        override fun newArray(size: Int): Array<LinesDisruptionsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinesDisruptionsResponse> = Creator()
    }
}
