/*
 * Koin module that provides one shared DefaultFeatureFlagRequester wherever a FeatureFlagRequester
 * is injected.
 */
package com.calberio.toggling.koin

import com.calberio.toggling.domain.DefaultFeatureFlagRequester
import com.calberio.toggling.domain.FeatureFlagRequester
import org.koin.dsl.module

val togglingModule = module {
    single<FeatureFlagRequester> { DefaultFeatureFlagRequester() }
}
