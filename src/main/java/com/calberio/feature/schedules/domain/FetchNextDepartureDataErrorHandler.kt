/*
 * Error handler for the next-departure flow. Whatever the cause, it emits one Error carrying the
 * no-data string resource and false, and only then logs the cause as a warning.
 */
package com.calberio.feature.schedules.domain

import com.calberio.feature.schedules.R
import com.calberio.log.Timber
import com.calberio.model.core.data.type.StringResource
import kotlinx.coroutines.flow.FlowCollector

internal class FetchNextDepartureDataErrorHandler :
    suspend (FlowCollector<FavoriteStopWidget.NextDeparture>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<FavoriteStopWidget.NextDeparture>,
        cause: Throwable
    ) {
        collector.emit(
            FavoriteStopWidget.NextDeparture.Error(
                StringResource(R.string.schedules_widget_no_data),
                false
            )
        )
        Timber.w(cause)
    }
}
