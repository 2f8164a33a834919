@file:JvmName("VelocityKt")

package androidx.ui.unit

/**
 * Subtracts a [Velocity] from another and returns the [Velocity] difference
 */
@Suppress("NOTHING_TO_INLINE")
inline operator fun Velocity.minus(other: Velocity) = Velocity(
    PxPosition(
        x = Px(this.pixelsPerSecond.dx.value - other.pixelsPerSecond.dx.value),
        y = Px(this.pixelsPerSecond.dy.value - other.pixelsPerSecond.dy.value)
    )
)

/**
 * Adds a [Velocity] to another and returns the [Velocity] sum
 */
@Suppress("NOTHING_TO_INLINE")
inline operator fun Velocity.plus(other: Velocity) = Velocity(
    PxPosition(
        x = Px(this.pixelsPerSecond.dx.value + other.pixelsPerSecond.dx.value),
        y = Px(this.pixelsPerSecond.dy.value + other.pixelsPerSecond.dy.value)
    )
)
