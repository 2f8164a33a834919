/*
 * String extensions that encrypt text to Base64 and decrypt Base64 back to UTF-8 text with AES,
 * keyed directly by the bytes of a string. The legacy pair uses the provider's default AES mode
 * with no nonce. The encrypt and decrypt pair uses GCM with a caller-supplied nonce, and decrypt
 * needs the same key and nonce that were used to encrypt.
 */
package com.garlato.navitia.sdk.engine.toolbox.extension

import android.os.Build
import android.util.Base64
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

fun String.decryptLegacy(cipherKey: String): String {
    val cipher = Cipher.getInstance(ALGORITHM)
    // The key string's bytes are the raw AES key, so it must be 16, 24 or 32 bytes long or init
    // throws.
    val keySpec = SecretKeySpec(cipherKey.toByteArray(), ALGORITHM)
    cipher.init(Cipher.DECRYPT_MODE, keySpec)
    val decryptedByteValue = cipher.doFinal(Base64.decode(this, Base64.DEFAULT))
    return String(decryptedByteValue, StandardCharsets.UTF_8)
}

@Deprecated(message = "use encrypt instead")
fun String.encryptLegacy(cipherKey: String): String {
    val cipher = Cipher.getInstance(ALGORITHM)
    val keySpec = SecretKeySpec(cipherKey.toByteArray(), ALGORITHM)
    cipher.init(Cipher.ENCRYPT_MODE, keySpec)
    return Base64.encodeToString(cipher.doFinal(this.toByteArray(StandardCharsets.UTF_8)), Base64.DEFAULT)
}

fun String.decrypt(cipherKey: String, nonce: ByteArray): String {
    val cipher = Cipher.getInstance(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ALGORITHM_MODES_PADDINGS_256 else ALGORITHM_MODES_PADDINGS)
    val keySpec = SecretKeySpec(cipherKey.toByteArray(), ALGORITHM)
    // The 128-bit tag is verified in doFinal, so altered ciphertext or a wrong key or nonce makes
    // it throw instead of returning text.
    cipher.init(Cipher.DECRYPT_MODE, keySpec, GCMParameterSpec(AUTHENTICATION_TAG_LENGTH, nonce))
    val decryptedByteValue = cipher.doFinal(Base64.decode(this, Base64.DEFAULT))
    return String(decryptedByteValue, StandardCharsets.UTF_8)
}

fun String.encrypt(cipherKey: String, nonce: ByteArray): String {
    val cipher = Cipher.getInstance(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ALGORITHM_MODES_PADDINGS_256 else ALGORITHM_MODES_PADDINGS)
    val keySpec = SecretKeySpec(cipherKey.toByteArray(), ALGORITHM)
    cipher.init(Cipher.ENCRYPT_MODE, keySpec, GCMParameterSpec(AUTHENTICATION_TAG_LENGTH, nonce))
    // The output is the ciphertext followed by the 16-byte tag. Base64.DEFAULT wraps long lines
    // and adds a trailing newline.
    return Base64.encodeToString(cipher.doFinal(this.toByteArray(StandardCharsets.UTF_8)), Base64.DEFAULT)
}

const val ALGORITHM = "AES"
const val ALGORITHM_MODES_PADDINGS = "$ALGORITHM/GCM/NoPadding"
const val ALGORITHM_MODES_PADDINGS_256 = "${ALGORITHM}_256/GCM/NoPadding"
/**
 * Tag length in bits, as GCMParameterSpec expects.
 */
const val AUTHENTICATION_TAG_LENGTH = 128
