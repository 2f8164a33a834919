/*
 * Holds the four animation resource ids of one fragment transaction. Builder fills one instance
 * and build returns that same instance, so later customAnimations calls on the builder also change
 * options already built.
 */
package com.ncapdevi.fragnav.fragnavcontroller

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes

/**
 * Animations of one fragment transaction. Unset options (unset = true) let the current screen's
 * own transaction options apply.
 */
class FragNavTransactionOptions(val unset: Boolean = false) {
    @AnimatorRes @AnimRes var enterAnimation: Int = 0
    @AnimatorRes @AnimRes var exitAnimation: Int = 0
    @AnimatorRes @AnimRes var popEnterAnimation: Int = 0
    @AnimatorRes @AnimRes var popExitAnimation: Int = 0

    class Builder {
        /**
         * Created with unset left false, so builder options always count as set. Each animation
         * stays 0 until customAnimations assigns it.
         */
        private val options = FragNavTransactionOptions()

        fun customAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int) = apply {
            options.enterAnimation = enter
            options.exitAnimation = exit
            options.popEnterAnimation = popEnter
            options.popExitAnimation = popExit
        }

        fun build(): FragNavTransactionOptions = options
    }
}
