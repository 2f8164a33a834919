@file:JvmName("GetJourneyUseCaseKt")

package com.calberio.route.domain

import com.calberio.model.core.data.journey.JourneyError
import com.calberio.model.core.data.journey.JourneyGroup
import com.calberio.model.core.data.journey.JourneyGroupsContainer
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.data.journey.model.JourneyItemsContainer
import com.calberio.route.data.journey.model.JourneySetMetadata
import com.calberio.route.data.journey.model.toError
import com.calberio.route.data.journey.model.toResultItemResult
import com.calberio.route.data.journey.model.toSection

internal fun JourneyGroupsContainer.toJourneyGroupContainer(): JourneyItemsContainer {
    return JourneyItemsContainer(
        groups.mapNotNull { journeyGroup ->
            safeLet(
                tag = JourneyGroup::class.simpleName ?: "Unknown",
                parsedItem = journeyGroup,
            ) {
                // Journeys with no steps are dropped before deciding between routes and errors, so
                // a group holding only empty journeys falls back to its errors.
                val parsableJourneys =
                    journeyGroup.results.toResultItemResult().journeys.filter {
                        it.steps.isNotEmpty()
                    }
                val result = mutableListOf<JourneyItem>()
                if (parsableJourneys.isNotEmpty()) {
                    // The section header is added only when the group has something to show under
                    // it, never for a group that produces no items.
                    if (journeyGroup.displaySection) {
                        result.add(journeyGroup.toSection())
                    }
                    result.addAll(safeLet(JourneyItem.Result.Route::class, parsableJourneys))
                } else {
                    val parsedErrors = journeyGroup.errors.mapNotNull { error ->
                        safeLet(
                            tag = JourneyError::class.simpleName ?: "Unknown",
                            parsedItem = error,
                        ) {
                            error.toError()
                        }
                    }
                    // A group with neither usable journeys nor parsable errors yields an empty
                    // list and disappears after flatten.
                    if (parsedErrors.isNotEmpty()) {
                        if (journeyGroup.displaySection) {
                            result.add(journeyGroup.toSection())
                        }
                        result.addAll(safeLet(JourneyItem.Result.JourneyError::class, parsedErrors))
                    }
                }
                result
            }

        }.flatten(),
        sectionErrors = errors.mapNotNull { error ->
            safeLet(
                tag = JourneyError::class.simpleName ?: "Unknown",
                parsedItem = error,
            ) {
                error.toError()
            }
        },
        metadata = groups.map {
            Pair(it.results.previousArrivalDate, it.results.nextStartDate)
        }.firstOrNull { it.first != null || it.second != null }.let {
            JourneySetMetadata(
                it?.first,
                it?.second,
            )
        }
    )
}
