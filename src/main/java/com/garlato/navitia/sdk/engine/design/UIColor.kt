package com.garlato.navitia.sdk.engine.design

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import java.io.Serializable

/**
 * Class encapsulating color manipulations for the UI.
 *
 * @property value Hex color as int.
 *
 * @property contrast Java: Color as int, used to render text on top of it.
 * ARGB: the alpha channel is 255 (0xFF).
 *
 * @property darken Java: Color as int, darken color.
 * ARGB: the alpha channel is 255 (0xFF).
 *
 * @property lighten Java: Color as int, lighten color.
 * ARGB: the alpha channel is 255 (0xFF).
 *
 * @property transparent Java: Color as int, 0.5 transparent color.
 * ARGB: the alpha channel is 128 (0x80).
 */
class UIColor : Serializable {

    /**
     * Derived colors are computed once here from value; value must be set first because each
     * helper reads it.
     */
    private constructor(hex: String) {
        this.value = toInt(hex)
        this.contrast = contrast()
        this.darken = darken()
        this.lighten = lighten()
        this.transparent = transparent()
    }


    private constructor(color: Int) {
        this.value = color
        this.contrast = contrast()
        this.darken = darken()
        this.lighten = lighten()
        this.transparent = transparent()
    }

    val value: Int
    val contrast: Int
    val darken: Int
    val lighten: Int
    val transparent: Int

    private fun contrast(): Int {
        // A value of 0 (fully transparent black) yields 0 for every derived color instead of a
        // computed one.
        if (value == 0) return 0

        // Luminance runs 0 to 1; above 0.5 the background is light, so black text is chosen,
        // otherwise white.
        val y = androidx.core.graphics.ColorUtils.calculateLuminance(value)
        return if (y > 0.5) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
    }

    private fun darken(): Int {
        if (value == 0) return 0

        val hsvColor = FloatArray(3)

        // colorToHSV drops the alpha channel, so HSVToColor returns an opaque color.
        Color.colorToHSV(value, hsvColor)
        // Index 2 is the HSV value (brightness) component
        hsvColor[2] = hsvColor[2] * 0.6f

        return Color.HSVToColor(hsvColor)
    }

    private fun lighten(): Int {
        if (value == 0) return 0

        val hsvColor = FloatArray(3)

        Color.colorToHSV(value, hsvColor)
        // Dividing by 0.7 raises brightness, for example 0.5 to about 0.71; 1.0 goes past the HSV
        // range.
        hsvColor[2] = hsvColor[2] / 0.7f

        return Color.HSVToColor(hsvColor)
    }


    /**
     * Replaces only the alpha channel; the default 128 gives half transparency.
     */
    fun transparent(alpha: Int = 128): Int {
        if (value == 0) return 0

        return androidx.core.graphics.ColorUtils.setAlphaComponent(value, alpha)
    }

    companion object {

        @JvmStatic
        fun black(): UIColor {
            return UIColor("#000000")
        }

        @JvmStatic
        fun from(color: Int): UIColor {
            return UIColor(color)
        }

        @JvmStatic
        fun from(hex: String): UIColor {
            return UIColor(hex)
        }

        @JvmStatic
        fun gray(): UIColor {
            return UIColor("#AAAAAA")
        }

        @JvmStatic
        fun toInt(hex: String): Int {
            // Empty or unparsable input falls back to the gray color rather than throwing.
            return try {
                when {
                    hex.isEmpty() -> gray().value
                    hex.startsWith("#") -> Color.parseColor(hex)
                    else -> Color.parseColor("#$hex")
                }
            } catch (exception: IllegalArgumentException) {
                gray().value
            }
        }

        @JvmStatic
        fun white(): UIColor {
            return UIColor("#FFFFFF")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UIColor

        // Equality compares only value; the other fields are derived from it, so hashCode stays
        // consistent.
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value
        result = 31 * result + contrast
        result = 31 * result + darken
        result = 31 * result + lighten
        result = 31 * result + transparent
        return result
    }
}
