/*
 * Wraps Android SharedPreferences files with typed getters and setters, and can encrypt strings,
 * string sets and Gson-serialized objects with a per-file key and nonce. A caller first calls init
 * with a filename and keys. It checks the key lengths, builds a Wrap and caches it, and later code
 * fetches that Wrap with of. On construction each Wrap loads or creates a random nonce and passes
 * it, with the cipher key, to the encrypt and decrypt extensions. When a read fails the
 * authentication tag check, it retries with the legacy key and, on success, rewrites the value
 * with the current key, so old data migrates as it is read.
 */
package com.garlato.navitia.sdk.engine.toolbox.preference

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.fatboyindustrial.gsonjodatime.Converters
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer
import com.garlato.navitia.sdk.engine.toolbox.extension.decrypt
import com.garlato.navitia.sdk.engine.toolbox.extension.decryptLegacy
import com.garlato.navitia.sdk.engine.toolbox.extension.encrypt
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.AEADBadTagException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Use this object to access and manage preferences.
 */
object Preferences {

    /**
     * Registers the Joda-Time converters so objects with Joda date fields round-trip; every Wrap
     * shares this instance in putObject and getObject.
     */
    private val gson: Gson = Converters.registerDateTime(GsonBuilder()).create()
    private const val NONCE_KEY = "nonce"
    /**
     * Byte length of the generated nonce.
     */
    private const val NONCE_LENGTH = 12
    /**
     * Exact length that init requires for cipherKey.
     */
    private const val CIPHER_KEY_SIZE = 32
    /**
     * Filled by init and read by of; a second init with the same filename replaces the earlier
     * Wrap.
     */
    private val wrapsByFilename: MutableMap<String, Wrap> = mutableMapOf()

