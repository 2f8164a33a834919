package com.calberio.feature.interop.onboarding

import android.content.SharedPreferences
import android.os.Bundle
import com.calberio.log.Timber
import com.`is`.android.sharedextensions.toIso8601String
import java.util.Date

/**
 * Writes the "Onboarding done" date into the shared preferences, along with the additional values set by the caller
 */
class WriteOnboardingDoneDateUseCase {

    operator fun invoke(preferences: SharedPreferences, arguments: Bundle?, argKey: String, shownKey: String, additionalPrefsSet: (SharedPreferences.Editor) -> Unit) {
        // ISO 8601 timestamp of the current moment, used when the arguments carry no value under
        // argKey.
        val defaultDate: String = Date().toIso8601String()
        // A null Bundle also falls back to the current date.
        val now: String = arguments?.getString(argKey, defaultDate) ?: defaultDate
        Timber.d("Onboarding done! Marking last seen date as $now")

        val edit: SharedPreferences.Editor = preferences.edit()
        edit.putString(shownKey, now)
        // Caller's extra values join the same editor, so they are saved in one batch with the
        // date.
        additionalPrefsSet(edit)
        // Applied asynchronously, so a read made right after may still see old values.
        edit.apply()
    }

}
