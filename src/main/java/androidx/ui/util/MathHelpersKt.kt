@file:JvmName("MathHelpersKt")

package androidx.ui.util

import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 *  Returns a "midpoint" value, that is smoothly and softly interpolated between [start] and [stop] values.
 */
fun lerp(start: Int, stop: Int, fraction: Float): Int {
    // Example: lerp(0, 10, 0.25f) is 0 + round(2.5), which is 3; fractions outside 0..1
    // extrapolate.
    return start + ((stop - start).toDouble() * fraction).roundToInt()
}

/**
 *  Returns a "midpoint" value, that is smoothly and softly interpolated between [start] and [stop] values.
 */
fun lerp(start: Long, stop: Long, fraction: Float): Long {
    return start + ((stop - start).toDouble() * fraction).roundToLong()
}

/**
 * Converts an [Int], read as unsigned, to a [String] representing its value in hex format left padding the
 * leftover space with zeros.
 *
 * Returns a [String] with length 10 with the format 0x########  e.g. "0x00ffffff"
 */
fun Int.toHexString(): String {
    // Read as unsigned, so -1 gives "0xffffffff".
    return "0x${toUInt().toString(16).padStart(8, '0')}"
}

/**
 * Returns a "midpoint" value, that is smoothly and softly interpolated between [start] and [stop] values.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
    // This form returns stop exactly when fraction is 1, since the start term becomes zero.
    return (1 - fraction) * start + fraction * stop
}
