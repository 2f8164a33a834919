/*
 * Draws the disruptions board, with a loading bar, a selector for the active view and a scrolling
 * column of entries that animates whenever the active view changes. DisruptionsBoardScreen only
 * reads a DisruptionBoard and reports taps and view changes through its callbacks. Entry turns
 * each entry kind into its component. The private helpers build the sliding enter and exit
 * transitions, with overshoot easing, that are used when switching between the Active and Future
 * views.
 */
package com.calberio.feature.schedules.disruptions.board

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.animation.ExperimentalAnimationApi
import android.view.animation.OvershootInterpolator
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.with
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.calberio.design.compose.common.CardItemShimmer
import com.calberio.design.compose.util.instantColors
import com.calberio.design.compose.util.stringResource
import com.calberio.design.compose.util.toolbarSurface
import com.calberio.design.compose.util.toolbarSurfaceGradient
import com.calberio.feature.schedules.disruptions.board.components.BoardCategoryLong
import com.calberio.feature.schedules.disruptions.board.components.BoardCategoryShort
import com.calberio.feature.schedules.disruptions.board.components.BoardHeader
import com.calberio.feature.schedules.disruptions.board.components.BoardNoFavorites
import com.calberio.feature.schedules.disruptions.board.data.DisruptionBoard
import com.calberio.feature.schedules.disruptions.components.DisruptionViewSelector
import com.calberio.feature.schedules.disruptions.data.CurrentBoardView
import com.calberio.model.core.data.transport.Line

/**
 * The screen holds no state of its own apart from the scroll state remembered inside the animated
 * content, and every callback is passed straight through to child components.
 */
