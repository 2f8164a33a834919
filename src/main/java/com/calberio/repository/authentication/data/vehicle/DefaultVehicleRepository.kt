package com.calberio.repository.authentication.data.vehicle

import com.calberio.repository.authentication.data.UserLocalDataSource

/**
 * Default implementation of the [VehicleRepository] interface.
 *
 * @property remote The remote data source responsible for interacting with the User service (API).
 * @property local The local data source responsible for data storage.
 */
internal class DefaultVehicleRepository(
    private val remote: VehicleRemoteDataSource,
    private val local: UserLocalDataSource
) : VehicleRepository {


}
