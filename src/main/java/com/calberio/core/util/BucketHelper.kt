package com.calberio.core.util

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Addresses of the line and mode icons in the assets bucket of the current server and network.
 */
object BucketHelper : KoinComponent {

    fun getLineIconUrl(imageName: String): String =
        LineIconLoader.getLineIconUrl(get<Context>(), imageName, null)

    fun getModeIconUrl(imageName: String): String =
        LineIconLoader.getLineIconUrl(get<Context>(), imageName, null)
}

fun String.getModeIconUrl(): String = BucketHelper.getModeIconUrl(this)
