package androidx.ui.unit

/**
 * A class that represents time since the start of the process.
 */
data class Uptime(val nanoseconds: Long) : Comparable<Uptime> {
    /**
     * Boot is zero nanoseconds, so an Uptime's nanoseconds equals its distance from Boot.
     */
    companion object {

        /**
         * Epoch of uptimes. The beginning of monotonic time in this platform.
         */
        val Boot = Uptime(0)
    }

    /**
     * Gets the sum of this [Uptime] and [duration], returning an [Uptime].
     */
    operator fun plus(duration: Duration): Uptime =
        Uptime(this.nanoseconds + duration.nanoseconds)

    /**
     * Gets the difference between this [Uptime] and [duration], returning an [Uptime].
     */
    operator fun minus(duration: Duration): Uptime =
        Uptime(this.nanoseconds - duration.nanoseconds)

    /**
     * Gets the difference between this [Uptime] and [other], returning a [Duration].
     */
    operator fun minus(other: Uptime): Duration =
        Duration(this.nanoseconds - other.nanoseconds)

    /**
     * Compares rather than subtracting, so values far apart never overflow a Long or lose their
     * sign when cut to Int.
     */
    override operator fun compareTo(other: Uptime): Int {
        return if (nanoseconds < other.nanoseconds) -1 else if (nanoseconds == other.nanoseconds) 0 else 1
    }
}
