/*
 * Describes the parameters needed to set up encryption in one object: the key, random source and
 * algorithm names, the key length and iteration count, the Base64 mode and charset, and the IV and
 * salt.
 */
package com.gallavik.toolbox.spirtechmodule.utils.security.model;

import java.security.SecureRandom;

import javax.crypto.spec.IvParameterSpec;

public interface SecurityBuilder {
    String getKey();
    SecureRandom getSecureRandom();
    String getSecureRandomAlgorithm();
    String getKeyAlgorithm();
    String getSecretKeyType();
    String getAlgorithm();
    String getDigestAlgorithm();
    int getKeyLength();
    int getIterationCount();
    int getBase64Mode();
    String getCharsetName();
    IvParameterSpec getIvParameterSpec();
    byte[] getIv();
    byte[] getSalt();
}
