package com.calberio.maps.model

/**
 * The shape drawn at an end of a polyline.
 */
abstract class Cap

class ButtCap : Cap()

class RoundCap : Cap()
