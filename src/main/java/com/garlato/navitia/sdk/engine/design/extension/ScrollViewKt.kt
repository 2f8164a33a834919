/*
 * Colours a ScrollView's edge glows: on API 29 and later through the public setter, and on earlier
 * levels by reflection on the glow fields.
 */
package com.garlato.navitia.sdk.engine.design.extension

import android.os.Build
import android.widget.EdgeEffect
import android.widget.ScrollView

fun ScrollView.colorizeEdgeEffect(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        this.setEdgeEffectColor(color)
    } else {
        // Edge glows are private fields, looked up along the class hierarchy
        val hiddenFields = arrayOf(
            "mEdgeGlowTop",
            "mEdgeGlowBottom",
            "mEdgeGlowLeft",
            "mEdgeGlowRight"
        )

        for (edgeGlowName in hiddenFields) {
            // getDeclaredField only sees fields declared on that exact class, so the search walks
            // upward from the runtime class.
            var superClass: Class<*>? = this.javaClass
            while (superClass != null) {
                try {
                    val edgeGlow = superClass.getDeclaredField(edgeGlowName)
                    edgeGlow.setAccessible(true)

                    (edgeGlow[this] as EdgeEffect).setColor(color)
                    break
                } catch (e: Exception) {
                    superClass = superClass.superclass
                }
            }
        }
    }
}
