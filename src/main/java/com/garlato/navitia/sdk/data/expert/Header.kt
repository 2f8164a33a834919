package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Header(
	/**
	 * Additional informations about the service status
	 */
	@SerializedName("additional_informations")
	val additionalInformations: List<String>,
	/**
	 * When information of status displayed on the departure DateTime
	 */
	@SerializedName("display_informations")
	val displayInformations: VJDisplayInformation? = null,
	/**
	 * A list of external links relating to disruptions
	 */
	@SerializedName("links")
	val links: List<LinkSchema> = emptyList()
)
