package com.calberio.repository.proximity.data.model

/**
 * Represents the context for proximity configuration, allowing differentiation between
 * default and clustering modes.
 *
 * @property serverName The server-side identifier used for this context.
 */
enum class ProximityConfigContext(val serverName: String?) {
    /**
     * DEFAULT has no server name, so a null serverName means no context is sent.
     */
    DEFAULT(null),
    CLUSTERING("CLUSTERING")
}
