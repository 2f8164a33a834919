/*
 * Returns the configured contacts, ordered by their order field, whose language matches the one
 * chosen in the app settings. When none match, it falls back to the contacts with an empty
 * language.
 */
package com.calberio.core.domain.contacts

import android.content.Context
import android.content.SharedPreferences
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import java.util.Locale

class GetContactsUseCase(
    private val networkManager: AppNetworkManager,
    private val sharedPreferences: SharedPreferences
) {

    operator fun invoke(context: Context): List<AppNetwork.Contact> {
        Timber.i("Fetching all contacts and filter them with current lang")
        // Language selected in the application settings; contacts without a matching
        // language fall back to the ones with no language set.
        val selectedLanguageId = runCatching {
            // A missing or non-numeric preference makes toInt throw, and runCatching turns that
            // into language id 0.
            sharedPreferences.getString("pref_app_locale_language", "0")!!.toInt()
        }.getOrDefault(0)
        val applicationLocale = LocaleHelper.localeFromLanguageSelector(context, selectedLanguageId)
        // The comparison ignores case: a locale language of fr keeps contacts tagged FR, and a
        // null locale compares against the empty string. The fallback list keeps source order and
        // is not sorted by order.
        return networkManager.network.contacts?.sortedBy { it.order }?.filter {
            it.lang.lowercase(Locale.getDefault())
                .equals(applicationLocale?.language?.lowercase(Locale.getDefault()) ?: "")
        }?.takeIf {
            it.isNotEmpty()
        } ?: networkManager.network.contacts.filter { it.lang == "" }
    }
}
