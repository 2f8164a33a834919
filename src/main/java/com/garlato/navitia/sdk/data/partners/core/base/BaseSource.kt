package com.garlato.navitia.sdk.data.partners.core.base

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.engine.toolbox.preference.Preferences

/**
 * Source of a partner: reads and writes the encrypted preferences that Partners opened in init.
 */
abstract class BaseSource {
    val prefs: Preferences.Wrap
        get() = Partners.getInstance().prefs
}
