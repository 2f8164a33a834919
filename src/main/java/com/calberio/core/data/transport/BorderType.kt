/*
 * Lists the border shapes for drawn icons and maps text to them case-insensitively.
 */
package com.calberio.core.data.transport

enum class BorderType {
    Circle,
    Rectangle,
    RoundedRectangle,
    Squircle,
    BorderHorizontal,
    None;

    companion object {
        /**
         * Hyphen and underscore spellings map to the same shape; unknown text, including empty,
         * falls back to Circle.
         */
        fun fromString(value: String) =
            when (value.lowercase()) {
                "round-rectangle" -> RoundedRectangle
                "circle" -> Circle
                "squircle" -> Squircle
                "border-horizontal" -> BorderHorizontal
                "none" -> None
                "round_rectangle" -> RoundedRectangle
                "border_horizontal" -> BorderHorizontal
                "rectangle" -> Rectangle
                else -> Circle
            }
    }
}
