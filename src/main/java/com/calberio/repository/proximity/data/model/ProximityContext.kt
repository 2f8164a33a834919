/*
 * Four plain enum constants with no data or behavior attached.
 */
package com.calberio.repository.proximity.data.model

enum class ProximityContext {
    HOME,
    HOME_CLUSTERING,
    PROXIMITY_HOME,
    PROXIMITY_HOME_CLUSTERING
}
