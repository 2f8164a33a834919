package com.calberio.design

import android.content.Context
import android.content.res.ColorStateList

/**
 * Builder utilisé pour créer un ColorStateList
 *
 * @param context contexte utilisé pour résoudre les couleurs
 */
class ColorStateListBuilder(private val context: Context) {
    /**
     * Liste intermédiaire utilisée pendant la crétaion du ColorStateList
     */
    private val pairs = mutableListOf<Pair<Int, Int>>()

    /**
     * Function permettant d'ajouter une couleur définit dans les attrs du thème.
     *
     * exemple :
     * ```
     * context.makeColorStateList {
     *     attr {
     *         -android.R.attr.state_enabled to com.google.android.material.R.attr.colorOnSurface
     *     }
     * }
     * ```
     * @param block Une function permettant de retourner un pair<State, Attr>
     */
    fun attr(block: () -> Pair<Int, Int>) {
        // A negative state, such as -android.R.attr.state_enabled, matches when that state is
        // absent.
        val (state, attrId) = block()
        // An attribute the theme does not define resolves to black instead of failing.
        val colorId = context.getThemeColor(attrId)
        pairs.add(state to colorId)
    }

    /**
     * Function permettant d'ajouter une couleur définit par ressource color
     *
     * exemple :
     * ```
     * context.makeColorStateList {
     *     color {
     *         android.R.attr.state_checked to R.color.blue
     *     }
     * }
     * ```
     * @param block Une function permettant de retourner un pair<State, Color>
     */

    fun color(block: () -> Pair<Int, Int>) {
        val (state, colorId) = block()
        // The resource id is resolved to a color value at once, so the list does not follow later
        // theme changes.
        pairs.add(state to context.getColor(colorId))
    }

    /**
     * Build the color state list
     */
    fun build(): ColorStateList {
        // Each entry becomes a one-state spec, and ColorStateList uses the first spec that
        // matches, so the order of attr and color calls decides priority. Add the catch-all entry
        // (an empty state set) last.
        val states = pairs.map { intArrayOf(it.first) }.toTypedArray()
        val colors = pairs.map { it.second }.toIntArray()
        return ColorStateList(states, colors)
    }
}
