/*
 * Maps a JSON table object to its header and row lists.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Table(
    @SerializedName("headers")
    val headers: List<Header>,
    @SerializedName("rows")
    val rows: List<Row>
)
