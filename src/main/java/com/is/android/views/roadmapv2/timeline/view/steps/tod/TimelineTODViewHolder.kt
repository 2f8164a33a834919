/*
 * Fills one timeline row with a TOD trip step. The row holds a header, the operator name and line
 * icon, info blocks for booking duration and price, an optional comment, action buttons, a map
 * shortcut and an expandable stops explanation. bindView rebuilds every part on each call, so a
 * recycled holder shows only the current step. The info blocks are gathered into a list and
 * inflated into the flow layout in one pass, after the action buttons are set.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.tod

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.calberio.core.R.string
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.core.util.LineIconLoader
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.design.R.color
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.databinding.RoadmapV2TimelineItemTodStepViewBinding
import com.`is`.android.domain.trip.results.step.TODStep
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment

class TimelineTODViewHolder(parent: ViewGroup, val appNetworkManager: AppNetworkManager) :
		TimelineBaseStepDecoratableViewHolder(
				LayoutInflater.from(parent.context).inflate(
						R.layout.roadmap_v2_timeline_item_tod_step_view,
						parent,
						false
				)
		) {

	/**
	 * Bound to the itemView inflated in the superclass constructor call. The companion toggle also
	 * reads this binding.
	 */
	private var binding = RoadmapV2TimelineItemTodStepViewBinding.bind(itemView)

	fun bindView(fragment: NavigationFragment, step: TODStep, timelineListener: RoadmapV2TimelineListener) {
		with(binding) {
			stepHeaderTitle.text = TimelineViewHolderHelper.formatHeaderTitle(step, showPMRIcons)
			textOperator.text = step.line.lname

			// Both line colors are parsed with Color.WHITE as the default, and the icon is loaded
			// into imageOperator.
			LineIconLoader.instance.loadLineDrawable(
					itemView.context,
					step.line.id,
					step.line.imageTimestamp,
					step.line.imageName,
					step.line.coloururl.parseColor(Color.WHITE),
					step.line.textcoloururl.parseColor(Color.WHITE),
					step.line.sname,
					imageOperator
			)

			// The holder is recycled, so this is cleared first. Otherwise blocks from an earlier
			// step would stay next to the new ones.
			flowLayoutBlocks.removeAllViews()
			val blocks = mutableListOf<DetailViewInfo.InfoBlock>()

			// A booking duration of 0 becomes null and adds no block. Any other value, such as 15,
			// is formatted with the fragment's resources.
			val durationToDisplay = step.bookingDuration.takeUnless { it == 0 }.let {
				it?.let { CoreFormatTools.formatDurationToDisplay(it.toLong(), fragment.resources) }
			}
			durationToDisplay?.let { duration ->
				blocks.add(
						DetailViewInfo.InfoBlock.Default(
								title = StringResource(string.proximity_todzone_indicator_booking_duration),
								value = StringResource("$duration"),
								valueColor = ColorResource(color.black)
						)
				)
			}.also {
				// The also block runs whether or not a duration block was added, so the comment's
				// visibility is reset on every bind. The comment is hidden when it is null or
				// blank.
				commentTextView.isVisible = !step.comment.isNullOrBlank()
				commentTextView.text = step.comment
			}

			// When getPriceValue returns null, no price block is added.
			getPriceValue(fragment.resources, step.cost)?.let { cost ->
				blocks.add(
						DetailViewInfo.InfoBlock.Default(
								title = StringResource(string.free_floating_vehicle_price),
								value = StringResource(cost),
								valueColor = ColorResource(R.color.roadmap_v2_timeline_price_color)
						)
				)
			}

			val fromPoi = Poi(
					step.from.name,
					latLng = LatLng(
							step.from.lat.toDouble(), step.from.lon.toDouble()
					),
					id = step.from.id
			)

			val toPoi = Poi(
					step.to.name,
					latLng = LatLng(
							step.to.lat.toDouble(), step.to.lon.toDouble()
					),
					id = step.to.id
			)

			// This is null when the step has no actions.
			val dynamicPlaceTypeAction = step.actions?.toPlaceTypeAction(
					id = step.line.id,
					destinationPoi = fromPoi,
					poi = toPoi
			)

			setActionsButtons(
					primaryButton = primaryButton,
					primaryProgress = primaryProgress,
					secondaryButton = buttonSecondaryAction,
					infoView = moreInfoButton,
					actions = step.actions,
					placeTypeActions = dynamicPlaceTypeAction,
					fragment = fragment,
					timelineListener = timelineListener,
					moreInfoClickZone = moreInfoClickZone
			)

			// Blocks are inflated in the order they were added: duration first, then price.
			blocks.inflate(flowLayoutBlocks, layoutInflater = fragment.layoutInflater)

			seeMap.setImageResource(R.drawable.ic_roadmap_map)
			seeMap.setOnClickListener {
				timelineListener.seeStepOnMap(step)
			}

			stopsExplanationLayout.setOnClickListener { toggleStopsExplanation(this@TimelineTODViewHolder, it) }
		}
	}

	override fun getDeparturePointYAnchorView(): View = binding.stepHeaderTitle

	companion object {
		/**
		 * Expands or collapses the stops explanation of the given holder, depending on its current
		 * state.
		 */
		@JvmStatic
		fun toggleStopsExplanation(holder: TimelineTODViewHolder, view: View) {
			val stopsExplanationLayout = holder.binding.stopsExplanationLayout
			if (stopsExplanationLayout.isExpanded) {
				stopsExplanationLayout.collapse()
			} else {
				stopsExplanationLayout.expand()
			}
		}
	}
}
