/*
 * Reads a network's configuration from JSON with Gson and converts it into the AppNetwork domain
 * model. Gson fills AppNetworkResponse and its nested classes by their @SerializedName keys.
 * toAppNetwork then walks each section and turns raw strings into enum or model values, dropping
 * entries that cannot be converted, while a missing name or bounds fails the whole conversion.
 * toAppContact returns a Result and logs its own failures, while toOperator throws and leaves
 * logging and skipping to toAppNetwork. Every response class compares, hashes and prints all of
 * its fields, so two responses are equal when their contents are equal.
 */
package com.calberio.repository.core.data.network

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.layouts.LayoutTabModesResponse
import com.calberio.webservice.core.data.layouts.ProximityResponse
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.model.core.data.layouts.HomePanels
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.layouts.toProximityType
import com.`is`.android.sharedextensions.setNullIfBlank
import java.util.Locale
import java.util.UnknownFormatConversionException

/**
 * Root of the JSON payload. Gson writes each field by reflection, so an initializer such as 0 or
 * emptyList() is the value only when the key is absent. The private fields are read only by
 * equals, hashCode and toString.
 */
class AppNetworkResponse {
    @SerializedName("id")
    val id = 0
    @SerializedName("name")
    val name: String? = null
    @SerializedName("networkloaded")
    private val networkloaded = 0
    @SerializedName("networkloaddate")
    private val networkloaddate: String? = null
    @SerializedName("networkLoadDateIso8601")
    private val networkLoadDateIso8601: String? = null
    /**
     * This is a Long, so hashCode folds it through Long.hashCode instead of adding it directly
     * like the Int load flags.
     */
    @SerializedName("networkloadtimestamp")
    private val networkloadtimestamp = 0L
    @SerializedName("tripplannerloaded")
    private val tripplannerloaded = 0
    @SerializedName("tripplannerloaddate")
    private val tripplannerloaddate: String? = null
    @SerializedName("tripPlannerLoadDateIso8601")
    private val tripPlannerLoadDateIso8601: String? = null
    /**
     * lat and lon pass unchanged into LatLng(lat, lon) as the network position in toAppNetwork.
     */
    @SerializedName("lat")
    val lat = 0.0
    @SerializedName("lon")
    val lon = 0.0
    @SerializedName("gmapzoom")
    private val gmapzoom = 0
    @SerializedName("gmapzoompoi")
    private val gmapzoompoi = 0
    /**
     * toAppNetwork uses "Europe/Paris" when this is null.
     */
    @SerializedName("timezone")
    val timezone: String? = null
    /**
     * When this is null, toAppNetwork throws at bounds!!, which fails the whole conversion.
     */
    @SerializedName("bounds")
    val bounds: Bounds? = null
    @SerializedName("colour1")
    private val colour1: String? = null
    @SerializedName("colour2")
    private val colour2: String? = null
    @SerializedName("colour3")
    private val colour3: String? = null
    @SerializedName("logo")
    private val logo: String? = null
    @SerializedName("contact")
    val contact: String? = null
    /**
     * A null list gives no contacts. Entries whose value is null, or whose conversion fails, are
     * dropped one by one.
     */
    @SerializedName("contacts")
    val contacts: List<AppNetworkResponse.Contact>? = null
    @SerializedName("demo")
    private val demo = 0
    @SerializedName("followfacebook")
    private val followfacebook: String? = null
    @SerializedName("followtwitter")
    private val followtwitter: String? = null
    /**
     * Raw mode names. toAppNetwork keeps only those for which Modes.fromEnumNullable gives a
     * value.
     */
    @SerializedName("modes")
    var modes: List<String> = emptyList()
    /**
     * Read twice by toAppNetwork: once for the operators list and once for the brands map.
     */
    @SerializedName("operators")
    val operators: List<AppNetworkResponse.Operator> = emptyList()
    @SerializedName("maps")
    val maps: List<AppNetworkResponse.PlanInfo> = emptyList()
    /**
     * Each entry's datatype decides which value slot toAppNetwork reads.
     */
    @SerializedName("options")
    val options: List<AppNetworkResponse.Option> = emptyList()
    /**
     * When the key is absent, Layouts() supplies empty lists and the defaults of its own
     * constructor.
     */
    @SerializedName("layouts")
    val layouts: Layouts = Layouts()
    @SerializedName("itineraryResultLayout")
    private val itineraryResultLayout: ItineraryResultLayout? = null
    /**
     * Mode names that toAppNetwork may expand into several Modes values each.
     */
    @SerializedName("externalGuidanceModes")
    val externalGuidanceModes: List<String>? = null
    /**
     * toAppNetwork always builds an AppNetwork.DisruptionsConfig; when this is null, its board is
     * null.
     */
    @SerializedName("disruptions")
    val disruptions: DisruptionsConfig? = null

