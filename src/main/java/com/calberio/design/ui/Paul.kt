/*
 * Factory functions that each return a new, already playing, theme-recoloured animation view for
 * one raw animation resource. All of them go through createLottieAnimation without loop, so they
 * play once. The exception is loadingLocation, which then sets repeatCount to -1 so its animation
 * repeats indefinitely.
 */
package com.calberio.design.ui

import android.content.Context
import android.view.View
import com.calberio.design.R

object Paul {

    fun features(context: Context): View = createLottieAnimation(context, animation = R.raw.anim_features)

    fun alert(context: Context): View = createLottieAnimation(context, animation = R.raw.anim_alert)

    fun success(context: Context): View = createLottieAnimation(context, animation = R.raw.anim_success)

    fun error(context: Context): View = createLottieAnimation(context, animation = R.raw.anim_failure)

    fun missingPhone(context: Context): View =
        createLottieAnimation(context, animation = R.raw.anim_add_phone)

    fun notLogged(context: Context): View =
        createLottieAnimation(context, animation = R.raw.anim_account_creation)

    fun notLinked(context: Context): View =
        createLottieAnimation(context, animation = R.raw.anim_link_account)

    fun loadingLocation(context: Context): View {
        val view = createLottieAnimation(context, animation = R.raw.anim_loading_location)
        // This is set after createLottieAnimation has already started playback, rather than by
        // passing loop = true.
        view.repeatCount = -1
        return view
    }
}
