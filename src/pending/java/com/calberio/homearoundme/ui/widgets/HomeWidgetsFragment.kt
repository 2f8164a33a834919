package com.calberio.homearoundme.ui.widgets

import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.gestures.scroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.calberio.core.util.features.Search
import com.calberio.core.util.features.launchSearch
import com.calberio.core.util.hasFeature
import com.calberio.design.compose.common.AnimationMessageView
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.homearoundme.R
import com.calberio.homearoundme.util.behaviors.ComposeAwareAnchorBottomSheetBehaviour
import com.calberio.model.feature.homearoundme.Header
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.events.Events
import com.calberio.core.R as coreR
import com.calberio.design.R as designR

class HomeWidgetsFragment : ComposeFragment(keepStateAfterDestroy = true), ComposeAwareAnchorBottomSheetBehaviour.ComposeScrollable,
    ReactsToPoiSearch {

    private val viewModel: HomeWidgetsViewModel by viewModel()
    private val delegate = ComposeAwareAnchorBottomSheetBehaviour.DefaultComposeScrollable()
    private var firstOpen = true
    /**
     * Evaluated once, on first use. A null context at that moment fixes the value to false for the
     * fragment's lifetime.
     */
    private val hasSearchFeature by lazy { context?.hasFeature(Search) ?: false }
    private var canScroll = true

    override fun canScroll(): Boolean = canScroll

    override val bottomSheetState: MutableState<Int> get() = delegate.bottomSheetState

    @Composable
    override fun SetContent() {
        val sections by viewModel.sections.collectAsState()
        val showFavoritesAddedDialog by viewModel.showFavoritesAdded.collectAsState()
        val showFavoritesError by viewModel.showFavoritesError.collectAsState()

        val listState = rememberLazyListState()
        LaunchedEffect(listState) {
            // The sheet may only take over the drag while the list sits at its first item.
            // canScroll is false at index 0 and true past it, and canScroll() reports this to the
            // bottom sheet behaviour.
            snapshotFlow { listState.firstVisibleItemIndex }
                .onEach { canScroll = it != 0 }
                .launchIn(this)
        }

        LaunchedEffect(sections.map { it.first }) {
            // Runs again whenever the header list changes, but the scroll is skipped when every
            // section's header key is unchanged. Only a real change in the set or order of headers
            // moves the list back to the top.
            if (sections.map { it.first?.key } == latestHeaders.map { it?.key }) return@LaunchedEffect
            latestHeaders = sections.map { it.first }
            // Waits 500 ms before scrolling so the new sections are laid out first and the jump to
            // item 0 lands after the list updates.
            delay(500)
            listState.animateScrollToItem(0)
        }

        if (showFavoritesAddedDialog == true) {
            Dialog(onDismissRequest = { viewModel.closeFavoritesAdded() }) {
                Card {
                    AnimationMessageView(
                        rawRes = designR.raw.anim_success,
                        title = stringResource(coreR.string.dialog_favorite_place_success_title),
                        message = stringResource(coreR.string.dialog_favorite_place_success_message),
                        footer = {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.End
                            ) {
                                TextButton(onClick = { viewModel.closeFavoritesAdded() }) {
                                    Text(text = stringResource(android.R.string.ok))
                                }
                            }
                        },
                    )
                }
            }
        }

        val context = LocalContext.current
        LaunchedEffect(showFavoritesError) {
            // getContentIfNotHandled yields the content at most once, so the same error event
            // never shows a second toast after recomposition.
            if (showFavoritesError.contentIfNotHandled != null) {
                // show() is called inside apply and again on the returned Toast, so the toast is
                // shown twice.
                Toast.makeText(context, coreR.string.dialog_favorite_place_error_message, Toast.LENGTH_SHORT)
                    .apply { show() }
                    .show()
            }
        }

        val listState2 = remember { bottomSheetState }
        val coroutineScope = rememberCoroutineScope()

        HomeSheetContent(
            sections = sections,
            showMapsPlaceholder = requireContext().resources.getBoolean(R.bool.home_widgets_placeholder_image),
            listState = listState,
            botPaddingHeight = botPaddingHeight,
            bottomSheetState = listState2.value,
            onHeaderAction = ::onGoNowItemClick,
            onWidgetAction = { it.block(this) },
            onTapMapPlaceholder = {
                requestToggleExpandOrRetract()
                // Bring the list back to its top
                coroutineScope.launch { listState.scroll { scrollBy(-5000f) } }
            },
            reactsToPoiSearch = { this }
        )
    }

    /**
     * Holds the headers from the last scroll-to-top. It starts empty, so the first non-empty
     * header list always triggers one scroll.
     */
    var latestHeaders: List<Header?> = emptyList()

    override fun didHide() {
        viewModel.markAsActive(false)
    }

    override fun didShow() {
        viewModel.markAsActive(true)
    }

    override fun onResume() {
        super.onResume()
        // The first resume skips fetchData. Every later resume, such as returning from search or
        // another screen, refetches the data.
        if (firstOpen) {
            firstOpen = false
        } else {
            viewModel.fetchData()
        }
    }

    private fun onGoNowItemClick() {
        if (hasSearchFeature) {
            launchSearch()
        } else {
            context?.run { Toast.makeText(this, "App does not have search feature", Toast.LENGTH_SHORT).show() }
        }
        // The same TRIP_GO event is sent to every tracker, whether or not search could be
        // launched.
        viewModel.sdkTagManager.track {
            val events = Events.TRIP_GO
            mixpanel(events.value)
            xiti("${XitiEvents.ROUTE_PREFIX.value}${XitiChapters.FORM.value}") {
                type = XitiEvents.TYPE_PAGE.value
                chapter1 = XitiChapters.ROUTE.value
                chapter2 = XitiChapters.FORM.value
            }
            batch(events.value)
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. A null result means no POI was chosen and is ignored.
     */
    override val searchForPoiContract: ActivityResultLauncher<Intent> =
        registerForActivityResult(Search.SearchForPoiContract()) { poi ->
            if (poi != null) {
                viewModel.onPoiFromSearchPicked(poi)
            }
        }

    override fun requestToggleExpandOrRetract() {
        delegate.requestToggleExpandOrRetract()
    }

    override fun setRequestToggleExpandOrRetractListener(listener: () -> Unit) {
        delegate.setRequestToggleExpandOrRetractListener(listener)
    }
}
