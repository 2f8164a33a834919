/*
 * Builds a 200 ms animation that fades a view to a given alpha while scaling it equally on both
 * axes, returned as one AnimatorSet.
 */
package com.ncapdevi.fragnav.tools

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import java.util.ArrayList

/**
 * This class exposes methods for opacity and scale animations.
 */
object AnimationTools {
    internal fun createAnimator(view: View, opacity: Float, shrink: Float): AnimatorSet {
        val mAnim = ArrayList<Animator>()
        // Only end values are given, so each animator starts from the view's current property
        // value.
        val opacityAnim = ObjectAnimator.ofFloat(view, View.ALPHA, opacity)
        opacityAnim.duration = 200.toLong()
        mAnim.add(opacityAnim)
        val scaleXAnim = ObjectAnimator.ofFloat(view, View.SCALE_X, shrink)
        scaleXAnim.duration = 200
        mAnim.add(scaleXAnim)
        val scaleYAnim = ObjectAnimator.ofFloat(view, View.SCALE_Y, shrink)
        scaleYAnim.duration = 200
        mAnim.add(scaleYAnim)
        val animSet = AnimatorSet()
        animSet.playTogether(mAnim)
        return animSet
    }
}
