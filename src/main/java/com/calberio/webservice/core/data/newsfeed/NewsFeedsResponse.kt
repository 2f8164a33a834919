package com.calberio.webservice.core.data.newsfeed

import com.calberio.model.core.data.newsfeed.NewsFeed
import com.google.gson.annotations.SerializedName

/**
 * The news feed of the network: its articles, none when the key is absent.
 */
data class NewsFeedsResponse(
    @SerializedName("articles")
    val articles: List<NewsFeedResponse> = emptyList()
)

data class NewsFeedResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("linkUrl")
    val linkUrl: String? = null
)

/**
 * An article without id throws; its missing texts and links become empty.
 */
fun NewsFeedResponse.toModel(): NewsFeed = NewsFeed(
    id = id!!,
    title = title.orEmpty(),
    subTitle = subTitle.orEmpty(),
    description = description.orEmpty(),
    imageUrl = imageUrl.orEmpty(),
    linkUrl = linkUrl.orEmpty()
)
