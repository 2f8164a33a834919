/*
 * Keeps a UserService in a private field and exposes no members.
 */
package com.calberio.repository.authentication.data.vehicle

import com.calberio.repository.authentication.api.UserService

internal class VehicleRemoteDataSource(
    private val service: UserService
) {
}
