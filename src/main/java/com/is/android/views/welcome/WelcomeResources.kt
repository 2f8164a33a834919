package com.`is`.android.views.welcome

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What the welcome screen shows: the app's icon, its welcome text and its name.
 */
data class WelcomeResources(
    @DrawableRes val appIconResourceId: Int,
    @StringRes val welcomeResourceId: Int,
    @StringRes val appNameResourceId: Int,
)
