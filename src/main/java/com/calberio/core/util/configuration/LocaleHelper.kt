package com.calberio.core.util.configuration

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.core.util.Pair
import androidx.preference.PreferenceManager
import com.calberio.core.R
import com.calberio.log.Timber
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * Helper to set Local in activity and make other classes in the app use it.
 */
object LocaleHelper {
    /**
     * The date written by the format; if the format fails, by the same pattern in the fallback
     * locale; null when that fails too.
     */
    @JvmStatic
    fun attemptFormat(date: Date, format: DateFormat, fallbackLocale: Locale): String? = try {
        format.format(date)
    } catch (exception: Exception) {
        Timber.w(exception)
        runCatching { SimpleDateFormat((format as SimpleDateFormat).toPattern(), fallbackLocale).format(date) }.getOrNull()
    }

    /**
     * Returns a disclaimer link specific to that network and that locale.
     */
    @JvmStatic
    fun formatLinkWithNetworkIdAndLang(
        @StringRes
        link: Int,
        networkId: Int,
        resources: Resources,
        prefs: SharedPreferences
    ): String {
        val localeLanguage = getLocaleLanguage(resources, prefs)
        // French links use the bare network id, while other languages get the language code
        // appended, for example 12_en.
        return if (localeLanguage == "fr") {
            resources.getString(link, networkId.toString())
        } else {
            resources.getString(link, "${networkId}_$localeLanguage")
        }
    }

    private fun getLocaleLanguage(
        resources: Resources,
        prefs: SharedPreferences
    ): String {
        val availableDisclaimerLanguages =
            resources.getStringArray(R.array.disclaimers_languages_codes)
        // The stored index is a string and is parsed with toInt; a non-numeric value throws here.
        val localeIndex = prefs.getString("pref_app_locale_language", "0")!!.toInt()

        // Index 0 means the device default language; any other index is looked up in the settings
        // language codes.
        val locale = if (localeIndex == 0) {
            Locale.getDefault().language.lowercase(Locale.getDefault())
        } else {
            Locale(
                resources.getStringArray(R.array.settings_languages_codes)[localeIndex]
            ).language.lowercase(Locale.getDefault())
        }

        // Only languages that have a disclaimer are accepted; any other locale falls back to
        // French.
        for (language in availableDisclaimerLanguages) {
            if (language == locale) {
                return language
            }
        }
        return "fr"
    }

    @JvmStatic
    fun getNewConfig(context: Context): Configuration =
        updateNewConfiguration(context, getSavedLocale(context))

    @JvmStatic
    fun localeFromLanguageSelector(context: Context, index: Int): Locale? {
        val localeList = context.resources.getStringArray(R.array.settings_languages_codes)
        // Index 0 means the system locale only when the list contains "default"; otherwise index 0
        // is treated as an ordinary language code.
        return if (index == 0 && localeList.contains("default")) {
            Resources.getSystem().configuration.locales[0]
        } else if (index != -1) {
            // An index out of range throws from the array access, which is caught here and
            // returned as null.
            try {
                // The language comes from the picker, while the country is kept from the current
                // default locale.
                Locale(localeList[index], Locale.getDefault().country)
            } catch (e: Exception) {
                Timber.w(e, "The given locale index [$index] from localeList[${localeList.size}] returned null")
                null
            }
        } else null
    }

    @JvmStatic
    fun setDefaultLocale(context: Context): Context = setLocale(context, getSavedLocale(context))

    /**
     * Updates the given context resources with a Configuration containing the given locale. Returns the new given context.
     */
    @JvmStatic
    fun setLocale(context: Context, localeWithIndex: androidx.core.util.Pair<Locale?, String>): Context
        = context.createConfigurationContext(updateNewConfiguration(context, localeWithIndex))

    /**
     * Sets the given locale as default and on the context's Configuration. Returns that Configuration.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @JvmStatic
    fun updateNewConfiguration(
        context: Context,
        localeWithIndex: androidx.core.util.Pair<Locale?, String>
    ): Configuration {
        val resources = context.resources
        val configuration = resources.configuration

        // Changes the global default locale and also mutates the context's resources configuration
        // in place, not a copy.
        localeWithIndex.first?.apply {
            try {
                Locale.setDefault(this)
            } catch (e: SecurityException) {
                Timber.w(e, "Could not change locale because security manager didn't allow the operation")
            }
            configuration.setLocale(this)
        } ?: run {
            Timber.w(Exception("The given locale index [${localeWithIndex.second}] returned null"))
            // A null locale leaves the configuration unchanged.
            return@updateNewConfiguration configuration
        }

        return configuration
    }

    /**
     * Attempts to format this [Date] using the given [formatter].
     *
     * @param defaultLocale the Locale to fall back to when formatting using the given [formatter] throws an error.
     *
     * @return `null` only if formatting with [defaultLocale] throws.
     */
    fun Date.attemptFormat(formatter: SimpleDateFormat, defaultLocale: Locale): String? {
        return try {
            formatter.format(this)
        } catch (e: Exception) {
            Timber.w(e, "Could not format with the given locale. Falling back on default.")

            try {
                // Retries with the same pattern but the fallback locale.
                SimpleDateFormat(formatter.toPattern(), defaultLocale).format(this)
            } catch (e: Exception) {
                Timber.w(e, "Could not even format with the given default locale.")
                null
            }
        }
    }

    fun getCurrentLocale(context: Context): Locale = getSavedLocale(context).first ?: Locale.getDefault()

    fun getDefaultLocaleIndex(sharedPreferences: SharedPreferences, resources: Resources): Int {
        // With no saved preference, picks the first entry that is "default" or the phone language,
        // and falls back to index 0 when neither is found.
        return sharedPreferences.getString("pref_app_locale_language", null)?.toInt() ?: run {
            val localeList = resources.getStringArray(R.array.settings_languages_codes)
            val phoneLang = Locale.getDefault().language.lowercase()
            return localeList.indexOfFirst { it == "default" || it == phoneLang }.let { if (it < 0) 0 else it }
        }
    }

    /**
     * Returns a Pair of (Locale, Index of the Locale in the languages picker) :
     * - If the user saved a default locale index in `pref_app_locale_language` returns that locale and the recovered `locale language selector index`
     * - Else returns the resources' `string[]` ([R.array.settings_languages_codes]) index that matches the phone's default `language` returns that language locale and this index.
     */
    fun getSavedLocale(context: Context): androidx.core.util.Pair<Locale?, String> {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val resources = context.resources
        val firstValue = getDefaultLocaleIndex(sharedPreferences, resources)

        // The index travels as a string so it can be reported in a log when the locale turns out
        // null.
        return androidx.core.util.Pair(localeFromLanguageSelector(context, firstValue), firstValue.toString())
    }

}
