/*
 * Looks up the single Step constant by exact name; any other string, or null, gives null.
 */
package com.calberio.model.core.data.transport

enum class Step {
    UNDEFINED_STEP_ENUM_BECAUSE_IT_MUST_HAVE_ONE;

    companion object {
        fun from(step: String?): Step? {
            for (enum in values()) {
                if (enum.name == step) return enum
            }
            return null
        }
    }
}
