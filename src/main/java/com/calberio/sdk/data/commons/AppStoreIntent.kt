package com.calberio.sdk.data.commons

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the store page of the app [appId]. */
fun getAppStoreIntent(appId: String): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appId"))

/** Opens the store page of this app. */
fun getCalbeRioAppStoreIntent(context: Context): Intent = getAppStoreIntent(context.packageName)
