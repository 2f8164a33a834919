/*
 * Exposes the search feature as suspend calls that open SearchActivity and wait for the user's
 * pick. Each call puts a fresh SearchInterface into searchListener, packs a search mode and any
 * known POIs into intent extras, and starts the activity. Its coroutine resumes from whichever
 * listener callback fires first. Because there is one shared listener field, starting a new search
 * replaces the listener of any earlier one. SearchForPoiContract offers a single pick through the
 * activity-result API instead, and reads the chosen place from the returned extras.
 */
package com.calberio.core.util.features

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.StringRes

import com.calberio.core.util.Feature
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Poi
import com.calberio.search.ui.SearchActivity
import com.`is`.android.sharedextensions.bundleOf

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object Search : Feature.FeatureInfo {
    override val preferenceName: String
        get() = "pref_new_search"
    override val name: String
        get() = "search"
    override val koinModule: String
        get() = "com.calberio.search.koin.SearchFeatureModule"

    /**
     * Public to read, but only the suspend calls below assign it, each one overwriting the last.
     */
    var searchListener: SearchInterface? = null
        private set

    /**
     * Entries are sent as their name under "intent-search-mode", so renaming one changes the
     * string the receiving side gets.
     */
    @Suppress("EnumEntryName")
    enum class SearchMode {
        BOTH, ORIGIN, DESTINATION, SEARCH, SEARCH_AROUNDME, VIA, ADD_FAVORITE
    }

    private fun startSearchInternal(activity: Activity, extra: Bundle?) {
        val intent = Intent(activity, SearchActivity::class.java)
        if (extra != null) intent.putExtras(extra)
        activity.startActivity(intent)
    }


    /**
     * Start search to select only one place
     */
    suspend fun getPoi(
        context: Context,
        searchMode: SearchMode = SearchMode.SEARCH,
        otherPoi: Poi? = null,
        extra: Bundle? = null
    ) = suspendCoroutine<Poi?> {
        // Resuming a continuation twice throws, so only the first callback, a pick or a cancel,
        // counts.
        var hasResult = false
        searchListener = object : SearchInterface {
            override fun onPoiSelected(poi: Poi) {
                if (!hasResult) {
                    hasResult = true
                    it.resume(poi)
                }
            }

            override fun onSearchCancelled() {
                if (!hasResult) {
                    hasResult = true
                    it.resume(null)
                }
            }
        }

        // otherPoi fills the opposite end of the trip. getPoi(ctx, ORIGIN, home) sends mode
        // "ORIGIN" plus home under intent-destination-poi. With DESTINATION, otherPoi goes under
        // intent-origin-poi, and every other mode ignores it.
        val bundle = bundleOf("intent-search-mode" to searchMode.name)
        when (searchMode) {
            SearchMode.DESTINATION -> otherPoi?.let {
                bundle.putParcelable("intent-origin-poi", otherPoi)
            }
            SearchMode.ORIGIN -> otherPoi?.let {
                bundle.putParcelable("intent-destination-poi", otherPoi)
            }
            SearchMode.SEARCH -> {
            }
            else -> {
            }
        }
        val intent = Intent(context, SearchActivity::class.java)
        intent.putExtras(bundle)
        // This is added after the bundle, so a caller's extra with the same key replaces the mode
        // or POI set above.
        extra?.let { intent.putExtras(it) }
        // Nothing is returned here; the result comes only when the listener above is called.
        context.startActivity(intent)
    }

    /**
     * hasOrigin defaults to true whenever a position is given, and the position case takes
     * precedence over the flags below. A search that the user cancels gives null.
     */
    suspend fun getFromToPoi(
        activity: Activity,
        position: LatLng? = null,
        hasOrigin: Boolean = position != null,
        hasDestination: Boolean = false,
        destination: Poi? = null
    ) = suspendCoroutine<Pair<Poi, Poi>?> {
        var poiResult = false
        searchListener = object : SearchInterface {
            override fun onFromToSelected(fromToPoi: Pair<Poi, Poi>) {
                if (!poiResult) {
                    poiResult = true
                    it.resume(fromToPoi)
                }
            }

            override fun onSearchCancelled() {
                if (!poiResult) {
                    poiResult = true
                    it.resume(null)
                }
            }
        }
        // The cases are tried in order. getFromToPoi(a) has hasOrigin false and gets BOTH.
        // getFromToPoi(a, pos) gets DESTINATION through the first branch. Both flags true without
        // a position reach the else branch and throw.
        val bundle = when {
            position != null -> {// The origin is already set
                if (hasDestination) {
                    // The throw happens inside the suspendCoroutine block before any activity
                    // starts, so the caller gets the exception instead of a result.
                    throw IllegalStateException("You can't start search if you already have origin + destination")
                }

                bundleOf("intent-search-mode" to SearchMode.DESTINATION.name)
            }
            !hasOrigin && !hasDestination -> {
                // Needs Both origin and destination
                bundleOf("intent-search-mode" to SearchMode.BOTH.name)
            }
            hasOrigin && !hasDestination -> {
                // Only needs destination
                bundleOf("intent-search-mode" to SearchMode.DESTINATION.name)
            }
            // Here one selection resumes the call, with that POI as origin and the given
            // destination as destination.
            !hasOrigin && hasDestination -> {
                // Only needs origin
                searchListener = object : SearchInterface {
                    // This mode reports a single POI through onPoiSelected rather than
                    // onFromToSelected, which is why the listener above is replaced. With no
                    // destination given, the picked POI serves as both ends.
                    override fun onPoiSelected(poi: Poi) {
                        if (!poiResult) {
                            poiResult = true
                            it.resume(Pair(poi, destination ?: poi))
                        }
                    }

                    override fun onSearchCancelled() {
                        if (!poiResult) {
                            poiResult = true
                            it.resume(null)
                        }
                    }
                }

                bundleOf(
                    "intent-search-mode" to SearchMode.ORIGIN.name,
                    "intent-destination-poi" to destination
                )
            }
            else -> throw IllegalStateException("You can't start search if you already have origin + destination")
        }
        startSearchInternal(activity, extra = bundle)
    }

    /**
     * The input is a plain Intent whose extras poi, requires-exact-location, title-res and
     * zoom-level are turned into the search activity's intent-* keys.
     */
    class SearchForPoiContract : ActivityResultContract<Intent, Poi?>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            val origin = input.getParcelableExtra<Poi?>("poi")
            val exactLocation = input.getBooleanExtra("requires-exact-location", false)
            // A value of 0, whether stored or missing, counts as absent and becomes null.
            val title: Int? = input.getIntExtra("title-res", 0).takeIf { it != 0 }
            val zoom: Int? = input.getIntExtra("zoom-level", 0).takeIf { it != 0 }
            // The activity class is looked up by name, and a missing class throws
            // ClassNotFoundException.
            val intent = Intent(context, context.classLoader.loadClass("com.calberio.search.ui.SearchActivity"))
            intent.putExtras(
                bundleOf(
                    "intent-from-contract" to true,
                    "intent-map-start" to true,
                    "intent-forbid-list" to true,
                    "intent-requires-exact-location" to exactLocation,
                    "intent-title-res" to title,
                    "intent-origin-poi" to origin,
                    "intent-zoom-level" to zoom
                )
            )
            // The input extras are copied last, so any same-named key overwrites the values above,
            // and raw keys such as "poi" are passed along too.
            intent.putExtras(input.extras ?: bundleOf())
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Poi? {
            // Only result code 200 yields a place; any other code gives null. With 200, the intent
            // and its name and id extras must be present or !! throws. A missing type falls back
            // to "ADDRESS" and missing coordinates to 0.0.
            if (resultCode == 200) {
                return Poi(
                    name = intent!!.getStringExtra("name")!!,
                    city = intent.getStringExtra("city"),
                    postalCode = intent.getStringExtra("postalCode"),
                    address = intent.getStringExtra("address"),
                    type = intent.getStringExtra("type") ?: "ADDRESS",
                    latLng = LatLng(
                        intent.getDoubleExtra("latitude", 0.0),
                        intent.getDoubleExtra("longitude", 0.0)
                    ),
                    id = intent.getStringExtra("id")!!
                )
            }
            return null
        }

        companion object
    }

    /** Start search and add place to favorites */
    suspend fun addFavoritePlaceFromMap(activity: Activity,
                                           originalPoi: Poi? = null,
                                           zoomLevel: Int? = null,
                                           @StringRes titleRes: Int? = null,
                                           favoriteIcon: String? = null,
                                           favoriteId: String? = null
    ) =
        suspendCoroutine<Poi?> {
            searchListener = object : SearchInterface {
                // The guard is a field of the listener object rather than a captured local, but it
                // keeps the same first-callback-wins rule.
                var hasResult = false

                override fun onPoiSelected(poi: Poi) {
                    if (!hasResult) {
                        hasResult = true
                        it.resume(poi)
                    }
                }

                override fun onSearchCancelled() {
                    if (!hasResult) {
                        hasResult = true
                        it.resume(null)
                    }
                }
            }

            // No search mode is sent here, and favoriteIcon travels under the "-type" key.
            val intent = Intent(activity, SearchActivity::class.java)
            intent.putExtra("intent-map-start", true)
            intent.putExtra("intent-title-res", titleRes)
            intent.putExtra("intent-origin-poi", originalPoi)
            intent.putExtra("intent-zoom-level", zoomLevel)
            intent.putExtra("intent-add-to-favorites", true)
            intent.putExtra("intent-add-to-favorites-type", favoriteIcon)
            intent.putExtra("intent-add-to-favorites-id", favoriteId)
            activity.startActivity(intent)
        }

    /**
     * Every method has an empty default, so each listener overrides only the callbacks it expects.
     * Any other callback does nothing; for example, onFromToSelected during getPoi leaves that
     * call waiting.
     */
    interface SearchInterface {
        fun onPoiSelected(poi: Poi) {}
        fun onFromToSelected(fromToPoi: Pair<Poi, Poi>) {}
        fun onSearchCancelled() {}
    }
}
