/*
 * A function object that does nothing when invoked and returns Unit.
 */
package com.`is`.android.views.schedules.journeytimetable

internal object EmptyAction : () -> Unit {

    override fun invoke() = Unit
}
