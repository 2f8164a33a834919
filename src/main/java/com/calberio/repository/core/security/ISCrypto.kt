package com.calberio.repository.core.security

import android.content.Context

/**
 * ISCrypto holds the key store wrapper used for the given key alias.
 */
public class ISCrypto(context: Context, private val alias: String = context.applicationContext.packageName + ".is_default_keystore") {
    /**
     * Created eagerly, so building an ISCrypto opens the Android key store at once.
     */
    private val keyStore = KeyStoreWrapper(context)

    public companion object
}
