/*
 * Holds a parsed list of banners with its timestamp, and gives it data-class-style value equality,
 * hashing and text form.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

class BannersResponse {

    /**
     * Gson fills these lateinit fields reflectively. If the JSON lacks one, any read of it throws
     * UninitializedPropertyAccessException, including reads made by equals, hashCode or toString.
     */
    @SerializedName("banners")
    lateinit var banners: List<BannerResponse>

    @SerializedName("timestamp")
    lateinit var timestamp: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannersResponse) return false

        if (timestamp != other.timestamp) return false
        if (banners != other.banners) return false

        return true
    }

    /**
     * Combines timestamp, then banners, with the usual 31 multiplier, covering exactly the fields
     * that equals compares.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + banners.hashCode()
        return result
    }

    override fun toString(): String {
        return "BannersResponse(timestamp=$timestamp, banners=$banners)"
    }

}
