package com.calberio.repository.core.data.keycloak

import com.dropbox.android.external.store4.Store
import com.calberio.model.core.data.token.AppToken

/**
 * The application token of the Keycloak server, fetched when missing and kept locally.
 */
interface KeycloakRepository {
    val appToken: Store<Unit, AppToken>
}
