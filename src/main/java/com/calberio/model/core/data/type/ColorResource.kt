/*
 * Wraps a colour given either as a colour resource id or as a hex string, and turns it into an
 * ARGB int using a Context.
 */
package com.calberio.model.core.data.type

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class ColorResource {
    private val colorStr: String?
    private val colorRes: Int?

    constructor(colorStr: String) {
        this.colorStr = colorStr
        this.colorRes = null
    }

    constructor(@ColorRes colorRes: Int) {
        this.colorStr = null
        this.colorRes = colorRes
    }

    fun getColor(context: Context): Int {
        return colorRes?.let {
            ContextCompat.getColor(context, it)
        } ?: kotlin.runCatching {
            if (colorStr?.startsWith("#") == true) {
                Color.parseColor(colorStr)
            } else {
                Color.parseColor("#$colorStr")
            }
        }.getOrDefault(Color.BLACK)
    }
}