    /**
     * Preferences wrapper for objects.
     */
    class Wrap(
            private val sharedPreferences: SharedPreferences,
            private val cipherKey: String,
            private val cipherLegacyKey: String
    ) {
        // Passed to every encrypt and decrypt call of this Wrap, so it must stay the same across
        // runs for existing ciphertext to decrypt.
        internal val nonce: ByteArray

        init {
            // Uses the unencrypted getString path, which needs only sharedPreferences, already
            // assigned from the constructor before this block runs; an absent or empty stored
            // value counts as missing.
            var sp = getString(NONCE_KEY)?.run {
                Base64.decode(this, Base64.DEFAULT)
            }
            if (sp == null) {
                sp = ByteArray(NONCE_LENGTH)
                val random = SecureRandom()
                random.nextBytes(sp)
                val encoded = Base64.encodeToString(sp, Base64.DEFAULT)
                // Stored in clear Base64 under NONCE_KEY so the next construction for this file
                // reuses the same bytes.
                putString(NONCE_KEY, encoded)
            }
            nonce = sp
        }

        fun getBoolean(key: String): Boolean {
            // Returns false when the key is absent.
            return sharedPreferences.getBoolean(key, false)
        }

        fun getInt(key: String): Int {
            // Returns -1 when the key is absent, so callers cannot tell a stored -1 from a missing
            // key.
            return sharedPreferences.getInt(key, -1)
        }

        fun getFloat(key: String): Float {
            // Returns -1f when the key is absent.
            return sharedPreferences.getFloat(key, -1f)
        }

        fun <T> getObject(key: String, classOfT: Class<T>): T? {
            var obj: T? = null
            val objInString = getString(key)
            // Returns null for a missing or empty value without touching Gson.
            if (objInString.isNullOrEmpty())
                return null

            // A leading "{" marks plain JSON, as written by putObject's clear fallback; any other
            // text is treated as ciphertext.
            if(objInString!!.startsWith("{")) {
                obj =  gson.fromJson(objInString, classOfT)
            }else {
                try {
                    obj =  gson.fromJson(objInString.decrypt(cipherKey, nonce), classOfT)
                } catch (e: AEADBadTagException) {
                    // Fall back to the legacy key and store the value again with the current key
                    try {
                        val clear = objInString.decryptLegacy(cipherLegacyKey)
                        // Re-encrypts the value with the current key so the next read takes the
                        // direct path.
                        putString(key, clear, true)
                        obj= gson.fromJson(clear, classOfT)
                    } catch (e: Exception) {
                        DebugTracer.error("Unable to access to encrypted object", e)
                    }
                } catch (e: Exception) {
                    // Any other failure is only logged, and the method returns null.
                    DebugTracer.error("Unable to access to encrypted object", e)
                }
            }
            return obj
        }

        // With the default false the stored text comes back unchanged; @JvmOverloads also gives
        // Java callers the one-argument form.
        @JvmOverloads
        fun getString(key: String, isEncrypted: Boolean = false): String? {
            var result: String? = null
            val value = sharedPreferences.getString(key, null)

            // An empty stored string returns null, even when isEncrypted is false.
            if (value.isNullOrEmpty())
                return result

            if (!isEncrypted) {
                return value
            } else {
                try {
                    result = value.decrypt(cipherKey, nonce)
                } catch (e: AEADBadTagException) {
                    // Fall back to the legacy key and store the value again with the current key
                    try {
                        val clear = value.decryptLegacy(cipherLegacyKey)
                        // Migrates the value to the current key; if that write fails, it is logged
                        // there and the clear text is still returned.
                        putString(key, clear, true)
                        result = clear
                    } catch (e: Exception) {
                        DebugTracer.error("Unable to access to encrypted value for $key", e)
                    }
                } catch (e: Exception) {
                    DebugTracer.error("Unable to access to encrypted value for $key", e)
                }

                // Null when both the current and the legacy decryption fail.
                return result
            }
        }

        @JvmOverloads
        fun getStringSet(key: String, isEncrypted: Boolean = false): Set<String>? {
            var result: Set<String> ?= null
            val value = sharedPreferences.getStringSet(key, null)

            if (value.isNullOrEmpty())
                return result

            if (!isEncrypted) {
                return value
            } else {
                try {
                    // If a single element fails the tag check, the whole set goes through the
                    // legacy path, not just that element.
                    result = value.map {
                        it.decrypt(cipherKey, nonce)
                    }.toSet()
                } catch (e: AEADBadTagException) {
                    // Fall back to the legacy key and store the values again with the current key
                    try {
                        val clear = value.map {
                            it.decryptLegacy(cipherLegacyKey)
                        }.toSet()
                        result = clear
                        // Any exception from encrypting inside putStringSet is caught by the catch
                        // below, and the decrypted set is still returned.
                        putStringSet(key, clear, true)
                    } catch (e: Exception) {
                        DebugTracer.error("Unable to access to encrypted value for $key", e)
                    }
                } catch (e: Exception) {
                    DebugTracer.error("Unable to access to encrypted value for $key", e)
                }
                return result
            }
        }

        fun putBoolean(key: String, value: Boolean) {
            // apply queues the write, so it reaches disk asynchronously.
            sharedPreferences.edit()?.putBoolean(key, value)?.apply() as Unit
        }

        fun putFloat(key: String, value: Float) {
            sharedPreferences.edit()?.putFloat(key, value)?.apply() as Unit
        }

        fun putInt(key: String, value: Int) {
            sharedPreferences.edit()?.putInt(key, value)?.apply() as Unit
        }

        fun putObject(key: String, value: Any) {
            try {
                sharedPreferences.edit()
                        ?.putString(key, gson.toJson(value).encrypt(cipherKey, nonce))
                        ?.apply()
            } catch (e: Exception) {
                // Falls back to clear JSON, which getObject recognizes by its leading "{".
                DebugTracer.warn("Unable to write encrypted user info. Writing it clear...", e)
                sharedPreferences.edit()?.putString(key, gson.toJson(value))?.apply()
            }
        }

        @JvmOverloads
        fun putString(key: String, value: String, encrypted: Boolean = false) {
            if (!encrypted) {
                // Stored as given, so it reads back only with getString's default isEncrypted
                // false.
                sharedPreferences.edit()?.putString(key, value)?.apply()
            } else {
                try {
                    sharedPreferences.edit()
                            ?.putString(key, value.encrypt(cipherKey, nonce))
                            ?.apply()
                } catch (e: Exception) {
                    // When encryption fails nothing is written, and any earlier value under this
                    // key stays.
                    DebugTracer.error("Unable to write encrypted value for $key", e)
                }
            }
        }


        @JvmOverloads
        @Throws(
                InvalidAlgorithmParameterException::class,
                InvalidKeyException::class,
                NoSuchAlgorithmException::class,
                BadPaddingException::class,
                IllegalBlockSizeException::class,
                NoSuchPaddingException::class
        )
        // Encryption runs before the try, so the exceptions declared above reach the caller; only
        // errors from the write itself are caught.
        fun putStringSet(key: String, value: Set<String>, encrypted: Boolean = false) {
            if (!encrypted) {
                sharedPreferences.edit()?.putStringSet(key, value)?.apply()
            } else {
                val encryptedValue = value.map {
                    it.encrypt(cipherKey, nonce)
                }.toSet()
                try {
                    sharedPreferences.edit()
                            ?.putStringSet(key, encryptedValue)
                            ?.apply()
                } catch (e: Exception) {
                    DebugTracer.error("Unable to write encrypted value for $key", e)
                }
            }
        }

        fun remove(key: String): Unit? {
            // Removing NONCE_KEY makes the next Wrap built for this file generate a new nonce.
            return sharedPreferences.edit()?.remove(key)?.apply()
        }

    }

