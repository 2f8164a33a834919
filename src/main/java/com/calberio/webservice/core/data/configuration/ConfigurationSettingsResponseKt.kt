package com.calberio.webservice.core.data.configuration

import com.calberio.model.core.data.configuration.Settings

/**
 * The account and password pages are required: a response without them throws.
 */
fun ConfigurationSettingsResponse.toSettingsModel(): Settings =
    Settings(
        accountUrl = pages?.account!!,
        passwordUrl = pages.password!!,
        mixpanelToken = mixpanelToken
    )
