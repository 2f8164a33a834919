package com.calberio.core.utilities.uicomponents.data

import android.os.Parcelable
import com.calberio.model.core.data.transport.Modes
import kotlinx.parcelize.Parcelize

/**
 * The modes that journey settings offer, public transport first, then the other modes; each with
 * whether it is used, its operators and its submodes.
 */
data class SettingsJourneyModeOptions(
    val publicModes: List<ModeOption>,
    val otherModes: List<ModeOption>,
) {
    @Parcelize
    data class ModeOption(
        val mode: Modes,
        val enabled: Boolean,
        val operators: List<Operator>,
        val submodes: List<Modes> = emptyList(),
        val showChildren: Boolean = true,
    ) : Parcelable

    @Parcelize
    data class Operator(
        val id: String,
        val name: String,
        val iconUrl: String?,
    ) : Parcelable
}
