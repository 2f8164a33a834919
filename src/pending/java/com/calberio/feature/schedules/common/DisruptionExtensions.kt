package com.calberio.feature.schedules.common

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.calberio.core.R
import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.core.data.view.DisruptionHelper
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.ktulu.schedules.model.Disruption
import com.calberio.ktulu.schedules.model.DisruptionMessage
import com.calberio.ktulu.schedules.model.DisruptionRecap
import com.calberio.ktulu.schedules.model.KnownDisruptionCauses
import com.calberio.ktulu.schedules.model.KnownDisruptionEffects
import com.calberio.model.core.data.type.StringResource

/**
 * Returns null unless the worst pair parses and every helper lookup resolves, so no partial icon
 * is ever shown.
 */
private fun DisruptionRecap.findWorstV3ColorIconPair(): ColorIconPair? {
    val disruption = findWorstV3() ?: return null
    val icon = DisruptionHelper.getDrawableResNullable(disruption.second, disruption.first) ?: return null
    val color = DisruptionHelper.getColorRes(disruption.second, disruption.first) ?: return null
    val description = DisruptionHelper.getA11yDescription(disruption.first) ?: return null
    return ColorIconPair(color, icon, StringResource(description))
}

// The pairs are (category, criticity)
@VisibleForTesting
internal fun DisruptionRecap.findWorstV3(): Pair<DisruptionCriticity, DisruptionCategory>? =
    when (this) {
        is DisruptionRecap.V3 -> categoryAndCriticity
        is DisruptionRecap.V4 -> null // No support of V4
    }
        ?.maxByOrNull {
            // Unknown or unparsable criticity strings rank 0, the same as minor, so they never
            // beat a known critical or medium entry.
            when (runCatching { DisruptionCriticity.valueOf(it.second) }.getOrNull()) {
                DisruptionCriticity.CRITICAL -> 2
                DisruptionCriticity.MEDIUM -> 1
                else -> 0
            }
        }
        ?.let {
            // The winner is parsed again; if either string is not a known enum value the whole
            // result is null rather than falling back to a lower entry.
            val criticity = runCatching { DisruptionCriticity.valueOf(it.second) }.getOrNull()
            val category = runCatching { DisruptionCategory.valueOf(it.first) }.getOrNull()
            if (criticity == null || category == null) {
                return null
            }
            // The order is swapped here: input pairs are (category, criticity) strings, the result
            // is (criticity, category).
            criticity to category
        }

/**
 * Every V4 recap with at least one entry gets a pair; effects other than no service or significant
 * delays all map to the minor style.
 */
private fun DisruptionRecap.findWorstV4ColorIconPair(): ColorIconPair? {
    val disruption = findWorstV4() ?: return null
    return when (disruption.second) {
        KnownDisruptionEffects.NO_SERVICE -> ColorIconPair(
            R.color.disruption_critical,
            R.drawable.ic_critical_disruption,
            StringResource(com.calberio.feature.schedules.common.R.string.disruption_a11y_critical)
        )
        KnownDisruptionEffects.SIGNIFICANT_DELAYS -> ColorIconPair(
            R.color.disruption_medium,
            R.drawable.ic_medium_disruption,
            StringResource(com.calberio.feature.schedules.common.R.string.disruption_a11y_medium)
        )
        else -> ColorIconPair(
            R.color.disruption_none,
            R.drawable.ic_minor_disruption,
            StringResource(com.calberio.feature.schedules.common.R.string.disruption_a11y_minor)
        )
    }
}

@VisibleForTesting
internal fun Pair<KnownDisruptionCauses, KnownDisruptionEffects>.toV3Equivalent(): Pair<DisruptionCriticity, DisruptionCategory>? {
    // Category is always traffic, since V4 effects carry no category.
    val category = DisruptionCategory.TRAFFIC
    val criticity = when (second) {
        KnownDisruptionEffects.NO_SERVICE -> DisruptionCriticity.CRITICAL
        KnownDisruptionEffects.SIGNIFICANT_DELAYS -> DisruptionCriticity.MEDIUM
        // Effects outside these three have no V3 level and yield null.
        KnownDisruptionEffects.OTHER_EFFECT -> DisruptionCriticity.MINOR
        else -> return null
    }

    return criticity to category
}


fun DisruptionRecap.findWorstColorIconPair(): ColorIconPair? =
    when (this) {
        is DisruptionRecap.V3 -> findWorstV3ColorIconPair()
        is DisruptionRecap.V4 -> findWorstV4ColorIconPair()
    }

@VisibleForTesting
internal fun DisruptionRecap.findWorstV4(): Pair<KnownDisruptionCauses, KnownDisruptionEffects>? =
    when (this) {
        is DisruptionRecap.V3 -> null // No support of V3
        is DisruptionRecap.V4 -> causeAndEffect
    }
        ?.maxByOrNull {
            // Ties keep the first entry, as maxByOrNull returns the earliest maximum.
            when (it.second) {
                KnownDisruptionEffects.NO_SERVICE -> 2
                KnownDisruptionEffects.SIGNIFICANT_DELAYS -> 1
                else -> 0
            }
        }

/**
 * Messages match on language only, for example "fr-FR" and "fr_CA" both become "fr"; with no
 * match, French messages are used, and an empty list comes back if none exist.
 */
fun Disruption.findLocaleMessages(context: Context): List<DisruptionMessage> {
    val systemLanguage = LocaleHelper.getCurrentLocale(context).language.lowercase()
    val messages = messages
    return messages.filter {
        stripEverythingButCountry(it.messageKey) == systemLanguage
    }.ifEmpty {
        messages.filter { stripEverythingButCountry(it.messageKey) == "fr" }
    }
}

private fun stripEverythingButCountry(value: String): String =
    value
        .substringBefore("-")
        .substringBefore("_")
        .replace("-", "")
        .replace("_", "")
        .lowercase()
