package com.calberio.repository.authentication.data.vehicle

/**
 * Repository to manage vehicle data.
 */
interface VehicleRepository {

}
