package com.calberio.feature.schedules.stoppoint.ui

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlin.math.min

// PagingSource serving pages of an in-memory list, keyed by page index
class InMemoryPagingSource<T : Any>(private val data: List<T>) : PagingSource<Int, T>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val position = params.key ?: 0
        // Key is a page index, not an item offset: page 2 with loadSize 20 starts at item 40.
        val start = position * params.loadSize
        val end = min(start + params.loadSize, data.size)
        return LoadResult.Page(
            data = data.subList(start, end),
            prevKey = if (position == 0) null else position - 1,
            nextKey = if (end == data.size) null else position + 1
        )
    }

    /**
     * Returns the page index of the page closest to the anchor position.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = state.anchorPosition?.let { anchor ->
        val page = state.closestPageToPosition(anchor)
        page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
    }
}
