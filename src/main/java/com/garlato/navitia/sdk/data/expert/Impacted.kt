package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Describes what a disruption touches. Any field may be absent, so callers should check each
 * nullable field and possibly empty list.
 */
data class Impacted(
	@SerializedName("impacted_stops")
	val impactedStops: List<ImpactedStop> = emptyList(),
	/**
	 * The original disrupted object
	 */
	@SerializedName("pt_object")
	val ptObject: PtObject? = null,
	/**
	 * Section affected by the disruption
	 */
	@SerializedName("impacted_rail_section")
	val impactedRailSection: ImpactedSection? = null,
	/**
	 * Section affected by the disruption
	 */
	@SerializedName("impacted_section")
	val impactedSection: ImpactedSection? = null
)
