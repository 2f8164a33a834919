/*
 * Binds in Koin one String, named "deviceId", read from the device's Settings.Secure ANDROID_ID
 * through the application's content resolver.
 */
package com.calberio.android.eticketing.koin

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module

val deviceConfigModule = module {
    // The qualifier is part of the key, so consumers must resolve it with named("deviceId"). A
    // plain String lookup does not match this definition.
    single(named("deviceId")) {
        getDeviceId(androidApplication())
    }
}

@SuppressLint("HardwareIds")
private fun getDeviceId(app: Application): String =
        Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
