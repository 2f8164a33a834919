package com.`is`.android.views.schedules.toddetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.core.databinding.BottomSheetDetailModularBinding
import com.calberio.core.databinding.DetailSecondaryButtonLayoutBinding
import com.calberio.core.ui.inflate
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.maps.SupportMapFragment
import com.calberio.model.core.data.action.Action
import com.calberio.sdk.result.observeEvent
import com.`is`.android.data.zone.TodZoneInfo
import com.`is`.android.databinding.TodDetailFragmentBinding
import com.`is`.android.sharedextensions.getCompatColor
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.tools.NestedFragmentBuilder
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

/**
 * The on-demand transport zone of a line: the zone drawn on the map, its detail in the bottom
 * sheet with its actions, and an offline view whose button loads it again.
 */
class TodDetailFragment : NavigationFragment() {

    private lateinit var binding: TodDetailFragmentBinding

    private val viewModel: TodDetailViewModel by viewModel()

    private val lineId: String
        get() = requireArguments().getString(ARG_LINE_ID).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TodDetailFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NestedFragmentBuilder(childFragmentManager, false).apply {
            val fragment: Fragment = get(named("SupportMapFragmentStringQualifier"))
            (fragment(fragment, com.`is`.android.R.id.map) as SupportMapFragment).getMapAsync(viewModel)
        }.build()

        binding.refreshButton.setOnClickListener { onRetryClick(this, it) }

        viewModel.loadingProgress.observe(viewLifecycleOwner) { binding.progress.isVisible = it }
        viewModel.onError.observeEvent(viewLifecycleOwner) {
            binding.offlineContainer.isVisible = true
            binding.detailBottomSheet.isVisible = false
        }
        viewModel.todZone.observeEvent(viewLifecycleOwner, ::showZone)

        viewModel.fetchTodZoneFromLineId(lineId)
    }

    private fun showZone(zone: TodZoneInfo) {
        binding.offlineContainer.isVisible = false
        binding.detailBottomSheet.isVisible = true

        val detail = BottomSheetDetailModularBinding.inflate(layoutInflater)
        val info = zone.detailViewInfo
        detail.setData(info)
        detail.icon.setDrawableFor(
            assetRes = info.iconRes,
            colorInt = getCompatColor(info.colorRes),
            reverseColors = false,
            iconInsets = 0,
        )
        info.infoBlocks.inflate(detail.flowLayoutBlocks, layoutInflater)
        zone.infoAction?.let { action ->
            detail.moreInfoButton.isVisible = true
            detail.moreInfoButton.contentDescription = getString(action.labelRes)
            detail.moreInfoClickZone.isVisible = true
            detail.moreInfoClickZone.isEnabled = action.enabled
            detail.moreInfoClickZone.setOnClickListener(TodDetailActionClickListener(action, this, 2))
        }
        zone.secondaryActions.forEach { action ->
            val button = DetailSecondaryButtonLayoutBinding.inflate(layoutInflater, detail.secondaryButtonsLayout, false).root
            button.setText(action.labelRes)
            button.isEnabled = action.enabled
            button.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            button.setOnClickListener(TodDetailActionClickListener(action, this, 1))
            detail.secondaryButtonsLayout.addView(button)
        }
        binding.detailBottomSheet.removeAllViews()
        binding.detailBottomSheet.addView(detail.root)

        setPrimaryActionButton(zone.primaryAction)
    }

    private fun setPrimaryActionButton(action: Action?) {
        binding.detailPrimaryActionButton.isVisible = action != null
        action ?: return
        binding.detailPrimaryActionButton.setText(action.labelRes)
        binding.detailPrimaryActionButton.isEnabled = action.enabled
        binding.detailPrimaryActionButton.setOnClickListener(TodDetailActionClickListener(action, this, 0))
    }

    companion object {
        const val ARG_LINE_ID = "lineId"

        @JvmStatic
        fun onRetryClick(fragment: TodDetailFragment, view: View) {
            fragment.binding.offlineContainer.isVisible = false
            fragment.viewModel.fetchTodZoneFromLineId(fragment.lineId)
        }

        @JvmStatic
        fun onPrimaryButtonClick(action: Action, fragment: TodDetailFragment, view: View) {
            action.onClickEventFromType(fragment, MixPanelViewContext.AROUND_DETAIL)
        }

        @JvmStatic
        fun onSecondaryActionClick(action: Action, fragment: TodDetailFragment, view: View) {
            action.onClickEventFromType(fragment, MixPanelViewContext.AROUND_DETAIL)
        }

        @JvmStatic
        fun onInfoActionClick(action: Action, fragment: TodDetailFragment, view: View) {
            action.onClickEventFromType(fragment, MixPanelViewContext.AROUND_DETAIL)
        }
    }
}
