/*
 * Keeps sign-in flags and a draft of profile-creation data as typed properties, each backed by one
 * key in the prefs store reached through BookTicketUI.Companion.getInstance(). Nothing is cached
 * here: every get and every set goes straight to that store, so the BookTicketUI instance must be
 * available whenever a property is touched. The Boolean flags and the Float allowance are set one
 * by one. The name, birth date, phone and address fields are written together by
 * saveForProfileCreation and read back one by one. Setters are internal, while getters are also
 * exposed to Java as static methods.
 */
package com.garlato.navitia.ui.bookticket.core

import com.garlato.navitia.sdk.data.partners.business.account.Civility
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Because this is a Kotlin object, there is only one draft at a time, and a second call to
 * saveForProfileCreation overwrites the first.
 */
object PreferencesManager {
    /**
     * These key strings name the entries in the prefs store; if one is renamed, a value written
     * under the old key is no longer read.
     */
    private const val FROM_PLAY_STORE = "from_play_store"
    private const val LOGIN_BEFORE_ADD_PROFILE_FROM_INSTALL = "login_before_add_profile_from_install"
    private const val LOGIN_BEFORE_ADD_PROFILE_FROM_TICKETS = "login_before_add_profile_from_tickets"
    private const val PROFILE_CREATE_REQUIRES_ID = "profile_create_requires_id"
    private const val PROFILE_CREATE_REQUIRES_RESIDENCE = "profile_create_requires_residence"
    private const val PROFILE_CREATE_BENEFIT_FROM_SOCIAL_PRICING = "profile_create_benefit_from_social_pricing"
    private const val PROFILE_CREATE_HOUSEHOLD_ALLOWANCE = "profile_create_household_allowance"
    private const val PROFILE_CREATE_CIVILITY = "profile_create_civility"
    private const val PROFILE_CREATE_FIRST_NAME = "profile_create_first_name"
    private const val PROFILE_CREATE_LAST_NAME = "profile_create_last_name"
    private const val PROFILE_CREATE_BIRTH_DATE = "profile_create_birth_date"
    private const val PROFILE_CREATE_PHONE = "profile_create_phone"
    private const val PROFILE_CREATE_ROAD_NUMBER = "profile_create_road_number"
    private const val PROFILE_CREATE_BIS_TER = "profile_create_bis_ter"
    private const val PROFILE_CREATE_STREET_TYPE = "profile_create_street_type"
    private const val PROFILE_CREATE_ROAD_NAME = "profile_create_road_name"
    private const val PROFILE_CREATE_SUPPLEMENT = "profile_create_supplement"
    private const val PROFILE_CREATE_POSTAL_CODE = "profile_create_postal_code"
    private const val PROFILE_CREATE_CITY = "profile_create_city"

    /**
     * The getter reads the store on every access, and what it returns for a key that was never
     * written depends on prefs.getBoolean.
     */
    var fromPlayStore: Boolean
        internal set(value) = BookTicketUI.Companion.getInstance().prefs.putBoolean(FROM_PLAY_STORE, value)
        @JvmStatic get() = BookTicketUI.Companion.getInstance().prefs.getBoolean(FROM_PLAY_STORE)

    /**
     * This flag uses a different key from the tickets flag below, so setting or clearing one
     * leaves the other unchanged.
     */
    var shouldOpenProfileAddAfterLoginFromInstall: Boolean
        internal set(value) = BookTicketUI.Companion.getInstance().prefs.putBoolean(LOGIN_BEFORE_ADD_PROFILE_FROM_INSTALL, value)
        @JvmStatic get() = BookTicketUI.Companion.getInstance().prefs.getBoolean(LOGIN_BEFORE_ADD_PROFILE_FROM_INSTALL)

    var shouldOpenProfileAddAfterLoginFromTickets: Boolean
        internal set(value) = BookTicketUI.Companion.getInstance().prefs.putBoolean(LOGIN_BEFORE_ADD_PROFILE_FROM_TICKETS, value)
        @JvmStatic get() = BookTicketUI.Companion.getInstance().prefs.getBoolean(LOGIN_BEFORE_ADD_PROFILE_FROM_TICKETS)

    /**
     * Each requirement flag is written by its own setter; nothing in this object links these flags
     * to the profile fields saved below.
     */
    var profileCreateRequiresId: Boolean
        internal set(value) = BookTicketUI.Companion.getInstance().prefs.putBoolean(PROFILE_CREATE_REQUIRES_ID, value)
        @JvmStatic get() = BookTicketUI.Companion.getInstance().prefs.getBoolean(PROFILE_CREATE_REQUIRES_ID)

    var profileCreateRequiresResidence: Boolean
        internal set(value) = BookTicketUI.Companion.getInstance().prefs.putBoolean(PROFILE_CREATE_REQUIRES_RESIDENCE, value)
        @JvmStatic get() = BookTicketUI.Companion.getInstance().prefs.getBoolean(PROFILE_CREATE_REQUIRES_RESIDENCE)

    var profileCreateBenefitFromSocialPricing: Boolean
        internal set(value) = BookTicketUI.Companion.getInstance().prefs.putBoolean(PROFILE_CREATE_BENEFIT_FROM_SOCIAL_PRICING, value)
        @JvmStatic get() = BookTicketUI.Companion.getInstance().prefs.getBoolean(PROFILE_CREATE_BENEFIT_FROM_SOCIAL_PRICING)

    /**
     * This is the only Float property; saveForProfileCreation sets neither it nor any of the
     * Boolean flags above.
     */
    var profileCreateHouseholdAllowance: Float
        internal set(value) = BookTicketUI.Companion.getInstance().prefs.putFloat(PROFILE_CREATE_HOUSEHOLD_ALLOWANCE, value)
        @JvmStatic get() = BookTicketUI.Companion.getInstance().prefs.getFloat(PROFILE_CREATE_HOUSEHOLD_ALLOWANCE)

