package com.calberio.instantbase.rocket.ui

/**
 * View types of rocketHubAdapter's rows: the delegate manager numbers the delegates in the order
 * that rocketHubAdapter adds them, from 0.
 */
enum class RocketHubTypes(val id: Int) {
    Header(0),
    Default(1),
    CardAverage(2),
    CardBig(3),
    HorizontalScroll(4),
    CardSmall(5),
    LargeHeader(6),
}
