/*
 * Wraps four remote disruption-board loads, logging a warning for each failed result and passing
 * every result back to the caller unchanged. Only the subnetworks load has a side effect: a
 * successful response is kept in memory, so getSubnetworksDisruptionsCache can return it later
 * without another request.
 */
package com.`is`.android.data.disruptions.boards

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.domain.LineTimeSortedLinesDisruptionsResponse
import com.`is`.android.domain.LinesDisruptionsResponse
import com.`is`.android.domain.LinesWithDisruptionsResponse
import com.`is`.android.domain.SubNetworksLinesDisruptionsRawResponse

class BoardsRepository(
    private val remoteDataSource: BoardsRemoteDataSource,
) {
    /**
     * Holds the last successful subnetworks response. It starts as a default-constructed instance,
     * so reading the cache before any successful load gives that empty default rather than null.
     */
    private var subnetworksDisruptionsResponse = SubNetworksLinesDisruptionsRawResponse()

    suspend fun getBoard(): Result<LinesDisruptionsResponse> {
        val boardResult = remoteDataSource.loadBoardDisruptions()
        if (boardResult is Result.Error) {
            // Logs the exception's cause and message as a warning; the error result is still
            // returned to the caller as is.
            Timber.w(boardResult.exception.cause, boardResult.exception.localizedMessage)
        }
        return boardResult
    }

    suspend fun getBoardsLines(disruptionsOnly: Int): Result<LinesWithDisruptionsResponse> {
        val boardResult = remoteDataSource.loadBoardsLinesDisruptions(disruptionsOnly)
        if (boardResult is Result.Error) {
            Timber.w(boardResult.exception.cause, boardResult.exception.localizedMessage)
        }
        return boardResult
    }

    suspend fun getBoardsSubnetworks(): Result<SubNetworksLinesDisruptionsRawResponse> {
        val boardResult = remoteDataSource.loadBoardsSubnetworksDisruptions()
        if (boardResult is Result.Error) {
            Timber.w(boardResult.exception.cause, boardResult.exception.localizedMessage)
        } else if (boardResult is Result.Success) {
            // An error leaves the previously cached value in place.
            subnetworksDisruptionsResponse = boardResult.data
        }
        return boardResult
    }

    suspend fun getFavoritesDisruptions(lineIdsParam: String): Result<LineTimeSortedLinesDisruptionsResponse> {
        val boardResult = remoteDataSource.loadFavoritesLinesDisruptions(lineIdsParam)
        if (boardResult is Result.Error) {
            Timber.w(boardResult.exception.cause, boardResult.exception.localizedMessage)
        }
        return boardResult
    }

    fun getSubnetworksDisruptionsCache(): SubNetworksLinesDisruptionsRawResponse {
        return subnetworksDisruptionsResponse
    }
}
