/*
 * Builds the styled text and vertical pixel positions used by timeline step view holders. Titles
 * combine an hour, a bold location and a grey locality, and can add a second line of wheelchair
 * and elevator icons taken from a stop. The position helpers measure header titles and
 * intermediate stop rows against the item view's top, so a timeline line can be drawn through
 * them. The three-string getDepartureInfos is the shared formatter behind every title, and
 * pmrIconInTitle appends the icon line. Views with zero height give null arrays or zero entries,
 * so positions only mean something after layout.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.base

import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calberio.core.R as CoreR
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface
import com.calberio.instantbase.model.stop.Stop
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.sdk.tools.Makeup
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.tools.StringTools

object TimelineViewHolderHelper {

	@JvmStatic
	fun formatDuration(duration: Int, res: Resources): String {
		// The Int duration is widened to Long for the shared formatter.
		return CoreFormatTools.formatDurationToDisplay(duration.toLong(), res).toString()
	}

	@JvmStatic
	fun formatEndTitle(step: Step, showPMRIcons: Boolean, withoutLocality: Boolean = false): CharSequence? {
		val arrivalInfos = getArrivalInfos(step, withoutLocality)
		// Unlike formatArrivalTitle, this can return null when there is no arrival text and no
		// icons.
		val accessibilitiesIcons = if (showPMRIcons) getAccessibilitiesIconsAsString(step.toStop) else null
		return if (TextUtils.isEmpty(accessibilitiesIcons).not()) {
			TextUtils.concat(arrivalInfos, "\n", accessibilitiesIcons)
		} else {
			arrivalInfos
		}
	}

	@JvmStatic
	fun formatHeaderTitle(step: Step, showPMRIcons: Boolean, withoutLocality: Boolean = false): CharSequence {
		val stop = step.from
		// Null info becomes an empty string so pmrIconInTitle always gets text; the result may
		// then be only a newline and icons.
		val charSequence = getDepartureInfos(step, withoutLocality) ?: ""
		return pmrIconInTitle(stop, showPMRIcons, charSequence)
	}

	@JvmStatic
	fun formatSubtitle(timelineSubtitle: CharSequence?): CharSequence? {
		// Empty or null input gives null, otherwise the grey roadmap_to_label string, a space and
		// the subtitle.
		return if (TextUtils.isEmpty(timelineSubtitle)) null else TextUtils.concat(
				Makeup.create().append(ISApp.getAppContext().getString(CoreR.string.roadmap_to_label)).color(ISApp.getAppContext().resources.getColor(R.color.grey_roadmap)).apply(),
				" ",
				timelineSubtitle)
	}


	@JvmStatic
	fun getAccessibilitiesIconsAsString(stop: Stop?): CharSequence? {
		if (stop == null) {
			return null
		}

		var wheelchairBoarding: CharSequence? = null
		// A null or unlisted value adds no wheelchair icon; the three known values pick different
		// drawables but share one caption.
		when (stop.wheelchairboarding) {
			"YES" -> wheelchairBoarding = StringTools.getIconAsSpannableString(R.drawable.ic_route_wheelchair, ISApp.getAppContext().getString(CoreR.string.roadmap_footer_accessibility_caption_wheelchair))
			"WITH_ASSISTANCE" -> wheelchairBoarding = StringTools.getIconAsSpannableString(R.drawable.ic_route_wheelchair_assist, ISApp.getAppContext().getString(CoreR.string.roadmap_footer_accessibility_caption_wheelchair))
			"WITH_RESERVATION" -> wheelchairBoarding = StringTools.getIconAsSpannableString(R.drawable.ic_route_wheelchair_assist_resa, ISApp.getAppContext().getString(CoreR.string.roadmap_footer_accessibility_caption_wheelchair))
		}

		val elevatorOnStop = if (stop.hasElevatorRealTimeOnStop()) {
			StringTools.getIconAsSpannableString(R.drawable.ic_route_equip, ISApp.getAppContext().getString(CoreR.string.elevator_report_alert_available_title))
		} else {
			null
		}

		// The icons are joined with a space: both give "wheelchair elevator", one gives just that
		// icon, and none gives null.
		var accessibilities: CharSequence? = null
		if (wheelchairBoarding != null) {
			accessibilities = wheelchairBoarding
		}
		if (elevatorOnStop != null) {
			accessibilities = if (accessibilities != null) {
				TextUtils.concat(accessibilities, " ", elevatorOnStop)
			} else elevatorOnStop
		}

		return accessibilities
	}

	@JvmStatic
	fun getArrivalInfos(step: Step, withoutLocality: Boolean = false): CharSequence? {
		// Arrival text reuses the departure formatter with the arrival hour and the destination's
		// name and city.
		return getDepartureInfos(step.arrivalHour, step.to?.name,
				if (withoutLocality) null else step.to?.city)
	}

	@JvmStatic
	fun getDepartureInfos(timelineStepInterface: TimelineStepInterface, withoutLocality: Boolean = false): CharSequence? {
		return getDepartureInfos(
				timelineStepInterface.timelineDepartureHour,
				timelineStepInterface.timelineDepartureLocation,
				if (withoutLocality) null else timelineStepInterface.timelineDepartureLocality)
	}

	@JvmStatic
	fun getDepartureInfos(departureHour: String?, departureLocation: String?, departureLocality: String?): CharSequence? {
		val infos = StringBuilder()
		// With hour "08:15" and location "Central" this builds "08:15 - Central"; with no hour the
		// text starts with " - ".
		if (StringTools.isEmpty(departureHour).not()) {
			infos.append(departureHour)
		}
		if (StringTools.isEmpty(departureLocation).not()) {
			infos.append(" - ")
			infos.append(departureLocation)
		}

		// If both hour and location are empty this returns null, even when a locality is given.
		if (TextUtils.isEmpty(infos.toString())) {
			return null
		}

		val makeup = Makeup.create().append(infos.toString()).bold()
		if (StringTools.isEmpty(departureLocality).not()) {
			// Locality "Lyon" adds a grey ", Lyon" after the bold part.
			makeup.append(", ").append(departureLocality).color(ISApp.getAppContext().resources.getColor(R.color.grey_roadmap))
		}
		return makeup.apply()
	}

	@JvmStatic
	fun getDeparturePointY(itemView: View?, stepHeaderTitle: View?): Int {
		// Int.MIN_VALUE marks that no point could be measured.
		var departurePoint = Int.MIN_VALUE
		if (itemView != null && stepHeaderTitle != null) {
			// Example: item top 200, title top 16, height 48 and padding 8 and 8 give 200 + 16 +
			// 32 / 2 = 232.
			departurePoint = itemView.top + (stepHeaderTitle.top + ((stepHeaderTitle.height - stepHeaderTitle.paddingTop - stepHeaderTitle.paddingBottom) / 2))
		}

		return departurePoint
	}

	fun getEndStepPoint(itemView: View?, stepHeaderTitle: View?): Int {
		var endStepPoint = Int.MIN_VALUE
		if (itemView != null && stepHeaderTitle != null) {
			// This is the title's top edge, not its center as in getDeparturePointY.
			endStepPoint = itemView.top + stepHeaderTitle.top
		}
		return endStepPoint
	}

	@JvmStatic
	fun getIntermediatesPointsY(itemView: View?, stepIntermediateStepsLayout: ViewGroup?): IntArray? {
		// A hidden, empty or not yet measured layout gives null rather than an array.
		if (itemView == null || stepIntermediateStepsLayout == null || stepIntermediateStepsLayout.visibility == View.GONE || stepIntermediateStepsLayout.childCount == 0 || stepIntermediateStepsLayout.height == 0) {
			return null
		}
		val childCount = stepIntermediateStepsLayout.childCount
		val intermediteStepsPoints = IntArray(childCount)
		for (i in 0 until childCount) {
			val intermediateStopLayout = stepIntermediateStepsLayout.getChildAt(i)
			// Children that are null or have zero height keep 0 at their index.
			intermediteStepsPoints[i] = 0
			if (intermediateStopLayout != null && intermediateStopLayout.height != 0) {
				val intermediateStepHeight = (intermediateStopLayout.height - intermediateStopLayout.paddingTop - intermediateStopLayout.paddingBottom) / 2
				// Rows may be nested below the item view, so the offsets of all parents up to it
				// are summed.
				val intermediateStepTopFromChild = getRelativeTop(intermediateStopLayout, itemView)
				intermediteStepsPoints[i] = itemView.top + intermediateStepTopFromChild + intermediateStepHeight
			}
		}
		return intermediteStepsPoints
	}

	@JvmStatic
	fun getIntermediatesPointsYVisibility(itemView: View?, stepIntermediateStepsLayout: ViewGroup?): FloatArray? {
		if (itemView == null || stepIntermediateStepsLayout == null || stepIntermediateStepsLayout.visibility == View.GONE || stepIntermediateStepsLayout.childCount == 0 || stepIntermediateStepsLayout.height == 0) {
			return null
		}
		val childCount = stepIntermediateStepsLayout.childCount
		val intermediteStepsVisibility = FloatArray(childCount)
		for (i in 0 until childCount) {
			val intermediateStopLayout = stepIntermediateStepsLayout.getChildAt(i)
			intermediteStepsVisibility[i] = 0f
			if (intermediateStopLayout != null && intermediateStopLayout.height != 0) {
				// Alpha is copied index by index, so this array lines up with the one from
				// getIntermediatesPointsY.
				intermediteStepsVisibility[i] = intermediateStopLayout.alpha
			}
		}
		return intermediteStepsVisibility
	}

	/**
	 * Handle relative top for nested child layout
	 */
	@JvmStatic
	fun getRelativeTop(myView: View, parentView: View): Int {
		// parentView must be an ancestor of myView; otherwise the walk reaches a parent that is
		// not a View and the cast throws.
		return if (myView.parent == parentView) {
			myView.top
		} else myView.top + getRelativeTop(myView.parent as View, parentView)
	}

	fun pmrIconInTitle(stop: Stop?, showPMRIcons: Boolean, current: CharSequence): CharSequence {
		val accessibilities = if (showPMRIcons) getAccessibilitiesIconsAsString(stop) else null
		// The icons go on a new line, and only when they are asked for and not empty.
		return if (!TextUtils.isEmpty(accessibilities)) TextUtils.concat(current, "\n", accessibilities) else current
	}

	fun formatArrivalTitle(step: Step, showPMRIcons: Boolean, withoutLocality: Boolean = false): CharSequence {
		// Unlike formatEndTitle, this never returns null: missing arrival text becomes an empty
		// string.
		val stop = step.to
		val charSequence: CharSequence? = getArrivalInfos(step, withoutLocality)
		// Both the icons and the text come from step.to.
		return pmrIconInTitle(stop, showPMRIcons, charSequence ?: "")
	}

	@JvmStatic
	fun hideTextViewIfEmpty(textView: TextView) {
		// Empty text uses GONE, so the view takes no layout space instead of leaving a blank gap.
		textView.visibility = if (textView.text.isNotEmpty()) View.VISIBLE else View.GONE
	}

}
