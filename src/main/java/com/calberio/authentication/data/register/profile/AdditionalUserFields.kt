package com.calberio.authentication.data.register.profile

/**
 * The optional profile fields that the app's configuration lists, by name, as shown or required
 * (registration_fields, required_registration_fields).
 */
enum class AdditionalUserFields {
    BIRTHDATE,
}
