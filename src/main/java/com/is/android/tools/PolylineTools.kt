package com.`is`.android.tools

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Pair
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.Dash as GoogleDash
import com.google.android.gms.maps.model.Gap as GoogleGap
import com.google.android.gms.maps.model.PolylineOptions as GooglePolylineOptions
import com.calberio.instantbase.model.Destination
import com.calberio.instantbase.model.trip.results.pathinfo.cyclability.SectionInfo
import com.calberio.log.Timber
import com.calberio.maps.MapKit
import com.calberio.maps.SphericalUtil.computeDistanceBetween
import com.calberio.maps.SphericalUtil.computeHeading
import com.calberio.maps.SphericalUtil.computeOffset
import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.model.BitmapDescriptorFactory
import com.calberio.maps.model.ButtCap
import com.calberio.maps.model.Dash
import com.calberio.maps.model.Gap
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.Marker
import com.calberio.maps.model.MarkerOptions
import com.calberio.maps.model.PolylineOptions
import com.calberio.maps.model.RoundCap
import com.calberio.maps.model.Polyline as MKPolyLine
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.components.view.ParcelableArrayListLatLng
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.toBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Class with common tools for polylines.
 */

object PolylineTools {

	/**
	 * Draw a car polyline on the map
	 *
	 * @param map               MapKit
	 * @param pathsPointsCar
	 */
	fun drawCarPolyline(
		map: MapKit,
		pathsPointsCar: List<ParcelableArrayListLatLng>,
		c: Context
	): List<MKPolyLine> {
		val carColor = c.getCompatColor(R.color.car_line_color)
		val widthPolyline =
			c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
		val output = ArrayList<MKPolyLine>()
		for (l in pathsPointsCar) {
			val options = PolylineOptions()
			options.color(carColor)
			options.width(widthPolyline)
			options.addAll(l)
			// There is one polyline per chunk of points. The returned list follows the input
			// order, so callers can remove them later.
			output.add(map.addPolyline(options))
		}
		return output
	}



	/**
	 * Draw an exit direction polyline on the map
	 *
	 * @param map               MapKit
	 * @param pathsPointsExitDirection
	 * @param c                  Context
	 */
	fun drawExitDirectionPolyline(
		map: MapKit,
		pathsPointsExitDirection: List<ParcelableArrayListLatLng>,
		c: Context
	) {
		val color = c.getCompatColor(R.color.exit_direction_line_color)
		val widthPolyline =
			c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
		for (l in pathsPointsExitDirection) {
			val options = PolylineOptions()
			options.color(color)
			options.width(widthPolyline)
			options.addAll(l)
			options.jointType(JointType.ROUND)
			// The short 10/10 dash distinguishes exit directions from walk lines, which use 40/20.
			options.pattern(listOf(Dash(10f), Gap(10f)))
			map.addPolyline(options)
		}
	}

	/**
	 * Draw extended infos polyline on the map
	 *
	 * @param map            MapKit
	 * @param pathsExtendedPoints
	 * @param c
	 */
	fun drawExtendedInfoPolyline(
		map: MapKit,
		pathsExtendedPoints: LinkedHashMap<SectionInfo, List<ParcelableArrayListLatLng>>,
		c: Context
	) {
		val widthPolyline = c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
		val borderColor = c.getCompatColor(R.color.extended_shape_border_color)

		// we filter chunk of polyline points by sections
		var borderIndex = -1
		val polylineBorderPoints: MutableList<MutableList<ParcelableArrayListLatLng>> =
			mutableListOf()
		for (section in pathsExtendedPoints.entries) {
			if (section.key.distanceFromStart == 0) {
				polylineBorderPoints.add(mutableListOf())
				borderIndex++
			}
			// The first entry must have distanceFromStart 0, otherwise borderIndex is still -1
			// here and the lookup throws. Each later entry with distanceFromStart 0 starts a new
			// border group, and entries up to the next one are merged into that group.
			polylineBorderPoints[borderIndex].addAll(section.value)

			// print extended info section
			val options = PolylineOptions()
			// parseColor throws IllegalArgumentException on an invalid string, and it is not
			// caught here. A single bad section colour aborts the whole drawing.
			options.color(Color.parseColor(formatColorString(section.key.color)))
			options.width(widthPolyline)
			options.zIndex(2f)
			options.jointType(JointType.ROUND)
			options.startCap(RoundCap())
			options.endCap(ButtCap())
			options.addAll(section.value.flatten())
			map.addPolyline(options)
		}

		// print polyline border
		for (borderPoints in polylineBorderPoints) {
			val options = PolylineOptions()
			options.color(borderColor)
			// The border is drawn in three layers: this border-coloured line at twice the width
			// (zIndex 0), a white line 2 px narrower on top (zIndex 1), and the section colours at
			// normal width (zIndex 2) above both. The result is a white band with a thin outline
			// around the coloured sections.
			options.width(widthPolyline * 2)
			options.zIndex(0f)
			options.jointType(JointType.ROUND)
			options.addAll(borderPoints.flatten())
			options.startCap(RoundCap())
			options.endCap(RoundCap())
			map.addPolyline(options)

			// adding white polyline
			options.color(Color.WHITE)
			options.width((widthPolyline * 2) - 2)
			options.zIndex(1f)
			map.addPolyline(options)
		}
	}

