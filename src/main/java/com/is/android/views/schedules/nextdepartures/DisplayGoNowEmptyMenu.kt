/*
 * A no-op callback: invoking it has no effect at all.
 */
package com.`is`.android.views.schedules.nextdepartures

object DisplayGoNowEmptyMenu : () -> Unit {
    override fun invoke() {
    }
}
