/*
 * Holds the app's theme colours: a Material Colors set plus app-specific roles. Five common
 * Material roles are forwarded through getters. Equality is defined by hand over all nine
 * constructor properties. Because equals and hashCode cover the same nine fields in the same
 * order, two instances built from equal colours compare equal and hash alike.
 */
package com.calberio.design.compose.util

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

public class InstantColors(
    public val material: Colors,
    public val success: Color,
    public val onSuccess: Color,
    public val greySurface: Color,
    public val lightGreySurface: Color,
    public val toolbar: Color,
    public val onToolbar: Color,
    public val darkGreyText: Color,
    public val lightGreyText: Color,
) {
    /**
     * These getters read material on every access, so they always match the wrapped Colors and
     * need no separate place in equality.
     */
    val primary get() = material.primary

    val secondary get() = material.secondary

    val onPrimary get() = material.onPrimary

    val onSurface get() = material.onSurface

    val surface get() = material.surface

    /**
     * The forwarded getters are not compared here because they derive from material, which is
     * already compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstantColors) return false
        if (material != other.material) return false
        if (success != other.success) return false
        if (onSuccess != other.onSuccess) return false
        if (greySurface != other.greySurface) return false
        if (lightGreySurface != other.lightGreySurface) return false
        if (toolbar != other.toolbar) return false
        if (onToolbar != other.onToolbar) return false
        if (darkGreyText != other.darkGreyText) return false
        if (lightGreyText != other.lightGreyText) return false
        return true
    }

    /**
     * This uses a 31-multiplier hash over the same fields as equals, so a property added to one
     * must be added to the other.
     */
    override fun hashCode(): Int {
        var result = material.hashCode()
        result = 31 * result + success.hashCode()
        result = 31 * result + onSuccess.hashCode()
        result = 31 * result + greySurface.hashCode()
        result = 31 * result + lightGreySurface.hashCode()
        result = 31 * result + toolbar.hashCode()
        result = 31 * result + onToolbar.hashCode()
        result = 31 * result + darkGreyText.hashCode()
        result = 31 * result + lightGreyText.hashCode()
        return result
    }

    override fun toString(): String {
        return "InstantColors(material=$material, " +
            "success=$success, " +
            "onSuccess=$onSuccess, " +
            "greySurface=$greySurface, " +
            "lightGreySurface=$lightGreySurface, " +
            "toolbar=$toolbar, " +
            "onToolbar=$onToolbar, " +
            "darkGreyText=$darkGreyText, " +
            "lightGreyText=$lightGreyText)"
    }

    /**
     * Lightness follows only the Material set's isLight flag, not the extra colours.
     */
    public fun isLight(): Boolean {
        return this.material.isLight
    }
}
