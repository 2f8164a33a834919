package com.calberio.core.util.location

/**
 * How a location permission request goes: DEFAULT explains first when the platform says the user
 * needs it; the others ask at once.
 */
enum class PermissionBehavior {
    DEFAULT,
    ASK_PERMISSION,
    DO_NOT_SHOW_RATIONALE,
}