	/**
	 * Draw a walk polyline on the map
	 *
	 * @param map               MapKit
	 * @param pathsPointsWalk
	 */
	fun drawWalkPolyline(
		map: MapKit,
		pathsPointsWalk: List<ParcelableArrayListLatLng>,
		c: Context
	): List<MKPolyLine> {
		val polylines =
			ArrayList<MKPolyLine>()
		for (l in pathsPointsWalk) {
			val options = PolylineOptions()
			options.color(Color.DKGRAY)
			options.width(c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat())
			options.addAll(l)
			// Walk lines are dark grey with 40/20 dashes. The GoogleMap variant below keeps the
			// same look.
			options.pattern(listOf(Dash(40f), Gap(20f)))
			polylines.add(map.addPolyline(options))
		}
		return polylines
	}

	/**
	 * Draw a bike polyline on the map
	 *
	 * @param map               MapKit
	 * @param pathsPointsBike
	 */
	fun drawBikePolyline(
		map: MapKit,
		pathsPointsBike: List<ParcelableArrayListLatLng>,
		c: Context
	): List<MKPolyLine> {
		val bikeColor = c.getCompatColor(R.color.bike_line_color)
		val widthPolyline =
			c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
		val output = ArrayList<MKPolyLine>()
		for (l in pathsPointsBike) {
			val options = PolylineOptions()
			options.color(bikeColor)
			options.width(widthPolyline)
			options.addAll(l)
			output.add(map.addPolyline(options))
		}
		return output
	}

	/**
	 * Draw a flight polyline on the map
	 */
	fun drawFlightPolyline(map: MapKit, pathPointsFlight: List<ParcelableArrayListLatLng>, c: Context): List<MKPolyLine> {
		val flightColor = c.getCompatColor(com.calberio.design.R.color.mode_flight)
		val widthPolyline = c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
		val output = ArrayList<MKPolyLine>()
		for (l in pathPointsFlight) {
			val options = PolylineOptions()
			options.color(flightColor)
			options.width(widthPolyline)
			options.addAll(l)
			output.add(map.addPolyline(options))
		}
		return output
	}


	/**
	 * Draw a TC polyline on the map
	 *
	 * @param map                   MapKit
	 * @param pathsPointsTC
	 */
	fun drawPTPolyline(
		map: MapKit,
		pathsPointsTC: Map<String, ParcelableArrayListLatLng>,
		c: Context
	): List<MKPolyLine> {
		val result: MutableList<MKPolyLine> = mutableListOf()
		// Only the key is destructured, and the value is looked up again. Entries whose value is
		// null are skipped.
		for ((key) in pathsPointsTC.entries) {
			val value = pathsPointsTC[key]
			if (value != null) {
				val options = PolylineOptions()
				options.color(Color.BLACK)
				// The line colour comes from the line manager for the key and replaces the black
				// set just before.
				options.color(Contents.get().lineManager.getLineColorForLine(key))
				options.width(
					c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
				)
				options.addAll(value)
				result.add(map.addPolyline(options))
			}
		}
		return result
	}

	/**
	 * The "#" is added only when the string has none anywhere. For example, "FF0000" becomes
	 * "#FF0000", while "#FF0000" is returned unchanged.
	 */
	private fun formatColorString(colorString: String): String {
		var cleanColor = colorString
		if (!cleanColor.contains("#")) {
			cleanColor = "#$colorString"
		}

		return cleanColor
	}

	fun drawPTPolylineV2(
		map: MapKit,
		pathsPointsTC: Map<String, List<ParcelableArrayListLatLng>>,
		c: Context
	) {
		for ((key) in pathsPointsTC.entries) {
			val value = pathsPointsTC[key]
			if (value != null) {
				// the line color follows the first "##" of the key
				val vehicleJourneyId = key.substring(key.indexOf("##") + 2)
				// Extra leading '#' are dropped. Any '#' still left afterwards, or an empty
				// string, gives black.
				val colorStr = vehicleJourneyId.trimStart('#')
				val color = if (!TextUtils.isEmpty(colorStr) && !colorStr.contains("#")) {
					try {
						Color.parseColor("#$colorStr")
					} catch (e: IllegalArgumentException) {
						Timber.w(e)
						Color.BLACK
					}
				} else Color.BLACK
				val widthPolyline = c.resources.getDimensionPixelSize(R.dimen.width_polyline)
					.toFloat()
				for (l in value) {
					val options = PolylineOptions()
					options.color(color)
					options.width(widthPolyline)
					options.addAll(l)
					map.addPolyline(options)
				}
			}
		}
	}

