/*
 * Holds a user's identity, contact details, transit pass ids and optional address.
 */
package com.calberio.repository.authentication.data.model

/**
 * databaseId and id both default to 0. Names and email are required non-null strings.
 * registeredTransitPassesIds is a non-null list that may still be empty.
 */
data class UserEntity(val databaseId: Long = 0,
                      val id: Long = 0,
                      val last_name: String,
                      val first_name: String,
                      val email: String,
                      val phone: String?,
                      val imageUrl: String?,
                      val birthdate: String?,
                      val registeredTransitPassesIds: List<String>,
                      val address: UserAddressEntity?)
