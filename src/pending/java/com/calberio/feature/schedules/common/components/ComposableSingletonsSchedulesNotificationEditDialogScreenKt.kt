/*
 * Holds reusable composable lambdas for the notification edit dialog as fields of one object, so
 * each is built once and shared. Some fields are keyed composable lambda instances cast to a
 * Composer-and-Int function; the rest are plain composable lambdas that show a label or the
 * dialog.
 */
package com.calberio.feature.schedules.common.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.calberio.feature.schedules.common.R

/**
 * The unchecked casts assume each composableLambdaInstance result can be called as a
 * Composer-and-Int function returning Unit.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsSchedulesNotificationEditDialogScreenKt {
    // Bodies live in their own lambda classes; they are wrapped as keyed composable lambdas.
    internal val lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1562819733, false, ComposableSingletonsSchedulesNotificationEditDialogScreenKt1()) as Function2<Composer, Int, Unit>

    internal val lambda2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(525703156, false, ComposableSingletonsSchedulesNotificationEditDialogScreenKt3()) as Function2<Composer, Int, Unit>

    /**
     * Three RowScope labels, for weekdays, every day and never, differ only in their string
     * resource id.
     */
    internal val lambda3: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.schedules_notifications_subscribe_to_notifications_weekdays)) }

    internal val lambda4: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.schedules_notifications_subscribe_to_notifications_every_day)) }

    internal val lambda5: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.schedules_notifications_subscribe_to_notifications_never)) }

    /**
     * This label is a fixed literal rather than a string resource.
     */
    internal val lambda6: @Composable RowScope.() -> Unit = { Text("Show") }

    /**
     * The trailing lambda is empty, so anything the dialog invokes through it has no effect.
     */
    internal val lambda7: @Composable () -> Unit = { SchedulesNotificationEditDialogScreen { } }

    /**
     * lambda7 is read when this body runs, after the object has finished initializing.
     */
    internal val lambda8: @Composable () -> Unit = {
        Surface(content = lambda7)
    }

    internal val lambda9: Function2<Composer, Int, Unit> =
        composableLambdaInstance(556362127, false, ComposableSingletonsSchedulesNotificationEditDialogScreenKt10()) as Function2<Composer, Int, Unit>

    internal val lambda10: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-885827757, false, ComposableSingletonsSchedulesNotificationEditDialogScreenKt2()) as Function2<Composer, Int, Unit>
}
