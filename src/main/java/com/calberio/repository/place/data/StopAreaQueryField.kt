/*
 * Lists stop-area detail levels, each with its server text, and maps that text back to a constant.
 */
package com.calberio.repository.place.data

enum class StopAreaQueryField(val serverValue: String) {
    None(""),
    Lines("lines"),
    LinesAndStopPoints("linesStopPoints");

    companion object {
        /**
         * Matching is exact and case-sensitive; when nothing matches, first throws and runCatching
         * returns default.
         */
        fun valueOfOrElse(value: String, default: StopAreaQueryField): StopAreaQueryField =
            kotlin.runCatching { StopAreaQueryField.values().first { it.serverValue == value } }
                .getOrElse { default }
    }
}