@Composable
@OptIn(ExperimentalAnimationApi::class, ExperimentalFoundationApi::class)
fun DisruptionsBoardScreen(
    board: DisruptionBoard,
    onCurrentBoardViewChanged: (CurrentBoardView) -> Unit,
    onMoreClicked: (lineId: String) -> Unit,
    onLineClicked: (line: Line) -> Unit,
    onFavoriteLineClicked: (line: Line) -> Unit
) {
    Box {
        // The bar appears only while board.loading is true; because it is a child of the Box, it
        // is drawn over the column below instead of pushing it down.
        AnimatedVisibility(visible = board.loading) {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .align(Alignment.TopCenter)
            )
        }
        AnimatedVisibility(visible = board.hadErrorWhileLoading) {
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                val colors = MaterialTheme.instantColors
                // Selecting a tab only calls onCurrentBoardViewChanged; the highlighted tab and
                // the content change only when a new board arrives with a different activeState.
                DisruptionViewSelector(
                    tabs = board.views,
                    activeTab = board.activeState,
                    onViewChanged = onCurrentBoardViewChanged,
                    modifier = Modifier.shadow(8.dp),
                    backgroundColor = colors.toolbarSurface,
                    backgroundColorGradient = colors.toolbarSurfaceGradient(),
                )
            }
            // The whole board is the target state, but content is keyed by the active view, so
            // only a change of active view starts a transition.
            AnimatedContent(
                targetState = board,
                transitionSpec = {

                    if (initialState.activeState == CurrentBoardView.Active && targetState.activeState == CurrentBoardView.Future) {
                        // Going from Active to Future, the old content slides out to the left at
                        // once, and the new content waits 200 ms before sliding in from the right;
                        // with the 500 ms tween, the old content is gone at 500 ms and the new one
                        // settles at 700 ms.
                        comeInFromRight(200) with goAwayLeft(0)
                    } else if (initialState.activeState == CurrentBoardView.Future && targetState.activeState == CurrentBoardView.Active) {
                        // This is the mirror of the Future-to-Active case: the new content enters
                        // from the left after 200 ms while the old content leaves to the right.
                        comeInFromLeft(200) with goAwayRight(0)
                    } else {
                        // Any other change of active view only cross-fades and does not slide.
                        fadeIn() with fadeOut()
                    }
                },
                label = "swapping between contents",
                contentKey = { it.activeState }
            ) { targetState ->
                CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                    // The content is keyed by the active view, so each switch composes a new block
                    // with its own remembered scroll state, and the new view starts scrolled to
                    // the top.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp)),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Favorites are drawn before the regular entries and get
                        // onFavoriteLineClicked in the onLineClicked slot by position, so tapping
                        // a line here calls that callback instead of onLineClicked.
                        for (item in targetState.favorites) {
                            Entry(entry = item, onMoreClicked, onFavoriteLineClicked)
                        }
                        for (item in targetState.entries) {
                            // Regular entries use onLineClicked, so one Entry composable serves
                            // both sections and differs only in the callback it is given.
                            Entry(
                                entry = item,
                                onMoreClicked = onMoreClicked,
                                onLineClicked = onLineClicked,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Every branch receives the caller's modifier, and each entry is followed by a spacer, so Entry
 * emits two children into the surrounding Column.
 */
@Composable
internal fun Entry(
    entry: DisruptionBoard.Entry,
    onMoreClicked: (String) -> Unit,
    onLineClicked: (Line) -> Unit,
    modifier: Modifier = Modifier
) {
    when (entry) {
        is DisruptionBoard.Entry.Title -> {
            // The title is held as a resource reference and resolved to text here.
            BoardHeader(text = stringResource(entry.title), modifier = modifier)
        }

        is DisruptionBoard.Entry.ShortList -> {
            // Merging descendants makes accessibility services treat the whole short list as one
            // node; the empty block adds no extra semantics properties.
            BoardCategoryShort(entry.lines, onLineClicked = onLineClicked, modifier = modifier.semantics(mergeDescendants = true) {
            })
        }

        is DisruptionBoard.Entry.Favorite -> {
            // A favorite carries its own loading flag, so one line can show as loading whatever
            // the value of board.loading.
            BoardCategoryLong(
                line = entry.line,
                onMoreClicked = onMoreClicked,
                onLineClicked = onLineClicked,
                disruptions = entry.disruptions,
                loading = entry.loading,
                modifier = modifier
            )
        }

        is DisruptionBoard.Entry.Loading -> {
            // A shimmer placeholder stands in for a card while it has no data yet.
            CardItemShimmer(modifier)
        }

        is DisruptionBoard.Entry.NoFavorites -> {
            BoardNoFavorites(modifier)
        }
    }
    // The 8 dp gap also follows the last entry and ignores the modifier, so it can't be styled
    // through the caller's modifier.
    Spacer(Modifier.height(8.dp))
}


/**
 * A 500 ms tween starts after the given delay; the easing wraps Android's OvershootInterpolator,
 * whose output passes 1 before settling, so the slide briefly overshoots its resting position.
 */
private fun delayedSpringTween(delay: Int) = tween<IntOffset>(
    durationMillis = 500,
    delayMillis = delay,
    easing = { OvershootInterpolator().getInterpolation(it) }
)

/**
 * The offset is minus the full width, so the content starts one whole width to the left; the added
 * fadeIn uses its default spec and is not delayed by delayModifier.
 */
private fun comeInFromLeft(delayModifier: Int) = slideInHorizontally(
    animationSpec = delayedSpringTween(delayModifier),
    initialOffsetX = { -it }
).plus(fadeIn())

/**
 * The offset is the full width, so the content starts one whole width to the right before sliding
 * into place.
 */
private fun comeInFromRight(delayModifier: Int) = slideInHorizontally(
    animationSpec = delayedSpringTween(delayModifier),
    initialOffsetX = { it }
).plus(fadeIn())

/**
 * The content slides until it is one full width to the left while fading out on the default fade
 * spec.
 */
private fun goAwayLeft(delayModifier: Int) = slideOutHorizontally(
    animationSpec = delayedSpringTween(delayModifier),
    targetOffsetX = { -it }
).plus(fadeOut())

/**
 * The content slides one full width to the right and fades, the exit partner of comeInFromLeft.
 */
private fun goAwayRight(delayModifier: Int) = slideOutHorizontally(
    animationSpec = delayedSpringTween(delayModifier),
    targetOffsetX = { it }
).plus(fadeOut())
