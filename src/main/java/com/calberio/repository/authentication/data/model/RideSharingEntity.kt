/*
 * Holds one ride-sharing profile: notification and smoking preferences, wallet flag, rating
 * figures, login provider, community and an optional address.
 */
package com.calberio.repository.authentication.data.model

/**
 * Both ids default to 0, so callers may omit them. Every other field is nullable but has no
 * default, so it must still be passed, even as null. rating_sum, rating_count and rating_rate are
 * three separate values; the class derives none of them from the others.
 */
data class RideSharingEntity(val database_id: Long = 0,
                             val user_owner_id: Long = 0,
                             val alias: String?,
                             val birth_date: String?,
                             val has_wallet: Boolean?,
                             val accept_smokers: Boolean?,
                             val sms_notification: Boolean?,
                             val email_notification: Boolean?,
                             val rating_sum: Int?,
                             val rating_count: Int?,
                             val rating_rate: Float?,
                             val social_login_provider: String?,
                             val community_id: String?,
                             val address: UserAddressEntity?)
