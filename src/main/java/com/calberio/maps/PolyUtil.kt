/*
 * Decodes an encoded polyline: decodeToPair reads alternating latitude and longitude deltas, sums
 * them and scales the totals by 1e-5, and decode wraps each pair as a LatLng.
 */
package com.calberio.maps

import com.calberio.maps.model.LatLng

object PolyUtil {

    /**
     * Decodes an encoded path string into a sequence of LatLngs.
     */
    @JvmStatic
    fun decode(encodedPath: String) =
        decodeToPair(encodedPath).map {
            LatLng(it.first, it.second)
        }

    /**
     * Decodes an encoded path string into a sequence of Doubles.
     */
    fun decodeToPair(encodedPath: String): List<Pair<Double, Double>> {
        val len = encodedPath.length
        val path: MutableList<Pair<Double, Double>> = ArrayList()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < len) {
            // Each char minus 64 is a five-bit chunk, and a value of 31 or more means another
            // chunk follows. Each chunk's minus one cancels the previous chunk's continuation bit,
            // and starting at 1 cancels the first chunk's.
            var result = 1
            var shift = 0
            var b: Int
            do {
                b = encodedPath[index++].toInt() - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            // An odd result means a negative delta: '@' gives 1, so lat changes by ~0 = -1, and
            // 'A' gives 2, so lat changes by +1.
            lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            result = 1
            shift = 0
            do {
                b = encodedPath[index++].toInt() - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            path.add(lat * 1e-5 to lng * 1e-5)
        }
        return path
    }
}
