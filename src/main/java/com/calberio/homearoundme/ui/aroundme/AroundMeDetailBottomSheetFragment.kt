/*
 * Shows the detail bottom sheet for a proximity item picked on the home map. When the parent
 * HomeViewModel emits an item, the map drawables are cleared and
 * AroundMeDetailBottomSheetViewModel loads more detail. Its event then inflates a modular card and
 * fills in the icon, info blocks, the info and secondary action buttons and the favorite handling.
 * The card is then handed to the detail view provider for the item's type. A Koin scope is created
 * each time the home mode enters AROUND_ME_DETAIL; leaving that mode closes it and also drops the
 * provider and every view model the providers registered. The layers FAB on the parent
 * HomeFragment switches between clearing map drawables and asking for brand zones, whose polygons
 * are drawn once fetched.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.databinding.BottomSheetDetailModularBinding
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProviderViewBinding
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.tracing.Trace
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.core.databinding.DetailSecondaryButtonLayoutBinding
import com.calberio.core.ui.askFavoriteNameDialog
import com.calberio.core.ui.inflate
import com.calberio.core.util.CoreFragment
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.core.utilities.result.Result
import com.calberio.design.onColor
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProvider
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.FavoriteResult
import com.calberio.feature.interop.homearoundme.model.PointOfInterest
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.feature.interop.homearoundme.model.RideSharingAd
import com.calberio.feature.interop.homearoundme.model.RideSharingStation
import com.calberio.feature.interop.homearoundme.model.StopArea
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.feature.interop.homearoundme.model.StopPointWithSchedules
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.PrimaryActionInfo
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.ZoneItem
import com.calberio.homearoundme.data.model.aroundme.local.DetailViewInfoLocal
import com.calberio.homearoundme.databinding.AroundMeDetailBottomSheetFragmentBinding
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.setFavorite
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.updateFavoriteIcon
import com.calberio.homearoundme.ui.canShowAlert
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.homearoundme.ui.home.PolygonClickListener
import com.calberio.homearoundme.ui.showPolygonClickMessage
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.model.core.data.action.Action
import com.calberio.sdk.result.observeEvent
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getThemeColor
import com.`is`.android.sharedextensions.getThemeColorStateList
import com.`is`.android.sharedextensions.parseColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apmem.tools.layouts.FlowLayout
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * Copies each view of the shared modular card binding into the interop binding that detail view
 * providers consume. The card view also serves as its root, and the binding's addAsFavoriteButton
 * is passed as addAsAFavoriteButton. Each call builds a new wrapper object around the same views,
 * so callers can convert the binding as often as they need.
 */
fun BottomSheetDetailModularBinding.toAroundMeDetailViewProviderViewBinding(): AroundMeDetailViewProviderViewBinding {
    return AroundMeDetailViewProviderViewBinding(
        cardView = cardView,
        constraintLayout = constraintLayout,
        progress = progress,
        icon = icon,
        moreInfoClickZone = moreInfoClickZone,
        title = title,
        type = type,
        headerDivider = headerDivider,
        moreInfoButton = moreInfoButton,
        addAsAFavoriteButton = addAsFavoriteButton,
        distance = distance,
        address = address,
        description = description,
        flowLayoutBlocks = flowLayoutBlocks,
        lineDetailRecycler = lineDetailRecycler,
        flowLayoutLines = flowLayoutLines,
        secondaryButtonsDivider = secondaryButtonsDivider,
        secondaryButtonsLayout = secondaryButtonsLayout,
        root = cardView
    )
}

/**
 * Modal CoreFragment that takes its HomeViewModel and HomeMapViewModel from the parent fragment
 * through Koin. It must therefore be hosted as a child fragment, and those lazy properties can
 * only be read once it is attached to that parent.
 */
