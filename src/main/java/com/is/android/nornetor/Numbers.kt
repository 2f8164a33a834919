/*
 * Rounds a long to the nearest multiple using integer division.
 */
package com.`is`.android.nornetor

import kotlin.math.roundToLong

object Numbers {

  fun roundToNearest(value: Long, nearest: Long): Long =
    ((value + nearest / 2) / nearest)
      .toDouble()
      .roundToLong() * nearest
}
