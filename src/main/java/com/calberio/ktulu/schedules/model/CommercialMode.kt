package com.calberio.ktulu.schedules.model

import com.`is`.android.sharedextensions.stripAccents
import java.util.Locale

/**
 * Commercial mode of a line or stop as the network names it.
 */
data class CommercialMode(
    val id: String,
    val name: String,
    val color: String,
) {
    /** The name of the mode's icon, from the id: e.g. "physical_mode:Bus" gives "physical_mode_bus". */
    fun iconName(): String = id.stripAccents().lowercase(Locale.ROOT).replace(":", "_")
}
