package com.garlato.navitia.sdk.engine.toolbox.model

/**
 * Values are prefixed "physical_mode:" identifiers, compared as exact strings.
 */
object BasePhysicalMode {

    /**
     * Used when car transportation is available.
     */
    public const val CAR = "physical_mode:Car"

    /**
     * Used when taxi transportation is available.
     */
    public const val TAXI = "physical_mode:Taxi"

    /**
     * Used when tram is available.
     */
    public const val TRAMWAY = "physical_mode:Tramway"

    /**
     * Used when subway is available.
     */
    public const val METRO = "physical_mode:Metro"

    /**
     * Used when train is available.
     */
    public const val TRAIN = "physical_mode:Train"

    /**
     * Used when bus is available.
     */
    public const val BUS = "physical_mode:Bus"

    /**
     * Used when suspended cable car is available.
     */
    public const val SUSPENDED_CABLE_CAR = "physical_mode:SuspendedCableCar"

    /**
     * Used when funicular is available.
     */
    public const val FUNICULAR = "physical_mode:Funicular"

    /**
     * Used when long distance train is available.
     */
    public const val LONG_DISTANCE_TRAIN = "physical_mode:LongDistanceTrain"

    /**
     * Used when local train is available.
     */
    public const val LOCAL_TRAIN = "physical_mode:LocalTrain"

    /**
     * Used when ferry is available.
     */
    public const val FERRY = "physical_mode:Ferry"

    /**
     * Used when boat is available.
     */
    public const val BOAT = "physical_mode:Boat"

    /**
     * Used when coach is available.
     */
    public const val COACH = "physical_mode:Coach"

    /**
     * Used when bike is available.
     */
    public const val BIKE = "physical_mode:Bike"

    /**
     * Used when bike sharing service is available.
     */
    public const val BIKE_SHARING_SERVICE = "physical_mode:BikeSharingService"

    /**
     * Used when air is needed for the transportation.
     */
    public const val AIR = "physical_mode:Air"

    /**
     * Used when rapid transit is available.
     */
    public const val RAPID_TRANSIT = "physical_mode:RapidTransit"

    /**
     * Used when bus rapid transit is available.
     */
    public const val BUS_RAPID_TRANSIT = "physical_mode:BusRapidTransit"

    /**
     * Used when shuttle is available.
     */
    public const val SHUTTLE = "physical_mode:Shuttle"

    /**
     * Used when rail shuttle is available.
     */
    public const val RAIL_SHUTTLE = "physical_mode:RailShuttle"

    /**
     * Used when performing a check in.
     */
    public const val CHECK_IN = "physical_mode:CheckIn"

    /**
     * Used when performing a check out.
     */
    public const val CHECK_OUT = "physical_mode:CheckOut"
}
