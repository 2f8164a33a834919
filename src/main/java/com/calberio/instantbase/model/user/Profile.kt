/*
 * Three speed levels; TripPlanner uses NORMAL for bike and walking.
 */
package com.calberio.instantbase.model.user

enum class Profile {
    SLOW, NORMAL, FAST;

    companion object
}
