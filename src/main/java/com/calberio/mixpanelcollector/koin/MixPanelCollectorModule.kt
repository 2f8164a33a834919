/*
 * Declares a Koin module that builds one Mixpanel delegate from a token string resource and
 * dependencies taken from the graph, and exposes it both under a string qualifier and as an
 * SDKTagDelegate.
 */
package com.calberio.mixpanelcollector.koin

import android.content.Context
import android.content.SharedPreferences
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.mixpanelcollector.MixpanelDelegate
import com.calberio.mixpanelcollector.R
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.DefaultSDKTagDelegate
import com.calberio.sdktagmanager.SDKTagDelegate
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.binds
import org.koin.dsl.module

val mixPanelCollectorModule = module {
    // As a singleton, the token is read and the delegate built once per Koin container; binds also
    // registers it under the SDKTagDelegate type.
    single(qualifier = StringQualifier("MixpanelDelegate")) {
        val token = androidContext().getString(R.string.mixpanel_token)

        // No delegate is provided when the Mixpanel token is not configured
        if (token.isNotBlank()) {
            MixpanelDelegate(
                token,
                get<DefaultSDKTagDelegate>(),
                get<Context>(),
                get<GetUserUseCase>(),
                get<CoroutinesDispatcherProvider>(),
                get<SharedPreferences>()
            )
        } else {
            null
        }
    } binds arrayOf(SDKTagDelegate::class)
}
