package com.calberio.feature.interop.maas.ui

/**
 * A feature that adds its own rows to the car vehicle detail list; the app collects every one
 * registered in Koin.
 */
interface CarVehicleDelegateProvider
