/*
 * Streams the shortest total journey time for a mode as a tab label. invoke takes the minimum
 * totalTime across all journeys of all groups in each repository result and formats it with
 * formatTimeTab. The local helpers in formatTimeTab choose between a shortened hours form and a
 * full hours-and-minutes form. Null results are skipped, while errors or an empty set of journeys
 * give "-".
 */
package com.calberio.route.domain

import android.content.res.Resources
import com.calberio.core.utilities.result.Result
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class GetJourneyFastestTimeUseCase(private val repository: JourneyRepository) {

    fun formatTimeTab(res: Resources, timeInSec: Int, shortenHours: Boolean, displayEstimated: Boolean): String {
        fun displayEstimatedTime(displayEstimated: Boolean): String {
            return if (displayEstimated) {
                "~"
            } else {
                ""
            }
        }

        fun displayShortenTime(hours: Int, shortenTime: Boolean, suffixHour: String): String? {
            val builder = StringBuilder()
            // This form is used only when there is at least one full hour and shortenTime is set;
            // returning null makes the caller fall back to the full form.
            return if (hours > 0 && shortenTime) {
                builder.append("> ")
                builder.append(hours)
                builder.append(" ")
                builder.append(suffixHour)
                builder.toString()
            } else {
                null
            }
        }

        fun displayFullTime(hours: Int, minutes: Int, suffixHour: String, suffixTimeUnit: String): String {
            val builder = StringBuilder()
            return if (hours > 0) {
                builder.append(hours)
                builder.append(suffixHour)
                // Pads minutes to two digits after the hour suffix: 3725 s gives hours 1 and
                // minutes 2, so the text is "1", the hour suffix, then "02".
                if (hours > 0 && minutes < 10) {
                    builder.append("0")
                }
                builder.append(minutes)
                builder.toString()

            } else {
                if (minutes > 0) {
                    builder.append(minutes)
                    builder.append(" ")
                    builder.append(suffixTimeUnit)
                } else {
                    // Durations under a minute, such as 30 s, read "< 1" followed by the minutes
                    // suffix.
                    builder.append("< 1 ")
                    builder.append(suffixTimeUnit)
                }
                builder.toString()
            }
        }

        val suffixHour = res.getString(com.calberio.core.R.string.suffix_unit_hour)
        val suffixTimeUnit = res.getString(com.calberio.core.R.string.suffix_unit_minutes)

        val minutes = (timeInSec / 60) % 60
        // Hours are taken modulo 60, so 216000 s (60 h) comes out as 0 hours.
        val hours = (timeInSec / 3600) % 60
        return "${displayEstimatedTime(displayEstimated)}${
            displayShortenTime(hours, shortenHours, suffixHour)
                    ?: displayFullTime(hours, minutes, suffixHour, suffixTimeUnit)
        }"
    }

    operator fun invoke(mode: String, res: Resources, displayEstimated: Boolean): Flow<String> {
        return repository.getJourney(mode)
            .mapNotNull { result ->
                result?.let {
                    when (it) {
                        is Result.Success -> {
                            // Shortest total time among all journeys of all groups
                            it.data.groups.flatMap { group -> group.results.journeys }
                                .minByOrNull { journey -> journey.totalTime }
                                ?.totalTime
                                ?.run {
                                    // Shortened hours are used only when the
                                    // display_full_time_route_tab bool resource is false; in that
                                    // case 3725 s reads "> 1" followed by the hour suffix.
                                    formatTimeTab(res, this, !res.getBoolean(R.bool.display_full_time_route_tab), displayEstimated)
                                } ?: "-"
                        }
                        is Result.Error -> "-"
                    }
                }
            }
    }
}