	/**
	 * Draw a generic polyline on the map
	 *
	 * MapKit implementation
	 * @param map       MapKit
	 * @param c        	Context
	 * @param routes 	List of Points
	 * @param color   Int
	 */
	fun drawPolyline(
		map: MapKit?,
		c: Context,
		routes: List<LatLng>,
		color: Int,
		dashed: Boolean = false,
		tag : String? = null
	): MKPolyLine? {
		val options = PolylineOptions()
		options.color(color)
		options.addAll(routes)
		options.width(
			c.resources.getDimensionPixelSize(R.dimen.width_polyline_stepper).toFloat()
		)
		if (dashed) {
			options.pattern(listOf(Dash(40f), Gap(20f)))
		}
		// The tag is set only when a map is given and a polyline is created. With a null map,
		// nothing is drawn and null is returned.
		return map?.addPolyline(options)?.apply { this.tag = tag }
	}

	fun getCurvedPolylinePoints(p1: LatLng, p2: LatLng, k: Double): List<LatLng> {
		val distance: Double = computeDistanceBetween(p1, p2)
		val heading: Double = computeHeading(p1, p2)

		//Midpoint position
		val p = computeOffset(p1, distance * 0.5, heading)

		//Apply some mathematics to calculate position of the circle center
		val x = (1 - k * k) * distance * 0.5 / (2 * k)
		val r = (1 + k * k) * distance * 0.5 / (2 * k)
		// The side of the line the centre sits on, and so the direction the curve bows, depends on
		// the sign of the heading.
		val c = computeOffset(p, x, if (heading > 0.0) heading + 90.0 else heading - 90.0)


		//Curve points, starting at p1
		val polylineOptions = mutableListOf(p1)

		//Calculate heading between circle center and two points
		val h1 = computeHeading(c, p1)
		val h2 = computeHeading(c, p2)

		//Calculate positions of points on circle border and add them to the curve points
		val numpoints = 1000
		// 1000 samples plus p1 and p2 give 1002 points. The sweep runs from h1 towards h2 by
		// straight subtraction of the two headings.
		val step = (h2 - h1) / numpoints

		for (i in 0 until numpoints) {
			val pi = computeOffset(c, r, h1 + i * step)
			polylineOptions.add(pi)
		}

		// p2 is appended explicitly because the loop stops one step short of h2.
		return polylineOptions + p2
	}

	fun showCurvedPolyline(p1: LatLng, p2: LatLng, k: Double, mMap: GoogleMap) {

		//Polyline options
		val polylineOptions = GooglePolylineOptions()
		// The dashed pattern applies only to this GoogleMap variant. The MapKit variant below
		// draws a solid line.
		val pattern = listOf(GoogleDash(30f), GoogleGap(20f))

		//Points of the curve, converted for Google Maps
		val polyLinePoints = getCurvedPolylinePoints(p1, p2, k).map { it.toGoogle() }

		//Draw polyline
		polylineOptions.addAll(polyLinePoints)
		mMap.addPolyline(
			polylineOptions
				.width(10f)
				.color(Color.BLACK)
				.geodesic(false)
				.pattern(pattern)
		)
	}

    /**
     * Draw a generic polyline on the map
     * Google maps utils implementation
     *
     * @param map       GoogleMap
     * @param c        	Context
     * @param routes 	List of Points
     * @param color   Int
     */
    fun drawPolyline(
        map: GoogleMap?,
        c: Context,
        routes: List<LatLng>,
        color: Int,
        dashed: Boolean = false
    ): Polyline? {
        val options = GooglePolylineOptions()
		options.color(color)
		options.addAll(routes.toGoogle())
		options.width(
			c.resources.getDimensionPixelSize(R.dimen.width_polyline_stepper).toFloat()
		)
		if (dashed) {
            options.pattern(listOf(GoogleDash(40f), GoogleGap(20f)))
		}
		return map?.addPolyline(options)
    }

    /**
     * Draw a walk polyline on the map
	 *
     * Google Maps Utils implementation
     *
     * @param map                   GoogleMap
     * @param pathsPointsWalk
     */
    fun drawWalkPolyline(
        map: GoogleMap,
        pathsPointsWalk: List<ParcelableArrayListLatLng>,
        c: Context
    ): List<Polyline> {
        val polylines = mutableListOf<Polyline>()
        for (l in pathsPointsWalk) {
            val options = GooglePolylineOptions()
			options.color(Color.DKGRAY)
			options.width(c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat())
			// Each point is converted to the Google type before it is added.
			options.addAll(l.map { it.toGoogle() })
			options.pattern(listOf(GoogleDash(40f), GoogleGap(20f)))
			polylines.add(map.addPolyline(options))
        }
		return polylines
	}

