/*
 * Turns each profile entity from the upstream flow into a display name, made of the first and last
 * name joined by one space, and emits it downstream.
 */
package com.calberio.android.eticketing.repositories

import com.calberio.android.eticketing.data.entity.EticketProfileEntity
import kotlinx.coroutines.flow.FlowCollector

internal class TicketRepositoryProfileNameCollector (private val collector: FlowCollector<String?>, private val repository: TicketRepository) : FlowCollector<EticketProfileEntity?>{
    override suspend fun emit(value: EticketProfileEntity?) {
        {
            // The name is null when the entity is null or userProfileEnabled is false; the flag is
            // read on every emission.
            value?.takeIf { repository.userProfileEnabled }?.run{
                listOf(firstName, lastName).joinToString(" ")
            }
        }().apply {
            collector.emit(this)
        }

    }
}
