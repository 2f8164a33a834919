/*
 * Builds GPX 1.1 track documents as plain strings that replay a route with timed stops, and shows
 * a help dialog for the related dev options. Both builders write the same header, then two track
 * points per location with identical coordinates: one at the running time and one after a pause,
 * followed by a jump in time for the move to the next location. The private trkpt helpers format
 * one point each, using the caller's SimpleDateFormat and time value. The builders then close the
 * segment, the track and the document.
 */
package com.`is`.android.views.guiding.gpx

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calberio.instantbase.model.stop.Stop
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GpxHelper {
    companion object {
        /**
         * Formats one track point from the stop's lat and lon as rendered by string templates, and
         * turns the given millisecond timestamp into text with formatTime.
         */
        private fun getTrkpt(formatTime: SimpleDateFormat, fakeTime: Long, stop: Stop): String {
            return "         <trkpt lat=\"${stop.lat}\" lon=\"${stop.lon}\">\n" +
                    "            <time>${formatTime.format(Date(fakeTime))}</time>\n" +
                    "         </trkpt>\n"
        }

        /**
         * Gives the same output as getTrkpt, taking the latitude from first and the longitude from
         * second of the pair.
         */
        private fun getPointTrkpt(formatTime: SimpleDateFormat, fakeTime: Long, point: Pair<Double, Double>): String {
            return "         <trkpt lat=\"${point.first}\" lon=\"${point.second}\">\n" +
                    "            <time>${formatTime.format(Date(fakeTime))}</time>\n" +
                    "         </trkpt>\n"
        }

        /**
         * Shows a fixed help text in a Material alert dialog whose single OK button only closes
         * it.
         */
        fun displayDevHelpDialog(context: Context) {
            SpannableString("Because " +
                    "testing this screen is hard and time consuming, we have several options in demo mode to help " +
                    "test it:\n\n" +
                    "- Geofence highlighting: draw a circle representing the geofenced regions registered for this " +
                    "journey, useful to better see the radius of the area.\n\n" +
                    "- GPX Exporter: this option allows us to generate a GPX, meaning a GPS itinerary, that goes from " +
                    "each geofence registered for this journey. It simulates being on location, travelling from one " +
                    "stop to the other.\n" +
                    "By default, there will be a pause of 5 sec on each stop, and the path between two " +
                    "stops will then take 10 sec.\n\n" +
                    "Once exported, the gpx needs to be played by an Android app. " +
                    "For the best experience, this app needs to be able to handle the time property associated with " +
                    "each GPS point in the GPX. Unfortunately, most apps don't handle that. So if we use them, " +
                    "the GPX doesn't have a proper speed, and doesn't pause when arriving on the stops, " +
                    "so the geofencing might not detect us properly.\n\n" +
                    "One app that does the job (poorly, and useless after a 24h trial period but still...) is " +
                    "https://play.google.com/store/apps/details?id=ru.gavrikov.mocklocations, but someone could " +
                    "develop a simple app that does the minimum job in a few hours, " +
                    "or we can use the official android emulator.\n\n\n" +
                    "Ideas of features to add to help test:\n" +
                    "- a log reader to understand what's going on under the hood (geofence detections etc)" +
                    "- more options to customize the GPX:\n" +
                    "   - change the pause delay on stops" +
                    "   - the speed between stops (maybe use the real estimated speed from the journey step values, and just add an option to 5x or 10x this speed)" +
                    "   - be able to select and exclude certain stops in the GPX to simulate a skipped / failed geofence...").also {
                // Linkify marks the text's URLs as clickable spans, but they respond to taps only
                // once the message view uses LinkMovementMethod.
                Linkify.addLinks(it, Linkify.ALL)
            }.let {
                // The message TextView exists only after show(), so its movement method is set on
                // the shown dialog; if findViewById returns null, nothing is set.
                MaterialAlertDialogBuilder(context)
                    .setTitle("Dev options Help")
                    .setMessage(it)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
                    .findViewById<TextView>(android.R.id.message)
                    ?.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        /**
         * Delays are in milliseconds; with the defaults and a start time t0, the first stop gets
         * points at t0 and t0+5000, the next at t0+15000 and t0+20000, and so on.
         */
        fun getGpxAsString(
            journeyName: String? = "test", stops: List<Stop>,
            delayOnStop: Int = 5_000, stopsMoveDuration: Int = 10_000
        ): String {
            // Timestamps start at the device clock when the string is built, so each call gives a
            // track with different times.
            var time = System.currentTimeMillis()
            // The name is HTML-escaped so that characters such as & or < keep the XML valid; a
            // null name becomes the text "null" through the string template.
            var gpxString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                    "<gpx xmlns=\"http://www.topografix.com/GPX/1/1\" xmlns:gpxtpx=\"http://www.garmin.com/xmlschemas/TrackPointExtension/v1\"" +
                    " xmlns:gpxx=\"http://www.garmin.com/xmlschemas/GpxExtensions/v3\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" creator=\"mapstogpx.com\" " +
                    "version=\"1.1\" xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd http://www.garmin.com/xmlschemas/GpxExtensions/v3 " +
                    "http://www.garmin.com/xmlschemas/GpxExtensionsv3.xsd http://www.garmin.com/xmlschemas/TrackPointExtension/v1 http://www.garmin.com/xmlschemas/TrackPointExtensionv1.xsd\">\n\n\n" +
                    "   <trk>\n" +
                    "      <name>${journeyName?.let { TextUtils.htmlEncode(it) }}</name>\n" +
                    "      <trkseg>\n\n"

            // One formatter is shared by every point of this track.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())

            // An empty list leaves an empty trkseg; the index is ignored.
            stops.forEachIndexed { _, stop ->
                // 5 sec pause
                gpxString += getTrkpt(sdf, time, stop)
                time += delayOnStop
                // The extra newline separates each stop's pair of points from the next.
                gpxString += getTrkpt(sdf, time, stop) + "\n"
                // 10 sec walk
                time += stopsMoveDuration
            }

            gpxString += "      </trkseg>\n" +
                    "   </trk>\n" +
                    "</gpx>"

            return gpxString
        }

        /**
         * Uses the same layout as getGpxAsString with shorter defaults: the first point at t0 and
         * t0+1000, the second at t0+6000 and t0+7000, so 6000 ms per point in all.
         */
        fun getPointsGpxAsString(
            journeyName: String? = "test", points: List<Pair<Double, Double>>,
            delayOnPoint: Int = 1_000, pointsMoveDuration: Int = 5_000
        ): String {
            var time = System.currentTimeMillis()
            var gpxString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                    "<gpx xmlns=\"http://www.topografix.com/GPX/1/1\" xmlns:gpxtpx=\"http://www.garmin.com/xmlschemas/TrackPointExtension/v1\"" +
                    " xmlns:gpxx=\"http://www.garmin.com/xmlschemas/GpxExtensions/v3\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" creator=\"mapstogpx.com\" " +
                    "version=\"1.1\" xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd http://www.garmin.com/xmlschemas/GpxExtensions/v3 " +
                    "http://www.garmin.com/xmlschemas/GpxExtensionsv3.xsd http://www.garmin.com/xmlschemas/TrackPointExtension/v1 http://www.garmin.com/xmlschemas/TrackPointExtensionv1.xsd\">\n\n\n" +
                    "   <trk>\n" +
                    "      <name>${journeyName?.let { TextUtils.htmlEncode(it) }}</name>\n" +
                    "      <trkseg>\n\n"

            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())

            points.forEachIndexed { _, point ->
                // pause on the point
                gpxString += getPointTrkpt(sdf, time, point)
                time += delayOnPoint
                gpxString += getPointTrkpt(sdf, time, point) + "\n"
                // move to the next point
                time += pointsMoveDuration
            }

            // The closing tags are appended after the loop, so the result is a complete document
            // even when there are no points.
            gpxString += "      </trkseg>\n" +
                    "   </trk>\n" +
                    "</gpx>"

            return gpxString
        }
    }
}
