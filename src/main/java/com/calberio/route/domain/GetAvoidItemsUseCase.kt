/*
 * Collects every avoided line and avoided stop from the journey repository into one list of avoid
 * items, lines first, and wraps the list in Result.Success. Each entry is converted inside
 * safeTry, labelled with its model class name.
 */
package com.calberio.route.domain

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.data.journey.model.AvoidItem
import com.calberio.route.data.journey.model.toAvoidLineItem
import com.calberio.route.data.journey.model.toAvoidStopItem

class GetAvoidItemsUseCase(private val repository: JourneyRepository) {

    suspend operator fun invoke(): Result<List<AvoidItem>> {
        return mutableListOf<AvoidItem>().apply {
            repository.getAvoidLines().forEach {
                safeTry(AvoidLine::class.simpleName ?: "Unknown", it) {
                    // add runs only inside the safeTry block, so an entry is added only if its
                    // conversion completes.
                    add(it.toAvoidLineItem())
                }
            }
            repository.getAvoidedStops().forEach {
                safeTry(AvoidStop::class.simpleName ?: "Unknown", it) {
                    add(it.toAvoidStopItem())
                }
            }
        }.let {
            Result.Success(it)
        }
    }
}