    fun showCurvedPolyline(
        p1: LatLng,
        p2: LatLng,
        k: Double,
        mMap: MapKit,
		color: Int? = null
    ): MKPolyLine {

		val options = PolylineOptions()
		options.addAll(getCurvedPolylinePoints(p1, p2, k))

		return mMap.addPolyline(
			options
				.width(10f)
				.color(color ?: Color.BLACK)
				.geodesic(false)
		)
    }

    /**
     * Draw a list of polylines, each one with its own color
     *
     * @param map                   MapKit
     * @param path
     */
    fun drawPolylineDataList(
		map: MapKit,
		path: List<PolylineData>,
		context: Context
    ): List<MKPolyLine> {
        val widthPolyline = context.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
        val polyLines = mutableListOf<MKPolyLine>()
        for (d in path) {
            val options = PolylineOptions()
			options.color(d.color)
			options.width(widthPolyline)
			options.addAll(d.path)
			polyLines.add(map.addPolyline(options))
		}
		return polyLines
	}

    /**
     * Draw destination polyline on the map
	 * @param c 		Context
     * @param destination details of destination
     */
	fun drawPolyLineDestination(c: Context, destination: Destination): Pair<PolylineOptions, PolylineOptions> {

		//Draw small white polyline (mask)
        val optionsWhite = PolylineOptions()
		optionsWhite.color(Color.WHITE)
		optionsWhite.width(
			c.resources.getDimensionPixelSize(R.dimen.width_polyline_white_maplineview)
				.toFloat()
		)

		if (destination.shape != null) {
			// The encoded shape takes precedence. stopPositions are used only when there is no
			// shape.
			val points = MapTools.decode(destination.shape)
			optionsWhite.addAll(points)
		} else {
            optionsWhite.addAll(destination.stopPositions)
        }

		//Draw big polyline
        val optionsLine = PolylineOptions()
		// destination.color is expected without a leading "#". An empty or unparsable value falls
		// back to black.
		if (!TextUtils.isEmpty(destination.color)) {
			try {
				val color = Color.parseColor("#" + destination.color)
				optionsLine.color(color)
			} catch (e: IllegalArgumentException) {
				optionsLine.color(Color.BLACK)
			}
		} else {
            optionsLine.color(Color.BLACK)
        }
        optionsLine.width(
			c.resources.getDimensionPixelSize(R.dimen.width_polyline_maplineview).toFloat()
		)
		if (destination.shape != null) {
			val points = MapTools.decode(destination.shape)
			optionsLine.addAll(points)
		} else {
            optionsLine.addAll(destination.stopPositions)
        }
		return Pair(optionsLine, optionsWhite)
	}

    /**
     * Draw marker options on the map
     *
     * @param map
     * @param pathFullPoints
     * @return the markers added, so that the caller can remove them
     */
    fun drawMarkerOptions(map: MapKit, pathFullPoints: List<MarkerOptions>?): List<Marker> {
		// Markers without a position are skipped. A null list draws nothing.
		return pathFullPoints?.filter { it.position != null }?.mapNotNull {
			map.addMarker(it)
		}.orEmpty()
	}

	fun drawMarkerOptionsAndDrawLater(
		map: MapKit,
		pathFullPoints: List<MarkerOptionsAndIcon>?,
		scope: CoroutineScope,
		context: Context
	) {
		// The marker is added at once with its default icon. The remote icon, if any, replaces it
		// later.
		pathFullPoints?.filter { it.markerOptions.position != null }?.forEach {
			val marker = map.addMarker(it.markerOptions)
			if (it.markerIconUrl != null) {
				// the icon is loaded in the background and set on the marker once ready
				scope.launch(Dispatchers.IO) {
					// Load failures are swallowed here and in onError, so the marker simply keeps
					// the icon it was created with.
					runCatching {
						val loader = Coil.imageLoader(context)
						val request = ImageRequest.Builder(context)
								.data(it.markerIconUrl)
								.allowHardware(false)
								.target(object : Target {
									override fun onError(error: Drawable?) = Unit
									override fun onStart(placeholder: Drawable?) = Unit
									override fun onSuccess(result: Drawable) {
										// The downloaded icon is scaled to a 16 × 16 dp bitmap.
										// The marker may be null, in which case nothing is set.
										val icon = BitmapDescriptorFactory.fromBitmap(result.toBitmap(context.dp2px(16), context.dp2px(16)))
										marker?.setIcon(icon)
									}
								}).build()
						loader.enqueue(request)
					}
				}
			}
		}
	}
}
