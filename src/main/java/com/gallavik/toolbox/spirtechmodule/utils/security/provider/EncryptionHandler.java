/*
 * Encrypts and decrypts strings once initialize has bound a key and returned the handler.
 */
package com.gallavik.toolbox.spirtechmodule.utils.security.provider;

public interface EncryptionHandler {
    EncryptionHandler initialize(String key);
    String encrypt(String valueToEnc);
    String decrypt(String encValue);
}
