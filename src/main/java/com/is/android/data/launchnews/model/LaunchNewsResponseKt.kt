/*
 * Copies a deserialized NewsResponse into a LaunchNews field by field; a missing moreInfoLink
 * still becomes a non-null Url holding null.
 */
@file:JvmName("LaunchNewsResponseKt")

package com.`is`.android.data.launchnews.model

fun NewsResponse.toLaunchNews(): LaunchNews =
    LaunchNews(
        id = id,
        title = title,
        startDate = startDate,
        endDate = endDate,
        link = link,
        picture = picture,
        displayTime = displayTime,
        viewed = viewed,
        moreInfoLink = Url(moreInfoLink?.url))
