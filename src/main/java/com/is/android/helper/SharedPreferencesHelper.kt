/*
 * Keeps the user token in a Koin-provided TokenRepository and writes single values into
 * SharedPreferences. Reading the token blocks the caller, while saving and clearing it run as
 * unawaited coroutines on the IO dispatcher, so a read right after a save may not see it yet. The
 * preference setters do nothing when the preferences object or key is null.
 */
package com.`is`.android.helper

import android.content.Context
import android.content.SharedPreferences
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.option.orNull
import com.calberio.instantbase.model.responses.RegisterUserResponse
import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.token.local
import com.`is`.android.ISApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.getKoin

object SharedPreferencesHelper {
    /**
     * Looked up from the app's root Koin scope on every access, not cached.
     */
    private val tokenManager: TokenRepository
        get() = (ISApp.applicationContext as ISApp).getKoin().scopeRegistry.rootScope.get()

    fun getAccessTokenOrNull(context: Context): String? {
        // runBlocking holds the caller until the local token is read; the result is null when no
        // token is stored.
        return runBlocking { tokenManager.userToken.get(local()).orNull()?.accessToken }
    }

    fun saveUserResponse(
        context: Context,
        registerResponse: RegisterUserResponse
    ) {
        // Not awaited, so the token may be stored only after this method returns.
        CoroutineScope(Dispatchers.IO).launch {
            tokenManager.run {
                // For example, a current time of 1,000,000 ms becomes 1000 s, and adding
                // expires_in 3600 gives 4600; a null scope is stored as an empty string.
                setUserToken(
                    UserToken(
                        registerResponse.access_token,
                        registerResponse.refresh_token,
                        System.currentTimeMillis() / 1000 + registerResponse.expires_in, // expiry in epoch seconds
                        registerResponse.scope ?: "",
                        registerResponse.token_type
                    )
                )
            }
        }
    }

    fun setBooleanPreference(sharedPref: SharedPreferences?, id: String?, value: Boolean) {
        if (sharedPref != null && id != null) {
            val editor = sharedPref.edit()
            editor.putBoolean(id, value)
            editor.apply()
        }
    }

    fun setFloatPreference(sharedPref: SharedPreferences?, id: String?, value: Float) {
        if (sharedPref != null && id != null) {
            val editor = sharedPref.edit()
            editor.putFloat(id, value)
            editor.apply()
        }
    }

    fun setStringPreference(sharedPref: SharedPreferences?, id: String?, value: String) {
        if (sharedPref != null && id != null) {
            val editor = sharedPref.edit()
            editor.putString(id, value)
            editor.apply()
        }
    }

    fun userDisconnected(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            // Clears the stored token by setting it to null, asynchronously like saveUserResponse.
            tokenManager.setUserToken(null)
        }
    }
}
