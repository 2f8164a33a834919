package com.calberio.maps

/**
 * A Map abstraction to help supporting multiple providers.
 */
interface MapView
