/*
 * Renders the home bottom sheet as a Compose list and connects it to a bottom sheet behaviour and
 * to HomeWidgetsViewModel. HomeWidgetsFragment collects sections and favourite dialog state from
 * the view model. It reports through canScroll() whether the list has moved past its first item,
 * and forwards toggle requests to a DefaultComposeScrollable delegate. HomeSheetContent lays out a
 * search row, a divider and a LazyColumn over a background drawable. Each panel gets a header
 * item, and each section is passed to dataSection or placeholderSection, whose keys let items
 * animate their placement when sections change.
 */
package com.calberio.homearoundme.ui.widgets

import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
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
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.platform.LocalInspectionMode
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calberio.design.compose.common.BottomSheetExpandCollapseButton
import com.calberio.design.compose.util.stringResource
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.PlaceHolderSection
import com.calberio.model.feature.homearoundme.Section
import com.`is`.android.R as AppR
import com.`is`.android.sharedextensions.getCompatDrawable
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.R as FragNavR

/**
 * Implements ComposeScrollable by exposing canScroll(), bottomSheetState and the toggle listener
 * setter, and implements ReactsToPoiSearch through searchForPoiContract.
 */
class HomeWidgetsFragment : ComposeFragment(keepViewOnDestroy = true), ComposeAwareAnchorBottomSheetBehaviour.ComposeScrollable,
    ReactsToPoiSearch {

    private val viewModel: HomeWidgetsViewModel by viewModel()
    /**
     * Holds the bottom sheet state and the toggle listener; bottomSheetState,
     * requestToggleExpandOrRetract and the listener setter all resolve to this one object.
     */
    private val delegate = ComposeAwareAnchorBottomSheetBehaviour.DefaultComposeScrollable()
    /**
     * Stays true until the first onResume, which uses it to skip a refetch.
     */
    private var firstOpen = true
    /**
     * Lazy, so the feature lookup runs once, on the first search click; if the context is null at
     * that moment, false is cached for the rest of the fragment's life.
     */
    private val hasSearchFeature by lazy { context?.hasFeature(Search) ?: false }
    /**
     * Written by the scroll observer in SetContent: false while the first item is the first
     * visible one, true once the list has scrolled past it.
     */
    private var canScroll = true

    /**
     * Returns the last value written by the scroll observer, so it stays true until the list has
     * composed and reported its position.
     */
    override fun canScroll(): Boolean = canScroll

    override val bottomSheetState: MutableState<Int> get() = delegate.bottomSheetState

    @Composable
    override fun SetContent() {
        val sections by viewModel.sections.collectAsState()
        val showFavoritesAddedDialog by viewModel.showFavoritesAdded.collectAsState()
        val showFavoritesError by viewModel.showFavoritesError.collectAsState()

        val listState = rememberLazyListState()
        // snapshotFlow emits each time firstVisibleItemIndex changes, and launchIn ties collection
        // to this effect, so it stops when the effect leaves composition; index 0 sets canScroll
        // to false, and index 3 sets it to true.
        LaunchedEffect(listState) {
            snapshotFlow { listState.firstVisibleItemIndex }
                .onEach { canScroll = it != 0 }
                .launchIn(this)
        }

        // Restarts whenever the header list changes by equality, but scrolls only when the header
        // keys differ from latestHeaders. The first composition with keys [a, b] differs from the
        // empty initial list and scrolls; a later emission with keys [a, b] returns early. An
        // empty sections list maps to [], matches the initial list and does not scroll.
        LaunchedEffect(sections.map { it.first }) {
            if (sections.map { it.first?.key } == latestHeaders.map { it?.key }) return@LaunchedEffect
            latestHeaders = sections.map { it.first }
            // If the headers change again within these 500 ms, the effect is cancelled and
            // restarted, so only the last change scrolls the list to its top.
            delay(500)
            listState.animateScrollToItem(0)
        }

        // Comparing with true means any value other than true, including null, keeps the dialog
        // hidden.
        if (showFavoritesAddedDialog == true) {
            // Dismissing outside the dialog and pressing OK both call closeFavoritesAdded; the
            // dialog stays composed until showFavoritesAdded emits something other than true.
            Dialog(onDismissRequest = { viewModel.closeFavoritesAdded() }) {
                Card {
                    AnimationMessageView(
                        compositionRes = designR.raw.anim_success,
                        title = stringResource(coreR.string.dialog_favorite_place_success_title),
                        subtitle = stringResource(coreR.string.dialog_favorite_place_success_message),
                        bottomContent = {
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
        // Relaunches only when a different error object arrives; the toast is shown only when
        // contentIfNotHandled returns non-null for that object.
        LaunchedEffect(showFavoritesError) {
            if (showFavoritesError.contentIfNotHandled != null) {
                Toast.makeText(context, coreR.string.dialog_favorite_place_error_message, Toast.LENGTH_SHORT)
                    .apply { show() }
                    .show()
            }
        }

        // Remembers the delegate's MutableState itself; reading its value during composition below
        // subscribes this composable, so a sheet state change recomposes the expand or collapse
        // button.
        val listState2 = remember { bottomSheetState }
        val coroutineScope = rememberCoroutineScope()

        // The placeholder image flag comes from a boolean resource, so resource qualifiers decide
        // it. Header actions run their block with this fragment. onRequestExpand toggles the sheet
        // and then scrolls back by 5000 pixels; the list stops at its start, so it reaches the top
        // only from less than 5000 pixels down.
        HomeSheetContent(
            sections = sections,
            displayPlaceHolderImage = requireContext().resources.getBoolean(R.bool.home_widgets_placeholder_image),
            listState = listState,
            botPaddingHeight = botPaddingHeight,
            bottomSheetStatus = listState2.value,
            onSearchBarClicked = ::onGoNowItemClick,
            onActionClicked = { it.block(this) },
            onRequestExpand = {
                requestToggleExpandOrRetract()
                // Bring the list back to its top
                coroutineScope.launch { listState.scroll { scrollBy(-5000f) } }
            },
            fragment = { this }
        )
    }

    /**
     * Headers seen at the last scroll to top; the effect above compares them by key only.
     */
    var latestHeaders: List<Header?> = emptyList()

    /**
     * didHide and didShow only set the view model's active flag through markAsActive.
     */
    fun didHide() {
        viewModel.markAsActive(false)
    }

    fun didShow() {
        viewModel.markAsActive(true)
    }

    /**
     * The first resume only clears firstOpen; each later resume, such as a return from another
     * screen, calls fetchData.
     */
    override fun onResume() {
        super.onResume()
        if (firstOpen) {
            firstOpen = false
        } else {
            viewModel.fetchData()
        }
    }

    /**
     * Launches search when the feature is present and otherwise shows a fixed toast. Tracking runs
     * in both cases: TRIP_GO goes to mixpanel and batch, and a xiti page event named ROUTE_PREFIX
     * plus FORM is sent with chapters ROUTE and FORM.
     */
    private fun onGoNowItemClick() {
        if (hasSearchFeature) {
            launchSearch()
        } else {
            context?.run { Toast.makeText(this, "App does not have search feature", Toast.LENGTH_SHORT).show() }
        }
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
     * Registered in a property initializer during construction, as registerForActivityResult
     * requires before the fragment is created. A null result, as from a cancelled search, is
     * ignored; a picked poi goes to onPoiFromSearchPicked.
     */
    override val searchForPoiContract: ActivityResultLauncher<Intent?> =
        registerForActivityResult(Search.SearchForPoiContract()) { poi ->
            if (poi != null) {
                viewModel.onPoiFromSearchPicked(poi)
            }
        }

    /**
     * Forwards to the delegate, which also holds the listener given to
     * setRequestToggleExpandOrRetractListener.
     */
    fun requestToggleExpandOrRetract() {
        delegate.requestToggleExpandOrRetract()
    }

    override fun setRequestToggleExpandOrRetractListener(listener: () -> Unit) {
        delegate.setRequestToggleExpandOrRetractListener(listener)
    }
}

/**
 * Holds no state of its own: everything comes from parameters. Children are drawn in order:
 * background, logo, search row, divider, list. Later children draw over earlier ones, so the list,
 * which starts at the divider bottom like the logo, is drawn over the logo.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun HomeSheetContent(
    sections: List<Pair<Header?, List<Section>>>,
    listState: LazyListState,
    displayPlaceHolderImage: Boolean,
    botPaddingHeight: Int,
    bottomSheetStatus: Int,
    onSearchBarClicked: () -> Unit,
    onActionClicked: (Header.Action) -> Unit,
    onRequestExpand: () -> Unit,
    fragment: () -> NavigationFragment,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(modifier.fillMaxSize()) {
        val (searchCard, divider, logo, list, background) = createRefs()

        val context = LocalContext.current
        // Background drawable taken from the bottom sheet container style, none in inspection mode
        val attributes = context.obtainStyledAttributes(
            AppR.style.home_bottom_sheet_container,
            intArrayOf(android.R.attr.background)
        )
        val backgroundDrawable = attributes.getDrawable(0)
        val drawable = if (LocalInspectionMode.current) null else backgroundDrawable
        // Recycled only after getDrawable has returned, because a TypedArray must not be read
        // after recycling.
        attributes.recycle()
        Image(
            painter = rememberDrawablePainter(drawable = drawable),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // A 60dp-high logo anchored below the divider at the end edge; its end padding adds 20dp
        // to the margin dimension.
        Image(
            painter = rememberDrawablePainter(drawable = context.getCompatDrawable(AppR.drawable.ic_bg_home_top_logo)),
            contentDescription = null,
            modifier = Modifier
                .height(60.dp)
                .constrainAs(logo) {
                    top.linkTo(divider.bottom)
                    end.linkTo(parent.end)
                }
                .padding(top = dimensionResource(id = AppR.dimen.bottom_sheet_logo_margin_top), end = dimensionResource(id = AppR.dimen.bottom_sheet_logo_margin_right) + 20.dp),
        )

        // fillToConstraints stretches the row between the parent edges; the search bar takes the
        // remaining width by weight, and the button keeps its own size.
        Row(
            modifier = Modifier.constrainAs(searchCard) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            SearchBar(onClick = onSearchBarClicked, modifier = Modifier.weight(1f))
            // Passes true only for STATE_EXPANDED; every other state, including dragging or
            // settling, passes false.
            BottomSheetExpandCollapseButton(
                isExpanded = bottomSheetStatus == BottomSheetBehavior.STATE_EXPANDED,
                onRequestExpand = onRequestExpand
            )
        }

        Divider(
            color = colorResource(id = designR.color.transparent_80),
            modifier = Modifier.constrainAs(divider) {
                top.linkTo(searchCard.bottom)
            }
        )

        // The list bottom margin adds botPaddingHeight, read as dp, to this height; with
        // botPaddingHeight 16 and a 56dp bar, the margin is 72dp.
        val bottomBarHeight = dimensionResource(id = FragNavR.dimen.bottom_bar_default_height)
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(top = 20.dp, bottom = 32.dp),
            modifier = Modifier.constrainAs(list) {
                top.linkTo(divider.bottom)
                bottom.linkTo(parent.bottom, botPaddingHeight.dp + bottomBarHeight)
                height = Dimension.fillToConstraints
            }
        ) {
            // Header keys must be unique across all panels and distinct from every section item
            // key, because LazyColumn rejects duplicate keys.
            sections.forEachIndexed { panel, (header, sectionsList) ->
                header?.let { h ->
                    item(h.key) {
                        SectionHeader(
                            header = h,
                            modifier = Modifier
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                                .animateItemPlacement(),
                            onActionClicked = onActionClicked
                        )
                    }
                }

                // Data sections get the prefix panel-index, so the third section of the second
                // panel is keyed 1-2; placeholders use their own key.
                sectionsList.forEachIndexed { index, section ->
                    when (section) {
                        is DataSection -> dataSection(section, fragment, "$panel-$index")
                        is PlaceHolderSection -> placeholderSection(section, displayPlaceHolderImage)
                    }
                }
            }
        }
    }
}

/**
 * The whole card is the click target; the Button role and traversal group present it as one
 * control, while mergeDescendants false keeps icon and label as separate nodes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SearchBar(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier
            .padding(16.dp)
            .border(
                width = 1.dp,
                color = Color(0xCCFFFFFF),
                shape = MaterialTheme.shapes.medium
            )
            .semantics(mergeDescendants = false) {
                role = Role.Button
                isTraversalGroup = true
            },
        onClick = onClick,
        backgroundColor = colorResource(id = designR.color.search_field_background_color),
        elevation = 0.dp
    ) {
        Row(modifier = Modifier.padding(16.dp)) {
            // The icon is decorative: the label beside it says what the bar does.
            Icon(
                painterResource(AppR.drawable.ic_search_black_24dp),
                null,
                tint = colorResource(R.color.bottom_sheet_search_color)
            )
            // A spacer with only 8dp start padding acts as an 8dp gap between icon and label.
            Spacer(Modifier.padding(start = 8.dp))
            Text(
                stringResource(coreR.string.home_search_bar_label),
                color = colorResource(R.color.bottom_sheet_search_color)
            )
        }
    }
}

/**
 * Lays out an optional icon with an 8dp spacer, then the title marked as a heading, then a
 * weighted spacer that pushes the optional action button to the end; the icon gets a description
 * only when iconContentDescription is set.
 */
@Composable
internal fun SectionHeader(
    header: Header,
    modifier: Modifier = Modifier,
    onActionClicked: (Header.Action) -> Unit
) {
    Row(
        modifier = modifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon
        header.iconRes?.run {
            Icon(
                painter = painterResource(id = this),
                contentDescription = header.iconContentDescription?.let { stringResource(id = it) },
                tint = MaterialTheme.colors.onPrimary
            )
            Spacer(modifier = Modifier.size(8.dp))
        }
        Text(
            text = stringResource(id = header.title),
            color = MaterialTheme.colors.onPrimary,
            modifier = Modifier.semantics { heading() },
            style = MaterialTheme.typography.h6,
            fontSize = 18.sp
        )
        Spacer(modifier = Modifier.weight(1f))
        // Action button
        header.action?.run {
            // The button is at least 78dp wide, and a click passes the header's own action to
            // onActionClicked.
            Button(
                onClick = { onActionClicked(this) },
                modifier = Modifier.defaultMinSize(minWidth = 78.dp),
                shape = RoundedCornerShape(24.dp),
            ) {
                Text(stringResource(id = name), fontSize = 12.sp)
            }
        }
    }
}

/**
 * Grouped sections draw each item in its own Card shaped so that consecutive items read as one
 * block; individual-card sections leave the framing to each item.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.dataSection(
    section: DataSection,
    fragment: () -> NavigationFragment,
    sectionKey: String
) {
    val items = section.items

    if (!section.individualCards) {
        // When item.key is null, the key falls back to the section key, the class name and the
        // index, e.g. 1-2-Foo-0. Index-based keys make a reorder of such items look like content
        // changes rather than moves.
        itemsIndexed(
            items = items,
            key = { i, item -> item.key ?: "$sectionKey-${item::class.java.canonicalName}-$i" }
        ) { i, item ->
            val isFirst = i == 0
            // With three items, the first rounds its top corners, the middle rounds none, and the
            // last rounds its bottom corners. A single item is both first and last, so all four
            // corners are rounded. The lambda runs only for existing items, so an empty list never
            // reaches indices.last.
            val isLast = i == section.items.indices.last
            val shape = MaterialTheme.shapes.medium
            Card(
                shape = RoundedCornerShape(
                    topStart = if (isFirst) shape.topStart else CornerSize(0.dp),
                    topEnd = if (isFirst) shape.topEnd else CornerSize(0.dp),
                    bottomEnd = if (isLast) shape.bottomEnd else CornerSize(0.dp),
                    bottomStart = if (isLast) shape.bottomStart else CornerSize(0.dp),
                ),
                elevation = 0.dp,

                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .animateItemPlacement()
            ) {
                // Vertical padding only: the Card's 20dp horizontal padding already insets the
                // item.
                item.ComposableItem(
                    paddingValues = PaddingValues(top = 4.dp, bottom = 4.dp),
                    navigationFragment = fragment()
                )
            }
        }
    } else {
        // No surrounding Card: each item sits in a Row and gets 20dp horizontal padding through
        // its padding values.
        itemsIndexed(
            items = items,
            key = { i, item -> item.key ?: "$sectionKey-${item::class.java.canonicalName}-$i" }
        ) { i, item ->
            Row(
                modifier = Modifier
                    .animateItemPlacement(),
                horizontalArrangement = Arrangement.Start
            ) {
                item.ComposableItem(
                    paddingValues = PaddingValues(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 4.dp),
                    navigationFragment = fragment()
                )
            }
        }
    }
}

/**
 * Emits one card keyed by section.key, at least 96dp high, with an optional image and a muted
 * italic message.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.placeholderSection(
    section: PlaceHolderSection,
    displayPlaceHolderImage: Boolean
) {
    item(section.key) {
        Card(modifier = Modifier
            .padding(horizontal = 16.dp)
            .animateItemPlacement()) {
            Row(modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 96.dp), verticalAlignment = Alignment.CenterVertically) {
                // Without the image, the text's 16dp start padding alone separates it from the
                // card edge.
                if (displayPlaceHolderImage) {
                    Image(
                        painter = painterResource(id = section.iconRes),
                        contentDescription = stringResource(id = section.iconContentDescription),
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 16.dp, start = 16.dp, end = 0.dp)
                            .size(48.dp)
                    )
                }
                // The message is cut off after three lines.
                Text(
                    text = stringResource(id = section.title),
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Italic,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    color = Color(0xFF666666),
                    maxLines = 3
                )
            }
        }
    }
}
