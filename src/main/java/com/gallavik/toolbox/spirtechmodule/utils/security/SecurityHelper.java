package com.gallavik.toolbox.spirtechmodule.utils.security;

import android.os.Build;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * Identity of this device for the secure storage: an id built from the device's build fields
 * (the same on every run), and a key derived from it for the encrypted preferences.
 */
public class SecurityHelper {

    public static final String kUniqueDeviceId = "kUniqueDeviceId";

    public static String getDeviceUniqueId() {
        String seed = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString();
    }

    public static String getDevicePrivateKey() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(getDeviceUniqueId().getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return getDeviceUniqueId();
        }
    }
}
