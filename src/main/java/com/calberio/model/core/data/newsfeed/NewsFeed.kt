/*
 * Holds one news feed entry as plain text fields plus an image link and a target link.
 */
package com.calberio.model.core.data.newsfeed

data class NewsFeed(
    val id: String,
    val title: String,
    val subTitle: String,
    val description: String,
    val imageUrl: String,
    val linkUrl: String
)
