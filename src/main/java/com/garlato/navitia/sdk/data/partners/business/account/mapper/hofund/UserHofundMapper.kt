/*
 * Converts a Hofund user payload into the SDK's UserInfo by copying its id, names, email and
 * attributes.
 */
package com.garlato.navitia.sdk.data.partners.business.account.mapper.hofund

import com.garlato.navitia.sdk.data.partners.business.account.UserInfo
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundUser

/**
 * The username, password, newPassword and token fields are not carried over.
 */
internal fun HofundUser.toUserInfo() = UserInfo().also {
    it.id = id
    it.firstname = firstName
    it.lastname = lastName
    it.email = email
    it.attributes = attributes
}
