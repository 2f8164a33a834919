/*
 * Transport kinds that a hub action can refer to, parcelable so they fit into Android bundles.
 */
package com.calberio.core.feature.rocket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TransportMode : Parcelable {
    UNKNOWN,
    CARSHARING,
    BIKESHARING,
    RIDESHARING,
    PRIVATETAXI,
    KICKSCOOTER
}