internal class AroundMeDetailBottomSheetFragment :
    CoreFragment<AroundMeDetailBottomSheetFragmentBinding, HomeViewModel>(isModal = true) {

    /**
     * Holds the card currently shown so the loading observer can toggle its progress bar. It is
     * typed as a plain ViewDataBinding, so that observer casts it back to
     * BottomSheetDetailModularBinding.
     */
    private var currentBinding: ViewDataBinding? = null
    /**
     * Holds the provider that built the current card. It gets onViewGone and is cleared when the
     * mode leaves AROUND_ME_DETAIL. When an item matches none of the provider types in
     * showDetailedView, it keeps its previous value.
     */
    private var currentDetailViewProvider: AroundMeDetailViewProvider<*>? = null
    /**
     * Resolved lazily from the parent fragment, so this sheet and the home screen share one
     * HomeViewModel instance and its mode, favorites and detail height.
     */
    override val viewModel: HomeViewModel by lazy { requireParentFragment().getViewModel() }
    private val mapViewModel: HomeMapViewModel by lazy { requireParentFragment().getViewModel() }
    /**
     * Null when the parent is not a HomeFragment. In that case every layers FAB call and the mode
     * reset after deleting a local place are skipped through the safe calls.
     */
    private val homeFragment: HomeFragment? by lazy { requireParentFragment() as? HomeFragment }

    /**
     * Owned by this fragment, unlike the parent-scoped view models. It is public so that
     * AroundMeDetailTagDetailClick can ask it for the item's mode.
     */
    val detailViewModel: AroundMeDetailBottomSheetViewModel by viewModel()

    private val fusedLocationClient by inject<FusedLocationProviderClient>()

    /**
     * True while the user has toggled the brand layers off. It is reset to false each time the
     * view is created.
     */
    private var isLayersFabChecked = false

    /**
     * Koin scope for the current detail session. It is replaced on each entry into
     * AROUND_ME_DETAIL and closed on leaving it. addInView dereferences it with !!, so a card can
     * only be added after detail mode has been entered.
     */
    private var scope: Scope? = null

    /**
     * Koin's injectOrNull yields null when no AttendanceInterop definition is registered.
     */
    private val attendanceInterop: AttendanceInterop? by getKoin().injectOrNull()

    /**
     * Resets the toggle and styles the FAB as showing layers, then installs the click handler. For
     * example, the first tap sets the flag to true, clears the map drawables and switches the FAB
     * to its hidden look. A second tap sets the flag back to false and requests brand zones, which
     * are then redrawn by the brandZonesFetched observer.
     */
    private fun onLayerFabCreated() {
        isLayersFabChecked = false
        setLayerFabAppearance(!isLayersFabChecked)

        homeFragment?.searchDelegate?.layersFab?.setOnClickListener {
            isLayersFabChecked = !isLayersFabChecked

            if (isLayersFabChecked) {
                mapViewModel.removeDrawables()
            } else {
                detailViewModel.getBrandZone()
            }

            setLayerFabAppearance(!isLayersFabChecked)
        }
    }

    /**
     * When layers are shown the FAB gets a filled look: a network primary background tinted with
     * its matching on-color. When they are hidden it gets a surface background with a network
     * primary tint.
     */
    private fun setLayerFabAppearance(layersShown: Boolean) {
        val backgroundColor = if (layersShown) requireContext().getThemeColorStateList(
            com.calberio.design.R.attr.networkPrimaryColor,
        ) else requireContext().getThemeColorStateList(
            com.google.android.material.R.attr.colorSurface,
        )
        val tintColor = if (layersShown) backgroundColor.onColor() else requireContext().getThemeColorStateList(
            com.calberio.design.R.attr.networkPrimaryColor,
        )

        homeFragment?.searchDelegate?.layersFab?.backgroundTintList = backgroundColor
        homeFragment?.searchDelegate?.layersFab?.imageTintList = tintColor
    }

    /**
     * Runs after CoreFragment's own setup. The layers FAB is reset before the detail view model's
     * observers are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onLayerFabCreated()
        detailViewModel.registerUI()
    }

    /**
     * Inflates the layout without attaching it and stores it in CoreFragment's binding property.
     * showDetailedView later reaches detailRootView through that property.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): NestedScrollView {
        val binding =
            AroundMeDetailBottomSheetFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun HomeViewModel.registerUI() {
        // Each requested item first clears the drawn zones and hides the layers FAB, then asks for
        // more detail. The FAB only comes back when brand zones are fetched.
        showProximityInDetail.observe(viewLifecycleOwner) {
            mapViewModel.removeDrawables()
            homeFragment?.searchDelegate?.layersFab?.hide()
            detailViewModel.getMoreDetail(it)
        }
        // flowWithLifecycle collects only while the fragment lifecycle is at least STARTED, so
        // mode changes emitted while stopped are handled on restart with the latest value.
        currentModeFlow.onEach { mode ->
            when (mode) {
                HomeViewModel.HomeMode.AROUND_ME_DETAIL -> {
                    // Each entry into AROUND_ME_DETAIL replaces the scope reference with a newly
                    // created scope, which addInView then passes to every provider.
                    scope = this@AroundMeDetailBottomSheetFragment.getKoin()
                        .createScope<AroundMeDetailBottomSheetFragment>()
                }
                else -> {
                    // Any other mode tears the session down in this order. First the detail view
                    // model's jobs are stopped, then the provider is told its view is gone and
                    // dropped. Next every view model registered through addInView has its
                    // viewModelScope cancelled and the list is emptied. Only then is the Koin
                    // scope closed, so the providers are notified before their scope goes away.
                    detailViewModel.interruptOngoingJobs()
                    currentDetailViewProvider?.onViewGone()
                    currentDetailViewProvider = null
                    activeDetailViewModels.forEach { it.viewModelScope.cancel() }
                    activeDetailViewModels.clear()
                    scope?.close()
                }
            }
        }.flowWithLifecycle(lifecycle).launchIn(lifecycleScope)
    }

    private fun AroundMeDetailBottomSheetViewModel.registerUI() {
        // Each detailed item replaces the card and is tracked for analytics. A zone item also
        // draws its shapes, with true as the second argument, unlike the brand zones below, which
        // pass false.
        itemMoreDetail.observeEvent(viewLifecycleOwner) { item ->
            showDetailedView(item = item)
            tagDetailClick(item)
            if (item is ZoneItem) mapViewModel.drawZone(item.shapes, true)
        }
        brandZonesFetched.observeEvent(viewLifecycleOwner) {
            homeFragment?.searchDelegate?.layersFab?.show()
            // The layers FAB is shown first, even when the map view model refuses new brand
            // polygons and drawing is skipped.
            if (!mapViewModel.allowsDrawingNewBrandPolygons()) return@observeEvent
            // Makes one drawZone call per zone. Every polygon is drawn, but only zone types
            // accepted by canShowAlert get a click listener that shows that zone's message.
            it.zones.forEach { zone ->
                mapViewModel.drawZone(
                    zone.polygons.map { polygon ->
                        if (zone.type.canShowAlert()) {
                            polygon.clickListener = PolygonClickListener { showPolygonClickMessage(zone) }
                        }
                        polygon
                    },
                    false,
                )
            }
        }
        // The cast yields null before any card has been shown, so the progress toggle is skipped
        // until then.
        isLoading.observe(viewLifecycleOwner) { isLoading ->
            (currentBinding as? BottomSheetDetailModularBinding)?.progress?.isVisible = isLoading
        }
    }

    /**
     * The tracker gets a builder callback. It reads the item, and this fragment's detail view
     * model, only when it is invoked.
     */
    private fun tagDetailClick(item: ProximityItem) {
        viewModel.tagManager.track(AroundMeDetailTagDetailClick(item, this@AroundMeDetailBottomSheetFragment))
    }

    // Adds this provider's detail view for the item and keeps track of the view models it creates
    private fun <T> AroundMeDetailViewProvider<T>.addInView(
        modularView: BottomSheetDetailModularBinding,
        item: T,
        onAddFavorite: (suspend () -> Result<FavoriteResult>)? = null,
        onRemoveFavorite: (suspend () -> Result<Unit>)? = null,
    ): AroundMeDetailViewProvider<T> = add(
        requireActivity(),
        this@AroundMeDetailBottomSheetFragment,
        modularView.toAroundMeDetailViewProviderViewBinding(),
        item,
        onAddFavorite?.let { addFavorite -> suspend { addFavorite() } },
        onRemoveFavorite,
        { viewModels -> activeDetailViewModels.addAll(viewModels) },
        scope!!,
    )

    /**
     * Builds a fresh card and swaps it in for the old one. The card is fully configured by
     * initDetailModularView and then passed to the provider for the item's concrete type. Kotlin
     * takes the first matching when branch, so an item that also matches a later type goes to the
     * earlier provider. Items of other types keep the plain card.
     */
    private fun showDetailedView(item: ProximityItem) {
        Trace.beginSection("AroundMeDetail::showing detailed view")
        val inflater = LayoutInflater.from(context)

        // Cleared first so that detailRootView holds at most one card.
        binding.detailRootView.removeAllViews()
        val modularDetailView = initDetailModularView(inflater, item)

        when (item) {
            is ClusteredLineStopPoint -> currentDetailViewProvider =
                detailViewModel.modularComponents.clusteredLineStopPoint.addInView(modularDetailView, item)
            is StopPointWithSchedules -> currentDetailViewProvider =
                detailViewModel.modularComponents.stopPointWithSchedules.addInView(modularDetailView, item)
            is StopArea -> currentDetailViewProvider =
                detailViewModel.modularComponents.stopArea.addInView(modularDetailView, item)
            is StopPoint -> currentDetailViewProvider =
                detailViewModel.modularComponents.stopPoint.addInView(modularDetailView, item)
            is RideSharingStation -> currentDetailViewProvider =
                detailViewModel.modularComponents.rideSharingStation.addInView(modularDetailView, item)
            is RideSharingAd -> currentDetailViewProvider =
                detailViewModel.modularComponents.rideSharingAd.addInView(modularDetailView, item)
            is PointOfInterest -> currentDetailViewProvider =
                detailViewModel.modularComponents.pointOfInterest.addInView(
                    modularDetailView,
                    item,
                    onAddFavorite = {
                        val placeName = item.name
                        val favoriteNameResult = askFavoriteNameDialog(placeName)
                        if (favoriteNameResult is Result.Success<*>) {
                            // The favorite is saved as a copy of the point of interest carrying
                            // the name typed in the dialog.
                            val newPlace = item.copy(name = favoriteNameResult.data as String)
                            // An add error is passed through unchanged. A success becomes a
                            // FavoriteResult carrying the favorite-place confirmation title and
                            // message.
                            when (val addResult = viewModel.addToFavorites(newPlace)) {
                                is Result.Error -> addResult
                                is Result.Success -> Result.Success(
                                    FavoriteResult(
                                        dialogMessage = FavoriteResult.DialogMessage(
                                            title = getString(com.calberio.core.R.string.dialog_favorite_place_success_title),
                                            description = getString(com.calberio.core.R.string.dialog_favorite_place_success_message),
                                        ),
                                    ),
                                )
                            }
                        } else {
                            // Dismissing the name dialog counts as success with no dialog message,
                            // not as an error.
                            Result.success(FavoriteResult(dialogMessage = null))
                        }
                    },
                    onRemoveFavorite = {
                        viewModel.deletePointOfInterest(item.id)
                    },
                )
            else -> Unit
        }

        // Stored before the card is attached, so the loading observer already targets the new
        // card.
        currentBinding = modularDetailView
        binding.detailRootView.addView(modularDetailView.root)
        // A view has no measured height until a layout pass has run after addView. After the 300
        // ms delay, the card's root height is sent to HomeViewModel. For items with a primary
        // action, the action button is then requested, tinted with the brand's primary color and
        // with networkPrimaryColor as parseColor's defaultColor. A missing brand or color leaves
        // backgroundTint null.
        viewLifecyclePostDelayed(300L) {
            viewModel.setDetailViewHeight(modularDetailView.root.height)
            (item as? ProximityItem.Actions)?.primaryAction?.let { primaryAction ->
                viewModel.showPrimaryActionButton(
                    PrimaryActionInfo(
                        id = item.id,
                        action = primaryAction,
                        backgroundTint = item
                            .brand
                            ?.primaryColor
                            ?.parseColor(
                                defaultColor = ContextCompat.getColor(
                                    modularDetailView.root.context,
                                    com.calberio.design.R.color.networkPrimaryColor,
                                ),
                            ),
                    ),
                )
            }
        }

        Trace.endSection()
    }

    /**
     * Builds and fills the modular card without attaching it to a parent. The outer try/finally
     * keeps the trace section balanced even if inflation or binding throws.
     */
    private fun initDetailModularView(inflater: LayoutInflater, item: ProximityItem): BottomSheetDetailModularBinding {
        Trace.beginSection("AroundMeDetail::iniializing modular view")
        try {
            val modularDetailBinding = BottomSheetDetailModularBinding.inflate(inflater)
            val data = item.detailViewInfo
            // Local detail info draws the app icon image with reversed colors and a 4 dp inset. It
            // also gets the favorite handling from updateBinding further down.
            val isUsingAppIconImage = data is DetailViewInfoLocal
            val imageUrl = data.imageUrl
            modularDetailBinding.setData(data)
            Trace.beginSection("setting the icon drawable")
            try {
                // Icons are chosen in this order, first match wins. A non-null image URL comes
                // first, using the item's mode when it has one. Next comes the item's point of
                // interest, then its mode, and finally the asset icon with a color resolved below.
                if (imageUrl != null) {
                    modularDetailBinding.icon.setDrawableFor(
                        (item as? AroundMeItem.Modded)?.mode,
                        imageUrl,
                        assetRes = data.iconRes,
                        colorInt = getCompatColor(data.colorRes),
                    )
                } else if (item is AroundMeItem.HasPoi) {
                    modularDetailBinding.icon.setDrawableFor(item.poi)
                } else if (item is AroundMeItem.Modded) {
                    modularDetailBinding.icon.setDrawableFor(item.mode)
                } else {
                    modularDetailBinding.icon.setDrawableFor(
                        assetRes = data.iconRes,
                        colorInt = when (data.colorRes) {
                            // The network primary and secondary color resources are swapped for
                            // the theme's colorPrimary and colorSecondary attributes. Any other
                            // resource is read as a plain color.
                            com.calberio.design.R.color.networkPrimaryColor -> modularDetailBinding.root.context
                                .getThemeColor(androidx.appcompat.R.attr.colorPrimary)
                            com.calberio.design.R.color.networkSecondaryColor -> modularDetailBinding.root.context
                                .getThemeColor(com.google.android.material.R.attr.colorSecondary)
                            else -> getCompatColor(data.colorRes)
                        },
                        reverseColors = isUsingAppIconImage,
                        iconInsets = if (isUsingAppIconImage) modularDetailBinding.root.context.dp2px(4) else 0,
                    )
                }
            }
            finally {
                Trace.endSection()
            }

            // The outer card ignores clicks while the inner constraint layout takes them.
            modularDetailBinding.cardView.isClickable = false
            modularDetailBinding.constraintLayout.isClickable = true

            (data as? DetailViewInfoLocal)?.also { updateBinding(it, modularDetailBinding) }
            (item as? BikeSharingStation)?.also { updateBinding(it, modularDetailBinding) }
            (item as? ProximityItem.Actions)?.also { actionsMethods ->
                setInfoActionButton(
                    actionsMethods.infoAction,
                    modularDetailBinding.moreInfoButton,
                    modularDetailBinding.moreInfoClickZone,
                )
                setSecondaryActionButtons(
                    actionsMethods.secondaryActions,
                    inflater,
                    modularDetailBinding.secondaryButtonsLayout,
                )
            }
            // Info blocks are inflated last into the flow layout, using the fragment's
            // layoutInflater rather than the inflater passed in.
            val flowLayoutBlocks: FlowLayout = modularDetailBinding.flowLayoutBlocks
            data.infoBlocks.inflate(flowLayoutBlocks, layoutInflater)

            return modularDetailBinding
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Does nothing for a null action, so the button and click zone keep their layout defaults.
     * Otherwise the icon gets the action's label as its content description. The click zone is
     * always made visible, but it is enabled only when action.enabled is true.
     */
    private fun setInfoActionButton(
        action: Action?,
        actionButtonIcon: ImageView,
        actionButtonClickZone: View,
    ) {
        action?.let {
            actionButtonIcon.isVisible = true
            actionButtonIcon.contentDescription = getString(it.labelRes)

            actionButtonClickZone.isEnabled = it.enabled
            actionButtonClickZone.isVisible = true
            actionButtonClickZone.setOnClickListener { _ ->
                it.onClickEventFromType(this, MixPanelViewContext.AROUND)
            }
        }
    }

    /**
     * Lays buttons out against a weight sum of 2, each with width 0 and weight 1. One action takes
     * half the row and two share it equally; three or more add up to more weight than the sum.
     * Every button gets 12 dp top and bottom margins, and every button except the first gets a 12
     * dp start margin. With two buttons, for example, the start margins are 0 and 12 dp.
     */
    private fun setSecondaryActionButtons(
        secondaryActions: List<Action>,
        inflater: LayoutInflater,
        parentLayout: LinearLayout,
    ) {
        val margin = dp2px(12)
        parentLayout.weightSum = 2f
        secondaryActions.forEachIndexed { i, action ->
            val buttonBinding = DetailSecondaryButtonLayoutBinding.inflate(
                inflater, parentLayout, false,
            )
            val button = buttonBinding.root as MaterialButton
            button.setText(action.labelRes)
            button.isAllCaps = false
            button.isEnabled = action.enabled
            button.setOnClickListener {
                action.onClickEventFromType(this, MixPanelViewContext.AROUND)
            }

            val buttonLayoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f,
            )
            buttonLayoutParams.setMargins(
                if (i == 0) 0 else margin,
                margin,
                0,
                margin,
            )
            button.layoutParams = buttonLayoutParams
            // Actions that leave the app get a 20 dp exit icon after the text, tinted with the
            // network primary color.
            if (action.willLeaveApp) {
                button.setIconResource(com.`is`.android.R.drawable.ic_exit_to_app_black_24dp)
                button.iconPadding = 0
                button.iconSize = dp2px(20)
                button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
                button.iconTint = ColorStateList.valueOf(
                    ContextCompat.getColor(button.context, com.calberio.design.R.color.networkPrimaryColor),
                )
            }

            parentLayout.addView(button)
        }
    }

    /**
     * Filled with the view models that providers report through addInView's callback. It is
     * cancelled and emptied when the mode leaves AROUND_ME_DETAIL.
     */
    private val activeDetailViewModels = mutableListOf<ViewModel>()

    /**
     * Shows the favorite button for a local place and wires its add and delete handlers, passing
     * lifecycleScope along to setFavorite.
     */
    private fun updateBinding(
        data: DetailViewInfoLocal,
        binding: BottomSheetDetailModularBinding,
    ) {
        binding.addAsFavoriteButton.isVisible = true
        binding.toAroundMeDetailViewProviderViewBinding().setFavorite(
            isEnabled = data.isAFavorite,
            onAddClick = {
                val currentContext = context
                if (currentContext != null && currentContext.hasFeature(Feature.HomeAroundMe.FavoritePlaces)) {
                    val favoriteNameResult = askFavoriteNameDialog(data.title)
                    if (favoriteNameResult is Result.Success<*>) {
                        when (val addResult = viewModel.addToFavorites(data, favoriteNameResult.data as String)) {
                            is Result.Error -> addResult
                            is Result.Success -> Result.Success(
                                FavoriteResult(
                                    dialogMessage = FavoriteResult.DialogMessage(
                                        title = getString(com.calberio.core.R.string.dialog_favorite_place_success_title),
                                        description = getString(com.calberio.core.R.string.dialog_favorite_place_success_message),
                                    ),
                                ),
                            )
                        }
                    } else {
                        Result.success(FavoriteResult(dialogMessage = null))
                    }
                } else {
                    when (val addResult = viewModel.addToFavorites(data, "")) {
                        is Result.Error -> addResult
                        is Result.Success -> Result.Success(FavoriteResult(dialogMessage = null))
                    }
                }
            },
            onDeleteClick = {
                val result = viewModel.deleteLocalPlace(data.id)
                if (result is Result.Success<*>) {
                    // After a local place is deleted, the home goes back to AROUND_ME mode, which
                    // runs the teardown in the mode observer above. A failed delete leaves the
                    // card open and returns the error.
                    homeFragment?.viewModel?.updateCurrentMode(HomeViewModel.HomeMode.AROUND_ME)
                }
                result
            },
            lifecycleScope = lifecycleScope,
        )
    }

    private fun updateBinding(station: BikeSharingStation, modularDetailBinding: BottomSheetDetailModularBinding) {
        // Whether the home has a bike-sharing favorites panel is fetched off the main thread and
        // then applied on Main with the station's own flag. Until that finishes, the button shows
        // station.isAFavorite, which is set just below.
        lifecycleScope.launch(Dispatchers.Default) {
            val hasBikeSharingFavorite = viewModel.hasBikeSharingFavorite()
            withContext(Dispatchers.Main) {
                // Passes true only when the home has the bike-sharing favorites panel and the
                // station is a favorite. A favorite station without that panel is therefore shown
                // as not favorited.
                updateFavoriteIcon(modularDetailBinding.toAroundMeDetailViewProviderViewBinding(), hasBikeSharingFavorite && station.isAFavorite)
            }
        }
        // Delete returns the view model's result directly. Unlike a local place, deleting a
        // station does not change the home mode.
        modularDetailBinding.toAroundMeDetailViewProviderViewBinding().setFavorite(
            isEnabled = station.isAFavorite,
            onAddClick = {
                when (val addResult = viewModel.addToFavorites(station)) {
                    is Result.Error -> addResult
                    is Result.Success -> Result.Success(
                        FavoriteResult(
                            dialogMessage = FavoriteResult.DialogMessage(
                                title = getString(R.string.dialog_bike_sharing_station_favorite_added_title),
                                description = getString(
                                    R.string.dialog_bike_sharing_station_favorite_added_description,
                                ),
                            ),
                        ),
                    )
                }
            },
            onDeleteClick = {
                viewModel.deleteBikeSharingStation(station.id, station.brand)
            },
            lifecycleScope = lifecycleScope,
        )
    }
}
