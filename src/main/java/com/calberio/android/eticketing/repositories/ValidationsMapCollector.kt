/*
 * Receives raw upstream values, casts each to a list of validation entities, converts them to
 * history models and passes them through the repository's filterLocalValidations before emitting
 * downstream.
 */
package com.calberio.android.eticketing.repositories

import com.calberio.android.eticketing.data.ValidationHistory
import com.calberio.android.eticketing.data.entity.ValidationEntity
import com.calberio.android.eticketing.data.entity.toValidations

import kotlinx.coroutines.flow.FlowCollector

class ValidationsMapCollector(
    private val collector: FlowCollector<List<ValidationHistory>>,
    private val repository: TicketRepository,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null or non-list emission throws here; element types are only checked during mapping.
        collector.emit(
            (value as List<ValidationEntity>).mapEntityToModel()
        )
    }

    private suspend fun List<ValidationEntity>.mapEntityToModel(): List<ValidationHistory> {
        return repository.run { this@mapEntityToModel.toValidations().filterLocalValidations() }
    }
}
