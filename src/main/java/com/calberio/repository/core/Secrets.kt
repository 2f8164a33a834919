package com.calberio.repository.core

/**
 * Native access to secrets bundled in the "secrets" library.
 */
public class Secrets {
    companion object {
        /**
         * The library loads once, when the companion is first touched, before any native call.
         */
        init {
            System.loadLibrary("secrets")
        }
    }

    /**
     * Resolved in the native library; a missing symbol fails only at call time.
     */
    external fun getKeycloakClientSecret(packageName: String?): String
}