    /**
     * Checks every field, private ones included, in declaration order. When a field is added, keep
     * this list, hashCode and toString in step so that equal objects still hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppNetworkResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (networkloaded != other.networkloaded) return false
        if (networkloaddate != other.networkloaddate) return false
        if (networkLoadDateIso8601 != other.networkLoadDateIso8601) return false
        if (networkloadtimestamp != other.networkloadtimestamp) return false
        if (tripplannerloaded != other.tripplannerloaded) return false
        if (tripplannerloaddate != other.tripplannerloaddate) return false
        if (tripPlannerLoadDateIso8601 != other.tripPlannerLoadDateIso8601) return false
        // Doubles are compared with compareTo rather than ==, so NaN equals NaN and 0.0 differs
        // from -0.0, matching how Double.hashCode treats those values.
        if (lat.compareTo(other.lat) != 0) return false
        if (lon.compareTo(other.lon) != 0) return false
        if (gmapzoom != other.gmapzoom) return false
        if (gmapzoompoi != other.gmapzoompoi) return false
        if (timezone != other.timezone) return false
        if (bounds != other.bounds) return false
        if (colour1 != other.colour1) return false
        if (colour2 != other.colour2) return false
        if (colour3 != other.colour3) return false
        if (logo != other.logo) return false
        if (contact != other.contact) return false
        if (contacts != other.contacts) return false
        if (demo != other.demo) return false
        if (followfacebook != other.followfacebook) return false
        if (followtwitter != other.followtwitter) return false
        if (modes != other.modes) return false
        if (operators != other.operators) return false
        if (maps != other.maps) return false
        if (options != other.options) return false
        if (layouts != other.layouts) return false
        if (itineraryResultLayout != other.itineraryResultLayout) return false
        if (externalGuidanceModes != other.externalGuidanceModes) return false
        if (disruptions != other.disruptions) return false

        return true
    }

    /**
     * Folds each field in with result = 31 * result + hash, counting a null field as 0. For
     * example, id 5 and a null name give 31 * 5 + 0 = 155 after the second step.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + networkloaded
        result = 31 * result + (networkloaddate?.hashCode() ?: 0)
        result = 31 * result + (networkLoadDateIso8601?.hashCode() ?: 0)
        result = 31 * result + networkloadtimestamp.hashCode()
        result = 31 * result + tripplannerloaded
        result = 31 * result + (tripplannerloaddate?.hashCode() ?: 0)
        result = 31 * result + (tripPlannerLoadDateIso8601?.hashCode() ?: 0)
        // Double.hashCode is computed from the bit pattern, which agrees with the compareTo check
        // in equals.
        result = 31 * result + lat.hashCode()
        result = 31 * result + lon.hashCode()
        result = 31 * result + gmapzoom
        result = 31 * result + gmapzoompoi
        result = 31 * result + (timezone?.hashCode() ?: 0)
        result = 31 * result + (bounds?.hashCode() ?: 0)
        result = 31 * result + (colour1?.hashCode() ?: 0)
        result = 31 * result + (colour2?.hashCode() ?: 0)
        result = 31 * result + (colour3?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (contact?.hashCode() ?: 0)
        result = 31 * result + (contacts?.hashCode() ?: 0)
        result = 31 * result + demo
        result = 31 * result + (followfacebook?.hashCode() ?: 0)
        result = 31 * result + (followtwitter?.hashCode() ?: 0)
        result = 31 * result + modes.hashCode()
        result = 31 * result + operators.hashCode()
        result = 31 * result + maps.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + layouts.hashCode()
        result = 31 * result + (itineraryResultLayout?.hashCode() ?: 0)
        result = 31 * result + (externalGuidanceModes?.hashCode() ?: 0)
        result = 31 * result + (disruptions?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, private ones included, in the same order as equals.
     */
    override fun toString(): String {
        return "AppNetworkResponse(id=$id, name=$name, networkloaded=$networkloaded" +
            ", networkloaddate=$networkloaddate, networkLoadDateIso8601=$networkLoadDateIso8601" +
            ", networkloadtimestamp=$networkloadtimestamp, tripplannerloaded=$tripplannerloaded" +
            ", tripplannerloaddate=$tripplannerloaddate, tripPlannerLoadDateIso8601=$tripPlannerLoadDateIso8601" +
            ", lat=$lat, lon=$lon, gmapzoom=$gmapzoom, gmapzoompoi=$gmapzoompoi, timezone=$timezone" +
            ", bounds=$bounds, colour1=$colour1, colour2=$colour2, colour3=$colour3, logo=$logo" +
            ", contact=$contact, contacts=$contacts, demo=$demo, followfacebook=$followfacebook" +
            ", followtwitter=$followtwitter, modes=$modes, operators=$operators, maps=$maps" +
            ", options=$options, layouts=$layouts, itineraryResultLayout=$itineraryResultLayout" +
            ", externalGuidanceModes=$externalGuidanceModes, disruptions=$disruptions)"
    }

