/*
 * A no-op action: calling it does nothing.
 */
package com.`is`.android.views.schedules.nextdepartures

object FavoriteLinesEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
