package com.calberio.maps.model

/**
 * Where the camera looks at and how: target, zoom level, tilt and bearing in degrees.
 */
interface CameraPosition {
    val bearing: Float
    val target: LatLng
    val tilt: Float
    val zoom: Float

    /**
     * A position of plain values, for positions built by the app rather than read from a map.
     */
    data class Value(
        override val target: LatLng,
        override val zoom: Float,
        override val tilt: Float,
        override val bearing: Float,
    ) : CameraPosition

    class Builder {
        private var target: LatLng = LatLng(0.0, 0.0)
        private var zoom: Float = 0f
        private var tilt: Float = 0f
        private var bearing: Float = 0f

        fun target(value: LatLng) = apply { target = value }

        fun zoom(value: Float) = apply { zoom = value }

        fun tilt(value: Float) = apply { tilt = value }

        fun bearing(value: Float) = apply { bearing = value }

        fun build(): CameraPosition = Value(target, zoom, tilt, bearing)
    }

    companion object {
        @JvmStatic
        fun fromLatLngZoom(target: LatLng, zoom: Float): CameraPosition = Value(target, zoom, 0f, 0f)

        @JvmStatic
        fun fromLatLngBearingZoom(target: LatLng, bearing: Float, zoom: Float): CameraPosition =
            Value(target, zoom, 0f, bearing)
    }
}
