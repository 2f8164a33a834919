/*
 * Maps a disruption's category and criticity to drawable, color and accessibility string resource
 * ids, a numeric priority, and the worst entry of a list. Nullable-enum lookups return null for
 * pairs they do not cover, while getDrawableRes parses raw strings and then falls back to a
 * default icon. The NONE category wins over any criticity in icon, color and priority.
 */
package com.calberio.core.data.view

import com.calberio.core.R

class DisruptionHelper {

    companion object {
        /**
         * NONE is checked before criticity, so (NONE, null) still gives the valid icon; every
         * other pair needs both values, e.g. (INFO, null) returns null.
         */
        fun getDrawableResNullable(category: DisruptionCategory?, criticity: DisruptionCriticity?): Int? {
            return when {
                category == DisruptionCategory.NONE -> com.calberio.design.R.drawable.ic_valid
                category == DisruptionCategory.INFO && criticity == DisruptionCriticity.MINOR -> R.drawable.ic_minor_trafic_info
                category == DisruptionCategory.WORK && criticity == DisruptionCriticity.MINOR -> R.drawable.ic_minor_construction
                category == DisruptionCategory.TRAFFIC && criticity == DisruptionCriticity.MINOR -> R.drawable.ic_minor_disruption
                category == DisruptionCategory.INFO && criticity == DisruptionCriticity.MEDIUM -> R.drawable.ic_medium_trafic_info
                category == DisruptionCategory.WORK && criticity == DisruptionCriticity.MEDIUM -> R.drawable.ic_medium_construction
                category == DisruptionCategory.TRAFFIC && criticity == DisruptionCriticity.MEDIUM -> R.drawable.ic_medium_disruption
                category == DisruptionCategory.INFO && criticity == DisruptionCriticity.CRITICAL -> R.drawable.ic_critical_trafic_info
                category == DisruptionCategory.WORK && criticity == DisruptionCriticity.CRITICAL -> R.drawable.ic_critical_construction
                category == DisruptionCategory.TRAFFIC && criticity == DisruptionCriticity.CRITICAL -> R.drawable.ic_critical_disruption
                else -> null
            }
        }

        /**
         * The overload is chosen by argument type; the when is exhaustive, so adding a category
         * constant requires a new branch here.
         */
        fun getA11yDescription(category: DisruptionCategory?): Int? {
            return when (category) {
                DisruptionCategory.INFO -> R.string.disruption_category_info
                DisruptionCategory.WORK -> R.string.disruption_category_work
                DisruptionCategory.TRAFFIC -> R.string.disruption_category_traffic
                DisruptionCategory.NONE -> R.string.disruption_category_none
                null -> null
            }
        }

        /**
         * Same pattern as the category overload: one string resource id per criticity, and null
         * for null.
         */
        fun getA11yDescription(criticity: DisruptionCriticity?): Int? {
            return when (criticity) {
                DisruptionCriticity.MINOR -> R.string.disruption_criticity_minor
                DisruptionCriticity.MEDIUM -> R.string.disruption_criticity_medium
                DisruptionCriticity.CRITICAL -> R.string.disruption_criticity_critical
                null -> null
            }
        }

        /**
         * Category matters only for NONE; otherwise the color follows criticity alone, so (WORK,
         * CRITICAL) and (null, CRITICAL) both give the critical color.
         */
        fun getColorRes(category: DisruptionCategory?, criticity: DisruptionCriticity?): Int? {
            return when {
                category == DisruptionCategory.NONE -> R.color.disruption_none
                criticity == DisruptionCriticity.MINOR -> R.color.disruption_minor
                criticity == DisruptionCriticity.MEDIUM -> R.color.disruption_medium
                criticity == DisruptionCriticity.CRITICAL -> R.color.disruption_critical
                else -> null
            }
        }

        // Unknown or missing values fall back to the medium disruption icon
        fun getDrawableRes(category: String?, criticity: String?): Int {
            // The !! throws on null and valueOf throws on unmatched text such as lowercase "work";
            // both are caught and become null.
            val newCategory = try {
                DisruptionCategory.valueOf(category!!)
            } catch (_: Throwable) {
                null
            }
            val newCriticity = try {
                DisruptionCriticity.valueOf(criticity!!)
            } catch (_: Throwable) {
                null
            }
            // Example: ("work", "MINOR") parses to (null, MINOR), which has no icon, so the medium
            // disruption icon is returned.
            return getDrawableResNullable(newCategory, newCriticity) ?: R.drawable.ic_medium_disruption
        }

        /**
         * Compares raw strings against enum names, ordering by criticity first and then category
         * (INFO < WORK < TRAFFIC), with NONE lowest at 0 whatever its criticity.
         */
        fun getPriority(category: String?, criticity: String?): Int {
            // Any unmatched pair, including nulls or lowercase names, falls to 6, the same rank as
            // TRAFFIC with MEDIUM.
            return when {
                category == DisruptionCategory.NONE.name -> 0
                category == DisruptionCategory.INFO.name && criticity == DisruptionCriticity.MINOR.name -> 1
                category == DisruptionCategory.WORK.name && criticity == DisruptionCriticity.MINOR.name -> 2
                category == DisruptionCategory.TRAFFIC.name && criticity == DisruptionCriticity.MINOR.name -> 3
                category == DisruptionCategory.INFO.name && criticity == DisruptionCriticity.MEDIUM.name -> 4
                category == DisruptionCategory.WORK.name && criticity == DisruptionCriticity.MEDIUM.name -> 5
                category == DisruptionCategory.TRAFFIC.name && criticity == DisruptionCriticity.MEDIUM.name -> 6
                category == DisruptionCategory.INFO.name && criticity == DisruptionCriticity.CRITICAL.name -> 7
                category == DisruptionCategory.WORK.name && criticity == DisruptionCriticity.CRITICAL.name -> 8
                category == DisruptionCategory.TRAFFIC.name && criticity == DisruptionCriticity.CRITICAL.name -> 9
                else -> 6
            }
        }

        /**
         * Picks the entry with the highest criticity and ignores category; an empty list gives
         * null.
         */
        fun worst(items: List<Pair<DisruptionCategory, DisruptionCriticity>>): Pair<DisruptionCategory, DisruptionCriticity>? {
            // MINOR ranks 0, MEDIUM 1 and CRITICAL 2.
            fun Pair<DisruptionCategory, DisruptionCriticity>.rank(): Int {
                val criticity = second
                return when (criticity) {
                    DisruptionCriticity.MEDIUM -> 1
                    DisruptionCriticity.CRITICAL -> 2
                    else -> 0
                }
            }

            // maxByOrNull keeps the first entry among ties, so [(WORK, CRITICAL), (TRAFFIC,
            // CRITICAL)] returns (WORK, CRITICAL).
            return items.maxByOrNull { it.rank() }
        }
    }
}
