/*
 * Keeps the launch news list in memory and picks the first valid item from it. firstValidNews uses
 * the cached list when present and otherwise loads it, and only a successful load fills the cache.
 * A failed load is logged and yields null, so the next call tries the network again.
 */
package com.`is`.android.data.launchnews

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.data.launchnews.datasource.LaunchNewsManager
import com.`is`.android.data.launchnews.model.LaunchNews

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LaunchNewsRepository : KoinComponent {
    private val remoteDataSource: LaunchNewsRemoteDataSource by inject()
    /**
     * A successful empty list is cached too, so later calls do not fetch again.
     */
    var news: List<LaunchNews>? = null
        private set

    private suspend fun load(): Result<List<LaunchNews>> {
        return remoteDataSource.loadNews().also {
            when (it) {
                is Result.Success -> {
                    setLaunchNews(it.data)
                }
                is Result.Error -> Timber.w(it.exception.cause, it.exception.localizedMessage)
            }
        }
    }

    private fun setLaunchNews(news: List<LaunchNews>) {
        this.news = news
    }

    suspend fun firstValidNews(): LaunchNews? {
        // The when is reached only while the cache is null.
        val news = this.news ?: when (val result = load()) {
            is Result.Success -> result.data
            else -> null
        }
        return if (news != null) {
            LaunchNewsManager.getFirstValidNews(news)
        } else {
            null
        }
    }

    suspend fun firstValidNewsPicture(): String? {
        // Null when the load failed or no item counts as valid.
        return firstValidNews()?.picture
    }
}
