/*
 * Registers a Koin factory that builds a new OtherModeViewModel for each request, using the
 * Android application and the SDKTagManager from the graph.
 */
package com.`is`.android.views.othermodes.koin

import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.views.othermodes.OtherModeViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val otherModesModule = module {
    factory {
        OtherModeViewModel(
            app = androidApplication(),
            tagManager = get<SDKTagManager>()
        )
    }
}
