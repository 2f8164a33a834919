/*
 * Holds profile information and an Option-wrapped list of untyped sop entries.
 */
package com.calberio.feature.interop.maaspro

import com.calberio.core.utilities.option.Option

data class MaasProState(
    val hasMultipleProfiles: Boolean,
    val profile: String?,
    val sops: Option<List<Any>>
)
