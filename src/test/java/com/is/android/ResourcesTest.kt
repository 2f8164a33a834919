/*
 * Loads the app's merged resources and checks them against how the code uses them. Ids must
 * resolve through the app's R and a library's R alike, and every layout holding a Guideline must
 * inflate, measure and lay out at phone width. Date patterns must be valid for SimpleDateFormat,
 * parsed strings must parse to their enum, array entry or URL, and format strings must take the
 * listed argument counts. Drawables must be of the classes the code casts them to. The book-ticket
 * singleton is reset after each test, since the layout test inits it.
 */
package com.`is`.android

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.calberio.android.eticketing.data.ValidationGesture
import com.calberio.model.core.data.journey.Profile
import com.calberio.model.search.data.SearchPlace.PlaceType
import com.garlato.navitia.ui.bookticket.core.BookTicketColors
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** The resource table that aapt builds holds the app's resources and the libraries', under the ids of their R. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun appAndLibraryResourcesResolveThroughTheirR() {
        val context = RuntimeEnvironment.getApplication()
        // The getIdentifier lookups below search this same package.
        assertEquals("com.is.android", context.packageName)
        assertTrue(context.getString(R.string.app_name).isNotEmpty())
        // The same string must give the same text through the app's R and through appcompat's R,
        // which holds when both ids point at one entry of the merged table.
        assertEquals(
            context.getString(R.string.abc_action_bar_home_description),
            context.getString(androidx.appcompat.R.string.abc_action_bar_home_description),
        )
    }

    /** ConstraintLayout throws at layout time on a Guideline that has no orientation. */
    @Test
    fun layoutsWithGuidelinesLayOutAtPhoneSize() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // A Material theme is set before setup so that the Material and AppCompat views in the
        // layouts can inflate.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val context = controller.setup().get()
        // The NFC screens' views take their colours from the book-ticket module, which the host starts first.
        BookTicketUI.getInstance().init(context, "tcl", BookTicketColors(android.R.color.black))
        // The path is relative to the working directory, and files are picked by a plain text
        // search for widget.Guideline.
        val names = File("src/main/res/layout").listFiles()!!
            .filter { it.readText().contains("widget.Guideline") }.map { it.name.removeSuffix(".xml") }.sorted()
        // Requiring more than 40 matches guards against a search that finds nothing, which would
        // let the loop below pass with no layout checked.
        assertTrue(names.size > 40)
        names.forEach { name ->
            val id = context.resources.getIdentifier(name, "layout", context.packageName)
            // Inflating with a FrameLayout parent, without attaching, gives the root the parent's
            // layout params, which measure needs.
            val view = LayoutInflater.from(context).inflate(id, FrameLayout(context), false)
            // The width is exactly 1080 pixels and the height at most 1920, a portrait phone
            // screen; layout then runs at the measured size.
            view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
    }

    @After
    fun reset() = BookTicketUI.resetInstance()

    @Test
    fun dateFormatStringsAreDatePatterns() {
        val context = RuntimeEnvironment.getApplication()
        // The fields are found by reflection over the generated R.string, so any new date_format_
        // string is checked without being listed here.
        val names = R.string::class.java.fields.filter { it.name.startsWith("date_format_") }
        assertTrue(names.size >= 6)
        // SimpleDateFormat's constructor throws IllegalArgumentException on a bad pattern, and
        // formatting the epoch runs the pattern once.
        names.forEach { SimpleDateFormat(context.getString(it.getInt(null))).format(Date(0)) }
    }

    /** Strings that the code parses hold values of their kind; messages hold as many arguments as the code gives them. */
    @Test
    fun parsedStringsParseAndMessagesTakeTheArgumentsTheCodeGives() {
        val res = RuntimeEnvironment.getApplication().resources
        fun id(name: String, type: String = "string") = res.getIdentifier(name, type, "com.is.android")
        fun string(name: String) = res.getString(id(name))
        listOf(
            "trip_search_time_format_24_hours", "trip_search_time_format_12_hours", "notification_date_time_format_24_hours",
            "notification_date_time_format_12_hours", "active_trip_date_time_format", "credit_card_expiration_date_pattern",
        ).forEach { SimpleDateFormat(string(it)).format(Date(0)) }
        // valueOf throws IllegalArgumentException when the string names no constant, and so does
        // each comma-separated part of search_order on the next line.
        ValidationGesture.Type.valueOf(string("validation_gesture_type"))
        string("search_order").split(",").forEach { PlaceType.valueOf(it) }
        assertTrue(string("default_criterion") in res.getStringArray(id("pref_criterion_values", "array")))
        // The walk speed values must be the ordinals of Profile in order, such as "0", "1", "2"
        // for three entries.
        assertEquals(Profile.entries.map { "${it.ordinal}" }, res.getStringArray(id("pref_walk_speed_types_values", "array")).toList())
        // ResourcesCompat.getFloat throws when a dimen is not stored as a float.
        listOf("around_me_map_zoom_level", "around_me_map_zoom_level_to_request_server", "around_me_map_clustering_zoom_level_to_request_server")
            .forEach { ResourcesCompat.getFloat(res, id(it, "dimen")) }
        // Each URL must parse with a scheme. The assertion message is the resource name, so a
        // failure names the string.
        listOf(
            "cgvu_url", "url_privacy_policy", "cgv_link", "feedback_url", "external_store_url", "loyalty_provider_url",
            "url_disclamer", "store_url", "showcase_url", "registration_url",
        )
            .forEach { assertNotNull(it, Uri.parse(string(it)).scheme) }
        res.getStringArray(id("disclaimers_languages_codes", "array")).forEach { assertTrue(it, it.matches(Regex("[a-z]{2}"))) }
        // Each entry pairs a string name with the argument count the code passes, compared with
        // what arguments() finds in the text. "%1$s to %2$s" gives indexes 1 and 2, so 2. "%s and
        // %d" gives positions 1 and 2, so 2. "100%%" loses its escaped percent first and gives 0.
        // Only s, d and f conversions count.
        mapOf(
            "validation_pattern" to 1, "unlock_door_pattern" to 1, "schedules_line_detail_pattern_from_to" to 4,
            "newrequests" to 1, "driver_started_journey_notification" to 1, "accepted_request_notification" to 1,
            "arrival_to" to 1, "viapark" to 1, "settings_app_version_title" to 1,
            "KEY_OK" to 0, "pref_legals" to 0, "menu_item_privacy_policy" to 0, "disruptions_states_modes_bus" to 0,
            "roadmap_avoid_line" to 0, "route_toolbar_departure_date_label" to 0, "password_token_expired_error" to 0,
            "fare_information_ticket_info" to 2, "send_code_mail" to 1, "authentication_birthdate" to 1,
            "news_feed_widget_a11y_image" to 1, "invalid_code" to 0, "nothing" to 0, "schedules_stops_search_text" to 0,
            "disruption_details_title" to 0,
        ).forEach { (name, count) -> assertEquals(name, count, arguments(string(name))) }
        // Each plural is read for quantity 2, which picks the form the default locale uses for
        // two; the other forms are not checked.
        mapOf(
            "network_plans_count" to 1, "mTicket_available_tickets_cell_locked_messagevalue" to 1, "roadmap_bikes_station_count_bike" to 0,
            "around_me_capacity" to 1,
        )
            .forEach { (name, count) -> assertEquals(name, count, arguments(res.getQuantityString(id(name, "plurals"), 2))) }
    }

    /** Drawables that the code reads as a kind of drawable are of it: animated vectors it starts, layers it recolours, vectors Compose paints. */
    @Test
    fun drawablesAreOfTheKindTheCodeReads() {
        val context = RuntimeEnvironment.getApplication()
        // create returns null for a resource that is not an animated vector, and the !! turns that
        // into a failure. start then runs the animation.
        listOf(R.drawable.back_arrow_to_cross, R.drawable.cross_to_back_arrow).forEach { AnimatedVectorDrawableCompat.create(context, it)!!.start() }
        // The cast fails if the marker is not a layer list, and its two named layers must be
        // gradient shapes.
        val marker = context.getDrawable(R.drawable.map_stand_custom_marker) as LayerDrawable
        assertTrue(listOf(R.id.marker_oval, R.id.marker_oval_shadow).all { marker.findDrawableByLayerId(it) is GradientDrawable })
        listOf(R.drawable.mticket_ic_warning, R.drawable.mticket_ic_no_network).forEach { assertTrue(context.getDrawable(it) is VectorDrawable) }
    }

    /** The arguments a format string reads: its highest explicit index, or its count of plain conversions. */
    private fun arguments(text: String): Int = Regex("%(?:(\\d+)\\$)?[sdf]").findAll(text.replace("%%", ""))
        .mapIndexed { i, m -> m.groupValues[1].toIntOrNull() ?: (i + 1) }.maxOrNull() ?: 0
}
