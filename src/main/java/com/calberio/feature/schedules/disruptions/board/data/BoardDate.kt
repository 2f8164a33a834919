/*
 * Enum with exactly two values, Active and Future, for picking a board date.
 */
package com.calberio.feature.schedules.disruptions.board.data

enum class BoardDate {
    Active,
    Future
}
