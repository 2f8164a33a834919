/*
 * Models schedule results as a sealed hierarchy where every variant exposes a direction and a list
 * of date-times, with variants for a whole line, a stop point and a favorite stop. A stop point
 * result is either Data, in a Basic form or a form carrying stop area details, or an Error holding
 * only optional information. fromBasic turns a Basic into the stop-area form once the area is
 * known. A when over Schedules or StopPoint can cover every case without an else branch.
 */
package com.calberio.ktulu.schedules.model

sealed interface Schedules {
    val direction: Direction
    val dateTimes: List<DateTime>

    /**
     * Schedules for a line
     */
    data class Line(
            override val direction: Direction,
            override val dateTimes: List<DateTime>,
            val additionalInformation: Information?,
    ) : Schedules

    /**
     * Schedules for a stop point
     */
    sealed interface StopPoint : Schedules {
        /**
         * The type is fully qualified because inside Schedules the simple name Line resolves to
         * the nested Schedules.Line class, not to the model Line.
         */
        val line: com.calberio.ktulu.schedules.model.Line
        val additionalInformation: Information?

        /**
         * Schedule data for a Stop Point
         */
        sealed class Data(
            override val direction: Direction,
            override val dateTimes: List<DateTime>,
            override val additionalInformation: Information?,
            override val line: com.calberio.ktulu.schedules.model.Line
        ) : StopPoint {

            /**
             * Class that hold an area information
             */
            data class StopAreaInformation(
                val id: String,
                val name: String
            )

            data class Basic(
                override val direction: Direction,
                override val dateTimes: List<DateTime>,
                override val additionalInformation: Information?,
                override val line: com.calberio.ktulu.schedules.model.Line
            ) : Data(direction, dateTimes, additionalInformation, line)

            /**
             * Stop point schedule data that also holds its stop area information
             */
            data class WithStopAreaInformation(
                override val direction: Direction,
                override val dateTimes: List<DateTime>,
                override val additionalInformation: Information?,
                override val line: com.calberio.ktulu.schedules.model.Line,
                val stopAreaInformation: StopAreaInformation
            ) : Data(direction, dateTimes, additionalInformation, line) {

                @Suppress("unused")
                companion object {
                    fun fromBasic(
                        base: Basic,
                        stopAreaInformation: StopAreaInformation
                    ): WithStopAreaInformation {
                        // Every field of base is passed over as is, so the result shares the same
                        // dateTimes list instance as base; only stopAreaInformation is new.
                        return WithStopAreaInformation(
                                direction = base.direction,
                                additionalInformation = base.additionalInformation,
                                dateTimes = base.dateTimes,
                                line = base.line,
                                stopAreaInformation = stopAreaInformation
                        )
                    }
                }
            }
        }

        /**
         * Error occurred while building the stop
         */
        data class Error(override val additionalInformation: Information?) : StopPoint {
            /**
             * An Error always reports no date-times. Its equals and hashCode use only
             * additionalInformation, because these body properties are not in the data class
             * constructor.
             */
            override val dateTimes = emptyList<DateTime>()
            /**
             * The setters are private and nothing in this class assigns direction or line, so
             * reading either on an Error throws UninitializedPropertyAccessException; check for
             * Error before reading them.
             */
            override lateinit var direction: Direction
                private set
            override lateinit var line: com.calberio.ktulu.schedules.model.Line
                private set
        }
    }

    /**
     * Schedules only for a stop point
     */
    data class FavoriteStop constructor(
            override val direction: Direction,
            override val dateTimes: List<DateTime>,
            val line: com.calberio.ktulu.schedules.model.Line,
            val stopPointId: String,
            val additionalInformation: Information?,
    ) : Schedules
}