    /**
     * Corner coordinates as the JSON gives them, northwest and southeast. toAppNetwork rebuilds
     * the southwest and northeast corners from them. Every parameter has a default, so a missing
     * key reads as 0.0.
     */
    class Bounds(
        @SerializedName("northwestlat") val northwestlat: Double = 0.0,
        @SerializedName("northwestlon") val northwestlon: Double = 0.0,
        @SerializedName("southeastlat") val southeastlat: Double = 0.0,
        @SerializedName("southeastlon") val southeastlon: Double = 0.0
    ) {

        /**
         * Uses compareTo for the same NaN and -0.0 handling as the root equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Bounds) return false

            if (northwestlat.compareTo(other.northwestlat) != 0) return false
            if (northwestlon.compareTo(other.northwestlon) != 0) return false
            if (southeastlat.compareTo(other.southeastlat) != 0) return false
            if (southeastlon.compareTo(other.southeastlon) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = northwestlat.hashCode()
            result = 31 * result + northwestlon.hashCode()
            result = 31 * result + southeastlat.hashCode()
            result = 31 * result + southeastlon.hashCode()
            return result
        }

        override fun toString(): String {
            return "Bounds(northwestlat=$northwestlat, northwestlon=$northwestlon" +
                ", southeastlat=$southeastlat, southeastlon=$southeastlon)"
        }
    }

    /**
     * One network map entry. toAppNetwork needs id, name and url to be non-null and does not pass
     * displayIndex on.
     */
    class PlanInfo(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("displayIndex") private val displayIndex: Int? = null
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlanInfo) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (url != other.url) return false
            if (displayIndex != other.displayIndex) return false

            return true
        }

        override fun hashCode(): Int {
            // A null id starts the hash at 0, the same as an id of 0, but equals still tells the
            // two apart.
            var result = id ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (displayIndex ?: 0)
            return result
        }

