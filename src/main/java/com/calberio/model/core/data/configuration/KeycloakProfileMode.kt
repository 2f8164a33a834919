package com.calberio.model.core.data.configuration

/**
 * Which keycloak account page the profile screen opens.
 */
enum class KeycloakProfileMode {
    USER_PROFILE_EDIT,
    PASSWORD_EDIT,
}
