/*
 * Names a group of lines with its comments, member lines and an optional main line, read from JSON
 * by Gson.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class LineGroup(
    @SerializedName("name")
    val name: String,
    @SerializedName("comments")
    val comments: List<Comment>,
    @SerializedName("id")
    val id: String,
    @SerializedName("lines")
    val lines: List<Line> = listOf(),
    @SerializedName("main_line")
    val mainLine: Line? = null
)
