/*
 * Finds one sub-network in the repository's cached sub-networks response and pairs its name with
 * its disruptions sorted by time.
 */
package com.`is`.android.domain.disruptions.boards

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.disruptions.boards.BoardsRepository
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions

/**
 * The name and the disruptions of one sub-network, read from the last sub-networks board loaded.
 */
class GetSubnetworkDisruptionsUseCase(private val repository: BoardsRepository) {

    operator fun invoke(subNetworkId: String): Result<Pair<String, TimeSortedLinesDisruptions>> {
        val response = repository.getSubnetworksDisruptionsCache()
        val subNetwork = response.getSubNetwork(subNetworkId)
            ?: return Result.Error(NoSuchElementException("No sub-network $subNetworkId"))
        return Result.Success(subNetwork.name to response.getTimeSortedDisruptionsForSubNetwork(subNetwork))
    }
}
