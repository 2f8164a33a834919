/*
 * Holds tab layout settings, which a screen can give directly or through Builder. Builder edits
 * one private instance in place, and build returns it only while enabled.
 */
package com.ncapdevi.fragnav

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator

class TabLayoutOptions(
    var textNormalAndSelectedColors: Pair<Int, Int>? = null,
    var indicatorColor: Int? = null,
    var viewPager: ViewPager? = null,
    var viewPager2: ViewPager2? = null,
    var tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy? = null,
    var mode: Int? = null,
    var allCaps: Boolean = false,
) : NavComponentOptions {

    /**
     * A disabled builder builds no options, so the screen shows no tab layout.
     */
    class Builder {
        private val options = TabLayoutOptions()
        /**
         * Starts true, so build returns the options unless setEnabled(false) was called.
         */
        private var enabled = true

        fun setAllCaps(allCaps: Boolean) = apply { options.allCaps = allCaps }

        fun setViewPager(viewPager: ViewPager?) = apply { options.viewPager = viewPager }

        fun setIndicatorColor(color: Int) = apply { options.indicatorColor = color }

        fun setMode(mode: Int) = apply { options.mode = mode }

        fun setEnabled(enabled: Boolean) = apply { this.enabled = enabled }

        /**
         * Every build returns the same instance, so calling a setter after build changes options
         * already handed out.
         */
        fun build(): TabLayoutOptions? = options.takeIf { enabled }
    }
}
