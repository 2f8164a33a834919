package androidx.ui.unit

/**
 * Represents velocity in two dimensions.
 *
 * @property pixelsPerSecond The [PxPosition] in pixels per second
 */
data class Velocity(
    val pixelsPerSecond: PxPosition
) {
    /**
     * Zero is the additive identity for the plus and minus helpers.
     */
    companion object {
        /**
         * Zero velocity
         */
        val Zero = Velocity(PxPosition(Px(0f), Px(0f)))
    }

    /**
     * Represents the negation of the velocity
     */
    operator fun unaryMinus(): Velocity {
        // Each axis is negated separately, flipping direction while speed is unchanged.
        return Velocity(
            PxPosition(
                x = -pixelsPerSecond.dx,
                y = -pixelsPerSecond.dy)
        )
    }
}