        override fun toString(): String {
            return "PlanInfo(id=$id, name=$name, url=$url, displayIndex=$displayIndex)"
        }
    }

    /**
     * The setters are private, so nothing outside the class can assign these fields; Gson writes
     * the backing fields directly.
     */
    class Contact {
        @SerializedName("labelKey")
        var labelKey: String? = null
            private set
        @SerializedName("name")
        var name: String? = null
            private set
        @SerializedName("value")
        var value: String? = null
            private set
        /**
         * Defaults to 0 when the key is absent and is passed through unchanged by toAppContact.
         */
        @SerializedName("order")
        var order: Int = 0
            private set
        /**
         * The empty default does not match any case in toAppContact, so it maps to DEFAULT.
         */
        @SerializedName("type")
        var type: String = ""
            private set
        @SerializedName("lang")
        var lang: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Contact) return false

            if (labelKey != other.labelKey) return false
            if (name != other.name) return false
            if (value != other.value) return false
            if (order != other.order) return false
            if (type != other.type) return false
            if (lang != other.lang) return false

            return true
        }

        override fun hashCode(): Int {
            var result = labelKey?.hashCode() ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (value?.hashCode() ?: 0)
            result = 31 * result + order
            result = 31 * result + type.hashCode()
            result = 31 * result + (lang?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Contact(labelKey=$labelKey, name=$name, value=$value, order=$order, type=$type, lang=$lang)"
        }
    }

    /**
     * A loosely typed option. toAppNetwork turns datatype 1 into an IntOption from valueint1 and
     * datatype 2 into a StringOption from valuechar1, and drops any other datatype.
     */
    class Option(
        @SerializedName("id") val id: String? = null,
        @SerializedName("datatype") val datatype: Int = 0,
        @SerializedName("valueint1") val valueint1: Int = 0,
        @SerializedName("valuechar1") val valuechar1: String? = null
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Option) return false

            if (id != other.id) return false
            if (datatype != other.datatype) return false
            if (valueint1 != other.valueint1) return false
            if (valuechar1 != other.valuechar1) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + datatype
            result = 31 * result + valueint1
            result = 31 * result + (valuechar1?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Option(id=$id, datatype=$datatype, valueint1=$valueint1, valuechar1=$valuechar1)"
        }
    }

    /**
     * The JSON key logo is read into logoUrl. isZoned defaults to false, but a JSON null still
     * leaves it null, and toOperator turns that null into false.
     */
    class Operator(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("mode") val mode: String? = null,
        @SerializedName("logo") val logoUrl: String? = null,
        @SerializedName("primaryColor") val primaryColor: String? = null,
        @SerializedName("whiteLogo") val whiteLogo: String? = null,
        @SerializedName("gtuUrl") val gtuUrl: String? = null,
        @SerializedName("isZoned") val isZoned: Boolean? = false
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Operator) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (mode != other.mode) return false
            if (logoUrl != other.logoUrl) return false
            if (primaryColor != other.primaryColor) return false
            if (whiteLogo != other.whiteLogo) return false
            if (gtuUrl != other.gtuUrl) return false
            if (isZoned != other.isZoned) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (mode?.hashCode() ?: 0)
            result = 31 * result + (logoUrl?.hashCode() ?: 0)
            result = 31 * result + (primaryColor?.hashCode() ?: 0)
            result = 31 * result + (whiteLogo?.hashCode() ?: 0)
            result = 31 * result + (gtuUrl?.hashCode() ?: 0)
            // A Boolean hashes to 1231 for true and 1237 for false; a null contributes 0.
            result = 31 * result + (isZoned?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Operator(id=$id, name=$name, mode=$mode, logoUrl=$logoUrl, primaryColor=$primaryColor" +
                ", whiteLogo=$whiteLogo, gtuUrl=$gtuUrl, isZoned=$isZoned)"
        }
    }

    /**
     * Holds the BOARD key. board stays null when the key is missing.
     */
    class DisruptionsConfig(
        @SerializedName("BOARD") val board: BoardConfig? = null,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisruptionsConfig) return false

            if (board != other.board) return false

            return true
        }

        override fun hashCode(): Int {
            return board?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "DisruptionsConfig(board=$board)"
        }

        /**
         * maxPriority can be null here, but toAppNetwork then drops the whole board.
         */
        class BoardConfig(
            @SerializedName("maxPriority") val maxPriority: Int? = null,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BoardConfig) return false

                if (maxPriority != other.maxPriority) return false

                return true
            }

            override fun hashCode(): Int {
                return maxPriority?.hashCode() ?: 0
            }

            override fun toString(): String {
                return "BoardConfig(maxPriority=$maxPriority)"
            }
        }

    }

    /**
     * Read from the root itineraryResultLayout key. It is separate from
     * Layouts.itineraryResultLayout, which is what toAppNetwork turns into itinerary tabs.
     */
    class ItineraryResultLayout(
        @SerializedName("standard") private val standard: List<String> = emptyList(),
        @SerializedName("driver") private val driver: List<String> = emptyList()
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ItineraryResultLayout) return false

            if (standard != other.standard) return false
            if (driver != other.driver) return false

            return true
        }

        /**
         * Two empty lists each hash to 1, giving 31 * 1 + 1 = 32.
         */
        override fun hashCode(): Int {
            var result = standard.hashCode()
            result = 31 * result + driver.hashCode()
            return result
        }

        override fun toString(): String {
            return "ItineraryResultLayout(standard=$standard, driver=$driver)"
        }
    }

    /**
     * Every list defaults to empty except networkMapsTabNames, which stays null. displayTab
     * defaults to true and useSectionsInPlacesSearch to null; toAppNetwork turns a null in either
     * one into true.
     */
    class Layouts(
        @SerializedName("schedule") val schedule: List<String> = emptyList(),
        @SerializedName("homePanel") var homePanel: List<String> = emptyList(),
        @SerializedName("itinerary_options") val itineraryOptions: List<String> = emptyList(),
        @SerializedName("moving") val moving: List<String> = emptyList(),
        @SerializedName("disruption") val disruption: List<String> = emptyList(),
        @SerializedName("proximities") var proximities: List<ProximityResponse> = emptyList(),
        @SerializedName("itineraryResultLayout") val itineraryResultLayout: List<String> = emptyList(),
        @SerializedName("itineraryResultLayoutTabModes") var itineraryResultLayoutTabModes: List<LayoutTabModesResponse> = emptyList(),
        @SerializedName("displayTab") var displayTab: Boolean? = true,
        @SerializedName("useSectionsInPlacesSearch") var useSectionsInPlacesSearch: Boolean? = null,
        @SerializedName("networkMaps") val networkMapsTabNames: List<String>? = null
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Layouts) return false

            if (schedule != other.schedule) return false
            if (homePanel != other.homePanel) return false
            if (itineraryOptions != other.itineraryOptions) return false
            if (moving != other.moving) return false
            if (disruption != other.disruption) return false
            if (proximities != other.proximities) return false
            if (itineraryResultLayout != other.itineraryResultLayout) return false
            if (itineraryResultLayoutTabModes != other.itineraryResultLayoutTabModes) return false
            if (displayTab != other.displayTab) return false
            if (useSectionsInPlacesSearch != other.useSectionsInPlacesSearch) return false
            if (networkMapsTabNames != other.networkMapsTabNames) return false

            return true
        }

        override fun hashCode(): Int {
            var result = schedule.hashCode()
            result = 31 * result + homePanel.hashCode()
            result = 31 * result + itineraryOptions.hashCode()
            result = 31 * result + moving.hashCode()
            result = 31 * result + disruption.hashCode()
            result = 31 * result + proximities.hashCode()
            result = 31 * result + itineraryResultLayout.hashCode()
            result = 31 * result + itineraryResultLayoutTabModes.hashCode()
            result = 31 * result + (displayTab?.hashCode() ?: 0)
            result = 31 * result + (useSectionsInPlacesSearch?.hashCode() ?: 0)
            result = 31 * result + (networkMapsTabNames?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Layouts(schedule=$schedule, homePanel=$homePanel, itineraryOptions=$itineraryOptions" +
                ", moving=$moving, disruption=$disruption, proximities=$proximities" +
                ", itineraryResultLayout=$itineraryResultLayout" +
                ", itineraryResultLayoutTabModes=$itineraryResultLayoutTabModes, displayTab=$displayTab" +
                ", useSectionsInPlacesSearch=$useSectionsInPlacesSearch, networkMapsTabNames=$networkMapsTabNames)"
        }
    }
}

