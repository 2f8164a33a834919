/*
 * Shows a brand item's detail cards in a ViewPager2 over a map. The detail context comes either
 * from mode, brand and vehicle arguments or from a whole context argument, and it is passed to the
 * view model, which loads the cards and receives the nested map. When cards arrive, the pager is
 * filled, the first card's actions are shown, and the sheet and map are laid out according to how
 * many cards there are. Each later page change records the position, runs WhenMapReadyCoroutine
 * for it and rebuilds the action buttons.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.core.databinding.DetailSecondaryButtonLayoutBinding
import com.calberio.core.util.behaviors.AnchorBottomSheetBehavior
import com.calberio.core.util.dialog.PaulAlerts
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.maps.MapKit
import com.calberio.maps.SupportMapFragment
import com.calberio.maps.model.MarkerOptions
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import com.calberio.sdk.result.observeEvent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.`is`.android.databinding.CommercialBrandItemDetailFragmentBinding
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.tools.NestedFragmentBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * The detail of a brand's item (a vehicle of a station, or the code screens of the server
 * actions): the item on the map, and its cards in a bottom sheet that peeks under a 16:9 map, with
 * the card's primary and secondary actions.
 */
class CommercialBrandItemDetailFragment : NavigationFragment() {

    /**
     * Public so that the companion's handlers can read the pager's current page.
     */
    lateinit var binding: CommercialBrandItemDetailFragmentBinding

    /**
     * Null until onViewCreated creates it from the bottom sheet.
     */
    var bottomSheetBehavior: AnchorBottomSheetBehavior<LinearLayout>? = null

    private val mode by StringArgument(ARG_MODE)
    private val brandId by OtherStringArgument(ARG_BRAND_ID)
    private val vehicleName by StringArgument(ARG_VEHICLE_NAME)

    /** The server actions name a mode and a brand; the other callers hand the context itself. */
    private val itemDetailContext: ItemDetailContext by lazy {
        // For example, mode "unlock" builds an UnlockCode from the brand id and vehicle name, and
        // "return" uses the brand id alone. Any other mode, or none as after newInstance, uses the
        // context argument.
        when (mode) {
            MODE_LOCK -> ItemDetailContext.LockCode(brandId.orEmpty(), vehicleName.orEmpty())
            MODE_UNLOCK -> ItemDetailContext.UnlockCode(brandId.orEmpty(), vehicleName.orEmpty())
            MODE_RETURN -> ItemDetailContext.ReturnCode(brandId.orEmpty())
            else -> argumentContext
        }
    }
    /**
     * Used only by the else branch above; the lazy defers reading it until first use.
     */
    private val argumentContext by ItemDetailContextArgument(ARG_ITEM_DETAIL_CONTEXT)

    /**
     * Building the view model resolves itemDetailContext, so the arguments must be set before the
     * first access.
     */
    val viewModel: CommercialBrandItemDetailViewModel by viewModel { parametersOf(itemDetailContext) }

    private val paulAlerts: PaulAlerts by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CommercialBrandItemDetailFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NestedFragmentBuilder(childFragmentManager, false).apply {
            // The map fragment comes from Koin under a string qualifier, and the view model is its
            // map callback.
            val fragment: Fragment = get(named("SupportMapFragmentStringQualifier"))
            (fragment(fragment, com.`is`.android.R.id.map) as SupportMapFragment).getMapAsync(viewModel)
        }.build()

        bottomSheetBehavior = AnchorBottomSheetBehavior.from(binding.bottomSheet)

