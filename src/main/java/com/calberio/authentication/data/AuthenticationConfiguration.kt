package com.calberio.authentication.data

import com.calberio.model.authentication.data.config.AuthOption

/**
 * The options of one sign-in provider of the app's server, as the configuration gives them.
 */
typealias AuthenticationConfiguration = AuthOption