fun AppNetworkResponse.Contact.toAppContact() = runCatching {
    // A missing value is a successful null rather than a failure, so the caller's getOrNull skips
    // the contact without logging anything.
    if (value == null) return@runCatching null
    AppNetwork.Contact(
        labelKey = labelKey,
        value = value!!,
        name = name!!,
        order = order,
        type = when (type.lowercase(Locale.ROOT)) {
            "url" -> AppNetwork.ContactType.URL
            "messenger" -> AppNetwork.ContactType.MESSENGER
            "email" -> AppNetwork.ContactType.EMAIL
            "phone" -> AppNetwork.ContactType.PHONE
            else -> AppNetwork.ContactType.DEFAULT
        },
        lang = lang.orEmpty(),
    )
}.onFailure { e -> Timber.parser("AppNetwork::Contact", this, e) }

// Entries that fail to parse are logged and skipped instead of failing the whole network.
internal fun AppNetworkResponse.toAppNetwork() = runCatching {
    // Building AppNetwork inside runCatching means a null name, or a bounds failure rethrown
    // below, makes the whole result a failure, which is logged again under "AppNetwork". Failures
    // of single list entries are caught at their own level and never reach this point.
    AppNetwork(
        id = id,
        name = name!!,
        contact = contact,
        contacts = contacts?.mapNotNull { it.toAppContact().getOrNull() }.orEmpty(),
        timeZone = timezone ?: "Europe/Paris",
        position = LatLng(lat, lon),
        bounds = runCatching {
            // The southwest corner pairs southeastlat with northwestlon, and the northeast corner
            // pairs northwestlat with southeastlon. For example, northwest (48.9, 2.2) and
            // southeast (48.8, 2.5) give southwest (48.8, 2.2) and northeast (48.9, 2.5). A
            // failure is logged under "AppNetwork::Bounds", then getOrThrow rethrows it.
            LatLngBounds(
                southwest = LatLng(bounds!!.southeastlat, bounds.northwestlon),
                northeast = LatLng(bounds.northwestlat, bounds.southeastlon),
            )
        }.onFailure { e -> Timber.parser("AppNetwork::Bounds", this, e) }.getOrThrow(),
        layouts = AppNetwork.Layouts(
            disruption = layouts.disruption
                .mapNotNull {
                    // A raw name that valueOf throws on is logged with the tag "String", the raw
                    // value and a wrapping Exception, then dropped. The other names in the list
                    // still come through.
                    try {
                        AppNetwork.Layouts.Disruption.valueOf(it)
                    } catch (e: Exception) {
                        Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(e))
                        null
                    }
                },
            homePanel = layouts.homePanel
                .mapNotNull {
                    // Names that HomePanels.valueOf rejects are dropped here, but they still count
                    // for the BANNERS and CROWDSOURCING_ATTENDANCE flags below, because those
                    // flags read the raw string list.
                    try {
                        HomePanels.valueOf(it)
                    } catch (e: Exception) {
                        Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(e))
                        null
                    }
                },
            itinerary = layouts.itineraryResultLayout
                .mapNotNull {
                    // Built from Layouts.itineraryResultLayout, not from the root-level
                    // itineraryResultLayout field.
                    try {
                        RouteTabs.Itinerary.valueOf(it)
                    } catch (e: Exception) {
                        Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(e))
                        null
                    }
                },
            itineraryTabs = layouts.itineraryResultLayoutTabModes
                .mapNotNull {
                    // A tab with a null tabName, or a name valueOf rejects, is dropped as a whole
                    // and logged under "LayoutTabModesResponse". Modes inside a kept tab are
                    // filtered one by one.
                    try {
                        RouteTabs(
                            name = RouteTabs.Itinerary.valueOf(it.tabName!!),
                            modes = it.modes.mapNotNull { m ->
                                try {
                                    // A null result from fromEnumNullable drops the mode without
                                    // logging; only an exception is logged.
                                    Modes.fromEnumNullable(m)
                                } catch (e: Exception) {
                                    Timber.parser(String::class.simpleName ?: "Unknown", m, Exception(e))
                                    null
                                }
                            },
                        )
                    } catch (e: Exception) {
                        Timber.parser(LayoutTabModesResponse::class.simpleName ?: "Unknown", it, Exception(e))
                        null
                    }
                },
            itineraryOptions = layouts.itineraryOptions
                .mapNotNull {
                    try {
                        AppNetwork.Layouts.ItineraryOption.valueOf(it)
                    } catch (e: Exception) {
                        Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(e))
                        null
                    }
                },
            moving = layouts.moving,
            proximities =  layouts.proximities
                .mapNotNull {
                    // A null category, or one Category.valueOf rejects, drops the whole filter.
                    // Its types are converted one by one, and a failing type is dropped on its
                    // own.
                    try {
                        ProximityFilters(
                            category = ProximityFilters.Category.valueOf(it.category!!),
                            types = it.types.mapNotNull { type ->
                                try {
                                    // Here it still refers to the enclosing proximity entry, so
                                    // that entry's modes list is passed along with every type.
                                    type.toProximityType(it.modes)
                                } catch (e: Exception) {
                                    Timber.parser(String::class.simpleName ?: "Unknown", type, Exception(e))
                                    null
                                }
                            },
                        )
                    } catch (e: Exception) {
                        Timber.parser(ProximityResponse::class.simpleName ?: "Unknown", it, Exception(e))
                        null
                    }
                },
            schedule = layouts.schedule,
            displayTab = layouts.displayTab ?: true,
            useSectionsInPlacesSearch = layouts.useSectionsInPlacesSearch ?: true,
            networkMapsTabNames = layouts.networkMapsTabNames,
            displayBannerNotification = "BANNERS" in layouts.homePanel,
            hasCrowdsourcing = "CROWDSOURCING_ATTENDANCE" in layouts.homePanel,
        ),
        modes = modes.mapNotNull {
            // Unknown or null results are removed, so the domain list can be shorter than the raw
            // one.
            try {
                Modes.fromEnumNullable(it)
            } catch (e: Exception) {
                Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(e))
                null
            }
        },
        operators = operators.mapNotNull {
            // toOperator throws on a missing id or name, or when neither logo field is usable. The
            // operator is then logged and skipped.
            try {
                it.toOperator()
            } catch (e: Exception) {
                Timber.parser(AppNetworkResponse.Operator::class.simpleName ?: "Unknown", it, Exception(e))
                null
            }
        },
        brands = operators.mapNotNull {
            // Converts the operators a second time, so each failing operator is logged once for
            // each list. toMap keeps the last entry for a repeated id, so two operators with id
            // "A" leave only the later one in brands.
            try {
                it.toOperator()
            } catch (e: Exception) {
                Timber.parser(AppNetworkResponse.Operator::class.simpleName ?: "Unknown", it, Exception(e))
                null
            }
        }.map { it.id to it }.toMap(),
        options = options.mapNotNull {
            try {
                // Example: datatype 1 with valueint1 absent gives an IntOption with value 0,
                // because the default fills in. Datatype 3 throws
                // UnknownFormatConversionException, and the option is logged and dropped.
                when (it.datatype) {
                    1 -> AppNetwork.Option.IntOption(
                        id = it.id!!,
                        value = it.valueint1,
                    )

                    // A null valuechar1 makes !! throw, so a string option without its value is
                    // dropped.
                    2 -> AppNetwork.Option.StringOption(
                        id = it.id!!,
                        value = it.valuechar1!!,
                    )

                    else -> throw UnknownFormatConversionException("Option must be Int or String")
                }
            } catch (e: Exception) {
                Timber.parser(AppNetworkResponse.Option::class.simpleName ?: "Unknown", it, Exception(e))
                null
            }
        },
        externalGuidanceModes = externalGuidanceModes.orEmpty().mapNotNull { mode ->
            try {
                // An entry equal to the mode string of KICKSCOOTER, BIKE or CAR expands to that
                // mode plus the related sharing modes, and "PT" expands to PUBLIC_TRANSPORT_MODES.
                // After flatten, ["PT", "BIKE"] gives all public transport modes followed by BIKE
                // and BIKESHARING. Repeated modes are kept.
                when (mode) {
                    Modes.KICKSCOOTER.mode -> listOf(Modes.KICKSCOOTER, Modes.FREEFLOATINGKICKSCOOTER)
                    Modes.BIKE.mode -> listOf(Modes.BIKE, Modes.BIKESHARING)
                    Modes.CAR.mode -> listOf(Modes.CAR, Modes.CARSHARING, Modes.CARRENTAL, Modes.FREEFLOATINGCAR)
                    "PT" -> Modes.PUBLIC_TRANSPORT_MODES
                    else -> listOfNotNull(Modes.fromEnumNullable(mode))
                }
            } catch (e: Exception) {
                Timber.parser(String::class.simpleName ?: "Unknown", mode, Exception(e))
                null
            }
        }.flatten(),
        maps = maps.mapNotNull {
            try {
                // id, name and url must all be non-null, or the map entry is logged under
                // "PlanInfo" and dropped.
                AppNetwork.NetworkMap(it.id!!, it.name!!, it.url!!)
            } catch (e: Exception) {
                Timber.parser(AppNetworkResponse.PlanInfo::class.simpleName ?: "Unknown", it, Exception(e))
                null
            }
        },
        disruptions = AppNetwork.DisruptionsConfig(
            board = disruptions?.board?.let {
                // A null maxPriority makes !! throw inside runCatching, and getOrNull turns that
                // into a null board without logging.
                runCatching {
                    AppNetwork.DisruptionsConfig.BoardConfig(
                        maxPriority = it.maxPriority!!,
                    )
                }.getOrNull()
            },
        ),
    )
}.onFailure { e -> Timber.parser("AppNetwork", this, e) }

/**
 * Throws instead of returning a Result, so callers must catch. logoUrl is used unless
 * setNullIfBlank gives null for it; whiteLogo is then the fallback, and if that also gives null,
 * !! throws. modes holds at most one entry, and hasServiceZones treats a null isZoned as false.
 */
fun AppNetworkResponse.Operator.toOperator() = AppNetwork.Operator(
    id = id!!,
    name = name!!,
    logoUrl = (logoUrl.setNullIfBlank() ?: whiteLogo.setNullIfBlank())!!,
    primaryColor = primaryColor.setNullIfBlank(),
    modes = listOfNotNull(Modes.fromEnumNullable(mode)),
    gtuUrl = gtuUrl,
    hasServiceZones = isZoned ?: false,
)
