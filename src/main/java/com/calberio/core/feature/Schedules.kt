/*
 * Defines the schedules feature descriptor and builders for the argument Bundles that its
 * fragments receive. The nested objects group the builders by screen: Disruptions, Line, StopArea
 * and StopPoint. Each builder only packs its parameters under fixed string keys with bundleOf. The
 * receiving code must read exactly these keys, so a renamed or retyped key breaks that lookup
 * without a compile error. The two StopPoint builders set the same keys with different fixed
 * values, which gives two query modes.
 */
package com.calberio.core.feature

import android.os.Bundle
import androidx.core.os.bundleOf
import com.calberio.core.util.Feature.FeatureInfo
import com.calberio.ktulu.schedules.model.DirectionType
import java.util.Date

object Schedules: FeatureInfo {
    override val name = "schedules"
    override val preferenceName: String? = null
    override val koinModule = "com.calberio.feature.schedules.koin.SchedulesModules"

    object Disruptions: FeatureInfo {
        override val name = "traffic_info_v2"
        override val preferenceName: String? = null
        override val koinModule = "com.calberio.feature.schedules.disruptions.koin.DisruptionModule"


        // region Arguments Bundle
        fun lineDetailFragmentArgs(
                lineId: String,
                currentView: String): Bundle {
            return bundleOf("args-line-id" to lineId,
                    "args-current-view" to currentView)
        }


        fun disruptionSingleFragmentArgs(
                disruptionId: String): Bundle {
            return bundleOf("args-id" to disruptionId)
        }
        // endregion
    }

    object Line {
        // region Arguments Bundle
        fun lineFragmentArgs(lineId: String,
                             direction: String? = null,
                             selectedStopPointId: String? = null
        ): Bundle {
            // Optional parameters are still written when they are null, so both keys exist and
            // hold null instead of being absent.
            return bundleOf("line_id_intent" to lineId, "line_id_direction_intent" to direction, "line_opened_stop_id" to selectedStopPointId)
        }

        fun lineSubscriptionsFragmentArgs(
                lineId: String): Bundle {
            return bundleOf("line_id" to lineId)
        }
        // endregion
    }
        /**
         * StopArea and StopPoint are direct members of Schedules, not of Line, despite their
         * indentation.
         */
        object StopArea {
            // region Arguments Bundle
            fun stopAreaArgs(stopAreaId: String): Bundle {
                return bundleOf("stop_area_id" to stopAreaId)
            }
            // endregion
        }

        object StopPoint {
            // region Arguments Bundle
            fun stopPointArgs(stopPointId: String, lineId: String? = null, direction: DirectionType? = null, routeId: String? = null): Bundle {
                // This is the real-time mode: one day of departures starting at the moment of the
                // call, with no day headers.
                return bundleOf(
                        "stop_point_id_intent" to stopPointId,
                        "line_id_intent" to if (lineId != null) arrayOf(lineId) else null,
                        "include_real_time" to true,
                        "day_count" to 1,
                        "from_start_date" to Date(),
                        "generate_day_headers" to false,
                        "has_real_time_departures" to true,
                        "direction" to direction,
                        "route_id" to routeId
                )
            }


            /**
             * This is the timetable mode: two days, no start date and day headers on. The default
             * empty array means line_id_intent always holds an array here, never null.
             */
            fun stopPointTimeDetailsArgs(stopId: String, lineIds: Array<String> = arrayOf(), direction: DirectionType? = null, routeId : String? = null): Bundle {
                return bundleOf(
                        "stop_point_id_intent" to stopId,
                        "line_id_intent" to lineIds,
                        "include_real_time" to false,
                        "day_count" to 2,
                        "from_start_date" to null,
                        "generate_day_headers" to true,
                        "has_real_time_departures" to false,
                        "direction" to direction,
                        "route_id" to routeId
                )
            }
        // endregion
    }
}
