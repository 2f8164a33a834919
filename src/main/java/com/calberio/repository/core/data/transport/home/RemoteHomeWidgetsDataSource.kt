/*
 * Fetches the news feed for the current network from the core service. It unwraps the response
 * into a Result that holds only the list of articles.
 */
package com.calberio.repository.core.data.transport.home

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.result.parseError
import com.calberio.webservice.core.data.newsfeed.NewsFeedResponse
import com.calberio.webservice.core.data.newsfeed.NewsFeedsResponse

internal class RemoteHomeWidgetsDataSource(private val service: InstantCoreServiceV3, private val appNetworkManager: AppNetworkManager) {
    suspend fun getNewsFeed(): Result<List<NewsFeedResponse>> {
        val response = service.newsFeedAsync(appNetworkManager.network.id)
        // A successful HTTP response is read from its body, and any other response is turned into
        // an error Result by parseError.
        val result: Result<NewsFeedsResponse> =
            if (response.isSuccessful) Result.Success(response.body()!!) else response.parseError()
        // An error Result is returned unchanged, while a success keeps only the articles field.
        return if (result is Result.Error) result else Result.Success((result as Result.Success).data.articles)
    }
}