        binding.viewPager.adapter = itemDetailAdapter(OperatorIconClickListener(this), this)
        TabLayoutMediator(binding.cardIndicator, binding.viewPager) { tab, position -> configureTab(tab, position) }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The position is stored first, then the map work for it runs on the view's
                // lifecycle scope, so that work stops with the view.
                viewModel.currentDetailInfoPosition.value = position
                viewLifecycleOwner.lifecycleScope.launch { WhenMapReadyCoroutine(this@CommercialBrandItemDetailFragment, position).run() }
                showActions(viewModel.getDetailInfo(position))
            }
        })

        viewModel.onError.observeEvent(viewLifecycleOwner) {
            // A load error shows a service unavailable alert whose callback is given this
            // fragment.
            paulAlerts.showServiceUnavailableError(requireContext(), PopBackLambda(this))
        }
        viewModel.detailsInfo.observe(viewLifecycleOwner, ObserverAdapter(::showDetailsInfo))

        // Starts the load only after the observers above are registered.
        viewModel.loadDetailsInfo(requireContext(), MixPanelViewContext.BOOK_DETAIL.name, "")
    }

    private fun showDetailsInfo(detailsInfo: List<ItemDetailInfo>) {
        (binding.viewPager.adapter as? com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter<ItemDetailInfo>)?.items = detailsInfo
        // An empty list leaves the pager empty and returns before any actions are shown or the
        // layout changes.
        val first = detailsInfo.firstOrNull() ?: return
        showActions(first)
        // For example, three cards run the delayed layout after SHEET_LAYOUT_DELAY, while a single
        // card posts a sheet reset instead. Both paths then post the map layout for the first
        // card.
        if (detailsInfo.size > 1) {
            // Several cards: the sheet peeks and the map keeps its 16:9 area above it.
            lifecycleScope.launch(Dispatchers.Main) {
                DelayedLayoutCoroutine(SHEET_LAYOUT_DELAY, this@CommercialBrandItemDetailFragment, binding.root, this@CommercialBrandItemDetailFragment).run()
            }
        } else {
            binding.root.viewLifecyclePost(ResetBottomSheetAction(this))
        }
        // Posted after the sheet handling above, so with one card it is queued behind the reset.
        binding.root.viewLifecyclePost(MapDetailLayoutAction(this, viewModel, first))
    }

    /**
     * Called for the first card and again on every page change.
     */
    private fun showActions(detailInfo: ItemDetailInfo) {
        val primaryAction = detailInfo.primaryAction
        // The primary button is hidden when the card has no primary action.
        binding.detailPrimaryActionButton.isVisible = primaryAction != null
        primaryAction?.let { action ->
            binding.detailPrimaryActionButton.setText(action.labelRes)
            binding.detailPrimaryActionButton.isEnabled = action.enabled
            binding.detailPrimaryActionButton.setOnClickListener(CommercialBrandItemClickListener(this, action))
        }
        // Cleared on every call; otherwise buttons from earlier cards would pile up.
        binding.secondaryButtonsLayout.removeAllViews()
        detailInfo.secondaryActions.forEach { action ->
            val button = DetailSecondaryButtonLayoutBinding.inflate(layoutInflater, binding.secondaryButtonsLayout, false).root
            button.setText(action.labelRes)
            button.isEnabled = action.enabled
            // Zero width with weight 1 shares the row equally among the buttons.
            button.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            button.setOnClickListener(CommercialBrandItemClickListener(action, this))
            binding.secondaryButtonsLayout.addView(button)
        }
    }

    /** Shows the card's item alone on the map. */
    fun initMapWithDetailInfo(map: MapKit, detailInfo: ItemDetailInfo) {
        // The map is cleared first, so a card without coordinates leaves it empty.
        map.clear()
        val latLng = detailInfo.latLng ?: return
        // The marker's icon comes from the map delegate for the card's brand, and its completion
        // callback does nothing here.
        map.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(viewModel.mapDelegate.getBitmapDescriptor(detailInfo.brand) { _, _ -> })
        )
        viewModel.mapDelegate.moveMapTo(map, latLng, DETAIL_ZOOM)
    }

    /** The card's info action (the operator's icon). */
    fun onOperatorIconClick(action: Action) {
        action.onClickEventFromType(this, MixPanelViewContext.BOOK_DETAIL)
    }

    companion object {
        const val ARG_ITEM_DETAIL_CONTEXT = "item_detail_context"
        const val ARG_BRAND_ID = "brand_id"
        const val ARG_VEHICLE_NAME = "vehicle_name"
        const val ARG_MODE = "mode"
        private const val MODE_LOCK = "lock"
        private const val MODE_UNLOCK = "unlock"
        private const val MODE_RETURN = "return"
        private const val SHEET_LAYOUT_DELAY = 300L
        private const val DETAIL_ZOOM = 16f

        /** The detail of the vehicle [vehicleId] of the place [itemId]. */
        fun newInstance(itemId: String, vehicleId: String, placeVehicle: ItemDetailContext.Place.Vehicle): CommercialBrandItemDetailFragment =
            CommercialBrandItemDetailFragment().apply {
                // Only the context argument is set, so itemDetailContext takes its else branch.
                arguments = bundleOf(ARG_ITEM_DETAIL_CONTEXT to ItemDetailContext.Place(itemId, vehicleId, placeVehicle))
            }

        /** The cards' dots carry no text: each tab stays as the mediator made it. */
        @JvmStatic
        fun configureTab(tab: TabLayout.Tab, position: Int) {
        }

        @JvmStatic
        fun onPrimaryButtonClick(action: Action, fragment: CommercialBrandItemDetailFragment, view: View) {
            // Reads the card on screen at click time and tracks a contact for it before running
            // the action.
            val detailInfo = fragment.viewModel.getDetailInfo(fragment.binding.viewPager.currentItem)
            fragment.viewModel.sdkTagManager.track(ContactTrackBuilder(detailInfo))
            action.onClickEventFromType(fragment, MixPanelViewContext.BOOK_DETAIL)
        }

        @JvmStatic
        fun onSecondaryActionClick(action: Action, fragment: CommercialBrandItemDetailFragment, view: View) {
            // Secondary clicks run the action without any tracking.
            action.onClickEventFromType(fragment, MixPanelViewContext.BOOK_DETAIL)
        }
    }
}
