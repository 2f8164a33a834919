/*
 * Contract for the rocket primary action UI: bind views once through initWithViews, add or remove
 * the action view in a CoordinatorLayout, and animate views within a lifecycle coroutine scope.
 */
package com.calberio.instantbase.rocket

import android.content.Context
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleCoroutineScope

interface RocketView {
    fun isAnimationOngoing(): Boolean
    fun addPrimaryActionView(context: android.content.Context, rocketLayout: CoordinatorLayout)
    fun endAnimation()
    fun startAnimation(scope: LifecycleCoroutineScope, views: List<View>)
    fun initWithViews(containerRocket: RocketPrimaryContainer)
    /**
     * Removal animates unless withAnimation is false.
     */
    fun removePrimaryActionView(context: Context, withAnimation: Boolean = true)
}
