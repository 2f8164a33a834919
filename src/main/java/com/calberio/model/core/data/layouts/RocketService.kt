package com.calberio.model.core.data.layouts

/**
 * Kind of service a rocket card leads to, read by name from the layouts.
 */
enum class RocketService {
    PROVIDER,
    BIKE,
    RIDEHAILING,
    BUS,
    CARSHARING,
    RIDESHARING,
    KICKSCOOTER,
    PARK,
    SHOP,
    SCOOTER,
    EXTERNAL_TICKETING,
    FLIGHT,
    TRAIN,
    CARRENTAL,
    TC
}
