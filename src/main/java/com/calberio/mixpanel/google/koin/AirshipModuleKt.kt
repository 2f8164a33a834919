/*
 * Registers one lazily created GoogleMixpanel as the Koin binding for Mixpanel, visible only
 * within this Kotlin module.
 */
@file:JvmName("AirshipModuleKt")

package com.calberio.mixpanel.google.koin

import com.calberio.feature.interop.mixpanel.Mixpanel
import com.calberio.mixpanel.google.GoogleMixpanel
import org.koin.dsl.module

internal val mixpanelModule = module {
  single<Mixpanel> { GoogleMixpanel() }
}
