package com.garlato.navitia.sdk.data.partners.core.base.ccm

import org.json.JSONObject

/**
 * One answer of the card manager: its event type, then its data or its error.
 */
data class CcmResult(val type: Int, val data: JSONObject?, val error: JSONObject?)
