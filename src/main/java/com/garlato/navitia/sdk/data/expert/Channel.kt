/*
 * Describes a channel by id, name and content type, plus the delivery types it supports. Gson
 * turns each JSON type string into a Types constant.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * The types list defaults to empty when it is not given at construction.
 */
data class Channel (

    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("types")
    val types: List<Types> = listOf()

){
    /**
     * Each constant stores its wire string twice. The annotation drives Gson parsing, and value
     * exposes the same string to Kotlin code, so both must match when adding a constant.
     */
    enum class Types(val value: String) {

        @SerializedName("web")
        WEB("web"),
        @SerializedName("sms")
        SMS("sms"),
        @SerializedName("email")
        EMAIL("email"),
        @SerializedName("mobile")
        MOBILE("mobile"),
        @SerializedName("notification")
        NOTIFICATION("notification"),
        @SerializedName("twitter")
        TWITTER("twitter"),
        @SerializedName("facebook")
        FACEBOOK("facebook"),
        /**
         * This constant is matched only by the literal string unknown_type.
         */
        @SerializedName("unknown_type")
        UNKNOWN_TYPE("unknown_type"),
        @SerializedName("title")
        TITLE("title"),
        @SerializedName("beacon")
        BEACON("beacon")

    }
}
