/*
 * Holds one note parsed from JSON by Gson, with its id, optional category, type, value and comment
 * type.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Note(
    @SerializedName("id") val id: String,
    @SerializedName("category") val category: Category? = null,
    @SerializedName("type") val type: String = "",
    @SerializedName("value") val value: String = "",
    @SerializedName("comment_type") val commentType: String = ""
) {
    enum class Category(val value: String) {
        /**
         * Gson matches the JSON string against this annotation, not against the value property.
         */
        @SerializedName("comment")
        COMMENT("comment"),
        @SerializedName("terminus")
        TERMINUS("terminus");
    }
}
