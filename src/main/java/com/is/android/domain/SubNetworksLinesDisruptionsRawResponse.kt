/*
 * Links sub-networks to disruptions by id: each sub-network lists current and future entries whose
 * ids point into the shared disruptions list, which holds the full LinesDisruption objects. The
 * query methods resolve or filter those ids against that list, and
 * getTimeSortedDisruptionsForSubNetwork turns one sub-network into a TimeSortedLinesDisruptions.
 * Parceling writes disruptions first and sub-networks second, and Creator reads them back in that
 * same order.
 */
package com.`is`.android.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.disruptions.SubNetworkTimeSortedLinesDisruptionsRaw
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions

/**
 * Class containing all disruptions
 */
class SubNetworksLinesDisruptionsRawResponse(
    val disruptions: List<LinesDisruption> = emptyList(),
    val subNetworks: List<SubNetworkTimeSortedLinesDisruptionsRaw> = emptyList()
) : Parcelable {

    /**
     * Returns the first sub-network whose id matches, or null when none does.
     */
    fun getSubNetwork(subNetworkId: String): SubNetworkTimeSortedLinesDisruptionsRaw? =
        subNetworks.firstOrNull { it.id == subNetworkId }


    /**
     * Keeps a sub-network when at least one of its current entries (or its future entries, when
     * current is false) matches by id a disruption whose category is neither empty nor "NONE". For
     * example, a sub-network whose only current id points at a disruption with category "NONE" is
     * dropped.
     */
    fun getSubNetworksWithDisruption(current: Boolean): List<SubNetworkTimeSortedLinesDisruptionsRaw> =
        subNetworks.filter { subNetwork ->
            val disruption = subNetwork.disruptions
            val disruptions = if (current) disruption.currents else disruption.futures
            disruptions.find { condition ->
                this.disruptions.any { check ->
                    check.id == condition.id && check.category.isNotEmpty() && check.category != "NONE"
                }
            } != null
        }

    fun getSubNetworksWithDisruptionCount(current: Boolean): Int =
        getSubNetworksWithDisruption(current).count { disruptions.isNotEmpty() }

    /**
     * Replaces each referenced id with every disruption that carries that id, keeping the
     * sub-network's order; ids with no match add nothing, and no category filter applies here.
     */
    fun getTimeSortedDisruptionsForSubNetwork(subNetwork: SubNetworkTimeSortedLinesDisruptionsRaw): TimeSortedLinesDisruptions =
        TimeSortedLinesDisruptions().apply {
            currentDisruptions = ArrayList<LinesDisruption>().apply {
                addAll(
                    subNetwork.disruptions.currents.flatMap { current ->
                        this@SubNetworksLinesDisruptionsRawResponse.disruptions.filter { it.id == current.id }
                    }
                )
            }
            futureDisruptions = ArrayList<LinesDisruption>().apply {
                addAll(
                    subNetwork.disruptions.futures.flatMap { current ->
                        this@SubNetworksLinesDisruptionsRawResponse.disruptions.filter { it.id == current.id }
                    }
                )
            }
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubNetworksLinesDisruptionsRawResponse> = Creator()
    }

    class Creator : Parcelable.Creator<SubNetworksLinesDisruptionsRawResponse> {
        override fun createFromParcel(
            source: Parcel
        ): SubNetworksLinesDisruptionsRawResponse {
            val size = source.readInt()
            val disruptions: MutableList<LinesDisruption> = ArrayList(size)
            (0 until size).forEach { _->
                disruptions.add(source.readParcelable<LinesDisruption>(SubNetworksLinesDisruptionsRawResponse::class.java.classLoader)!!)
            }
            val sizeSubNetworks = source.readInt()
            val subNetworks: MutableList<SubNetworkTimeSortedLinesDisruptionsRaw> =
                ArrayList(sizeSubNetworks)
            (0 until sizeSubNetworks).forEach { _->
                subNetworks.add(parcelableCreator<SubNetworkTimeSortedLinesDisruptionsRaw>().createFromParcel(source))
            }
            return SubNetworksLinesDisruptionsRawResponse(disruptions, subNetworks)
        }

        override fun newArray(size: Int): Array<SubNetworksLinesDisruptionsRawResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(disruptions.size)
        disruptions.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(subNetworks.size)
        subNetworks.forEach { it.writeToParcel(dest, flags) }
    }
}
