/*
 * Creates and loads the Android key store once, while the wrapper is constructed, and keeps it in
 * a private field.
 */
package com.calberio.repository.core.security

import android.content.Context

import java.security.KeyStore

internal class KeyStoreWrapper(private val context: Context) {

    private val keyStore: KeyStore = createAndroidKeyStore()

    @Throws(Exception::class)
    private fun createAndroidKeyStore(): KeyStore {
        val ks = KeyStore.getInstance("AndroidKeyStore")
        // The Android provider takes no stream or password, so it is loaded with null.
        ks.load(null)

        return ks
    }

    companion object
}
