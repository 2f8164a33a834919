/*
 * Report holding an optional congestion value; @Parcelize generates the Parcel code for it.
 */
package com.calberio.model.core.data.transport

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CrowdSourcingReport(
    val congestion: Int?
) : Parcelable
