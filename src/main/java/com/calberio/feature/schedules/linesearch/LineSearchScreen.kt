/*
 * Draws a line-search screen as a Box holding a thin loading strip and four content panes, one for
 * each combination of the search text being empty or not and the relevant list being empty or not.
 * Exactly one of the four pane conditions holds at a time, and each pane slides or fades in and
 * out on its own, so an outgoing and an incoming pane can overlap briefly during a switch. The
 * history and result lists render rows through SearchResultEntry, passing both click callbacks
 * through unchanged, and DividerBetween decides which gaps between rows get a divider.
 */
package com.calberio.feature.schedules.linesearch

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calberio.feature.schedules.linesearch.components.SearchResultEntry

@Composable
private fun DividerBetween(
    current: SearchResult,
    next: SearchResult?,
    modifier: Modifier = Modifier,
) {
    // A divider is drawn only between two adjacent non-header rows and never after the last row;
    // for example, with rows Header, A, B there is no divider after Header, one after A, and none
    // after B because its next is null.
    if (next != null && next !is SearchResult.Header && current !is SearchResult.Header) {
        Divider(modifier = modifier)
    }
}

@Composable
public fun LineSearchScreen(
    loading: Boolean,
    currentSearch: String,
    history: List<SearchResult>,
    searchResults: List<SearchResult>,
    onSearchResultClicked: (SearchResult) -> Unit,
    onMoreClicked: (SearchResult) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // This 3dp strip is pinned to the top centre of the Box and shown only while loading is
        // true.
        AnimatedVisibility(
            modifier = Modifier
                .fillMaxWidth()
                .height(3.dp)
                .align(Alignment.TopCenter),
            visible = loading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {

        }

        // This pane is shown when there is no search text and no history.
        AnimatedVisibility(
            modifier = Modifier.fillMaxSize(),
            visible = currentSearch.isEmpty() && history.isEmpty(),
            enter = slideInHorizontally() + fadeIn(),
            exit = slideOutVertically() + fadeOut(),
        ) {
            // Zero Search
        }

        // This pane is shown when search text has been typed but the result list is empty.
        AnimatedVisibility(
            modifier = Modifier.fillMaxSize(),
            visible = currentSearch.isNotEmpty() && searchResults.isEmpty(),
            enter = slideInHorizontally() + fadeIn(),
            exit = slideOutVertically() + fadeOut(),
        ) {
            // No result
        }

        // With no search text, the history list is shown instead, provided it has entries.
        AnimatedVisibility(
            modifier = Modifier.fillMaxSize(),
            visible = currentSearch.isEmpty() && history.isNotEmpty(),
            enter = slideInHorizontally() + fadeIn(),
            exit = slideOutVertically() + fadeOut(),
        ) {
            LazyColumn(
                contentPadding = PaddingValues(vertical = 16.dp),
            ) {
                itemsIndexed(history) { index, searchResult ->
                    SearchResultEntry(
                        result = searchResult,
                        onResultClicked = onSearchResultClicked,
                        onMoreClicked = onMoreClicked,
                    )

                    // getOrNull gives null for the last index, which suppresses the trailing
                    // divider, and the 16dp start padding indents the divider from the left edge.
                    DividerBetween(
                        current = history[index],
                        next = history.getOrNull(index + 1),
                        modifier = Modifier.padding(start = 16.dp),
                    )
                }
            }
        }

        // This pane mirrors the history pane, but lists search results once text has been typed
        // and at least one result exists.
        AnimatedVisibility(
            modifier = Modifier.fillMaxSize(),
            visible = currentSearch.isNotEmpty() && searchResults.isNotEmpty(),
            enter = slideInHorizontally() + fadeIn(),
            exit = slideOutVertically() + fadeOut(),
        ) {
            LazyColumn(
                contentPadding = PaddingValues(vertical = 16.dp),
            ) {
                itemsIndexed(searchResults) { index, searchResult ->
                    SearchResultEntry(
                        result = searchResult,
                        onResultClicked = onSearchResultClicked,
                        onMoreClicked = onMoreClicked,
                    )

                    // The divider rule is the same as for history: no divider after the last
                    // result, and none next to a header.
                    DividerBetween(
                        current = searchResults[index],
                        next = searchResults.getOrNull(index + 1),
                        modifier = Modifier.padding(start = 16.dp),
                    )
                }
            }
        }
    }
}
