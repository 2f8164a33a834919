package com.`is`.android

import com.calberio.sdk.data.commons.BaseUrlString
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The app's own definitions that no feature or data module gives: the user server's account base
 * URL, which the token, login and configuration services of the repository module are built on.
 */
val appModule = module {
    single { BaseUrlString.Kas(url = Parameters.getOrConfigureAddress(androidContext()) + "InstantUser/v1/") }
}
