/*
 * Wraps the "filters" array. It is null when the key is absent, unlike the evidences wrapper,
 * which defaults to an empty list.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class FilterDescriptorsResponse(@SerializedName("filters") val filters: List<FilterDescriptorResponse>? = null)