    /**
     * The String getters turn a null from the store into an empty string, so a caller cannot tell
     * a missing value from one saved as empty.
     */
    var profileCreateCivility: String
        internal set(value) = BookTicketUI.Companion.getInstance().prefs.putString(PROFILE_CREATE_CIVILITY, value)
        @JvmStatic get() = BookTicketUI.Companion.getInstance().prefs.getString(PROFILE_CREATE_CIVILITY) ?: ""

    var profileCreateFirstName: String
        internal set(value) = BookTicketUI.Companion.getInstance().prefs.putString(PROFILE_CREATE_FIRST_NAME, value)
        @JvmStatic get() = BookTicketUI.Companion.getInstance().prefs.getString(PROFILE_CREATE_FIRST_NAME) ?: ""

    var profileCreateLastName: String
        internal set(value) = BookTicketUI.Companion.getInstance().prefs.putString(PROFILE_CREATE_LAST_NAME, value)
        @JvmStatic get() = BookTicketUI.Companion.getInstance().prefs.getString(PROFILE_CREATE_LAST_NAME) ?: ""

    /**
     * This holds the text written by saveForProfileCreation in the pattern dd MM yyyy, not a Date,
     * so a reader must parse it with that same pattern.
     */
    var profileCreateBirthDate: String
        internal set(value) = BookTicketUI.Companion.getInstance().prefs.putString(PROFILE_CREATE_BIRTH_DATE, value)
        @JvmStatic get() = BookTicketUI.Companion.getInstance().prefs.getString(PROFILE_CREATE_BIRTH_DATE) ?: ""

    var profileCreatePhone: String
        internal set(value) = BookTicketUI.Companion.getInstance().prefs.putString(PROFILE_CREATE_PHONE, value)
        @JvmStatic get() = BookTicketUI.Companion.getInstance().prefs.getString(PROFILE_CREATE_PHONE) ?: ""

    var profileCreateRoadNumber: String
        internal set(value) = BookTicketUI.Companion.getInstance().prefs.putString(PROFILE_CREATE_ROAD_NUMBER, value)
        @JvmStatic get() = BookTicketUI.Companion.getInstance().prefs.getString(PROFILE_CREATE_ROAD_NUMBER) ?: ""

    var profileCreateBisTer: String
        internal set(value) = BookTicketUI.Companion.getInstance().prefs.putString(PROFILE_CREATE_BIS_TER, value)
        @JvmStatic get() = BookTicketUI.Companion.getInstance().prefs.getString(PROFILE_CREATE_BIS_TER) ?: ""

    var profileCreateStreetType: String
        internal set(value) = BookTicketUI.Companion.getInstance().prefs.putString(PROFILE_CREATE_STREET_TYPE, value)
        @JvmStatic get() = BookTicketUI.Companion.getInstance().prefs.getString(PROFILE_CREATE_STREET_TYPE) ?: ""

    var profileCreateRoadName: String
        internal set(value) = BookTicketUI.Companion.getInstance().prefs.putString(PROFILE_CREATE_ROAD_NAME, value)
        @JvmStatic get() = BookTicketUI.Companion.getInstance().prefs.getString(PROFILE_CREATE_ROAD_NAME) ?: ""

    var profileCreateSupplement: String
        internal set(value) = BookTicketUI.Companion.getInstance().prefs.putString(PROFILE_CREATE_SUPPLEMENT, value)
        @JvmStatic get() = BookTicketUI.Companion.getInstance().prefs.getString(PROFILE_CREATE_SUPPLEMENT) ?: ""

    var profileCreatePostalCode: String
        internal set(value) = BookTicketUI.Companion.getInstance().prefs.putString(PROFILE_CREATE_POSTAL_CODE, value)
        @JvmStatic get() = BookTicketUI.Companion.getInstance().prefs.getString(PROFILE_CREATE_POSTAL_CODE) ?: ""

    var profileCreateCity: String
        internal set(value) = BookTicketUI.Companion.getInstance().prefs.putString(PROFILE_CREATE_CITY, value)
        @JvmStatic get() = BookTicketUI.Companion.getInstance().prefs.getString(PROFILE_CREATE_CITY) ?: ""

    fun saveForProfileCreation(
        isMr: Boolean,
        firstName: String,
        lastName: String,
        birthDate: Date,
        phone: String,
        roadNumber: String,
        bisTer: String,
        streetType: String,
        roadName: String,
        supplement: String,
        postalCode: String,
        city: String
    ) {
        // The pattern uses the device's default locale and spaces as separators, so 5 March 1990
        // becomes "05 03 1990".
        val dateString = SimpleDateFormat("dd MM yyyy", Locale.getDefault()).format(birthDate)
        // This stores the enum constant's name, so isMr true gives "Mr" and false gives "Mrs"; no
        // other civility can come from this method.
        profileCreateCivility = if (isMr) Civility.Mr.name else Civility.Mrs.name
        // Each assignment is a separate put call through its setter, not one batch, so if a later
        // put throws, the fields written before it have already been sent to the store.
        profileCreateFirstName = firstName
        profileCreateLastName = lastName
        profileCreateBirthDate = dateString
        profileCreatePhone = phone
        profileCreateRoadNumber = roadNumber
        profileCreateBisTer = bisTer
        profileCreateStreetType = streetType
        profileCreateRoadName = roadName
        profileCreateSupplement = supplement
        profileCreatePostalCode = postalCode
        profileCreateCity = city
    }
}