    /**
     * Returns an instance of created wrapper for a [filename].
     * Cipher key set to 32 characters long is needed for data encryption.
     *
     * @param filename name of the preference
     * @param cipherKey Cipher key set to 32 characters long
     * @param cipherLegacyKey Cipher key used to read values written with the legacy encryption, 16, 24 or 32 characters long
     */
    @JvmStatic
    fun init(context: Context, filename: String, cipherKey: String, cipherLegacyKey: String = cipherKey): Wrap {

        // A 32-character key passes; a 31-character key throws before the preferences file is
        // opened.
        if(cipherKey.length != CIPHER_KEY_SIZE)
            throw RuntimeException("Cipher key should be $CIPHER_KEY_SIZE characters long.")
        // The legacy key may be 16, 24 or 32 characters; when it defaults to cipherKey, it already
        // has 32 and passes.
        if(!listOf(16, 24, 32).contains(cipherLegacyKey.length))
            throw RuntimeException("Cipher key Legacy should be 16, 24 or 32 characters long.")

        // initialize shareded preference
        val sharedPreferences = context.getSharedPreferences(filename, Context.MODE_PRIVATE)
        // instantiate wrap with the cipher keys
        wrapsByFilename[filename] = Wrap(sharedPreferences, cipherKey, cipherLegacyKey)
        // return wrap
        return of(filename)
    }

    /**
     * Returns wrap of the stored [filename] preference.
     *
     * @param filename name of the preference
     */
    @JvmStatic
    fun of(filename: String): Wrap {
        val wrap = wrapsByFilename[filename]
        if (wrap == null)
            // Thrown when init was never called for this filename in the current process.
            throw RuntimeException("Preferences for $filename does not exist.")
        return wrap
    }

    /**
     * Returns an instance of created wrapper for a [filename].
     * Cipher key set to 32 characters long is needed for data encryption.
     *
     * @param filename name of the preference
     * @param cipherKey Cipher key set to 32 characters long
     */
    @JvmStatic
    fun init(context: Context, filename: String, cipherKey: String): Wrap {
        // Uses the current key as the legacy key too, so the fallback path retries decryption with
        // the same key.
        return init(context, filename, cipherKey, cipherKey)

    }
}
