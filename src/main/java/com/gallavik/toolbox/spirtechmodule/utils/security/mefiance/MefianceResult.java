/*
 * Declares four boolean checks that one result object answers: whether the device looks like an
 * emulator, looks rooted, has a debug configuration, or looks unusual.
 */
package com.gallavik.toolbox.spirtechmodule.utils.security.mefiance;

public interface MefianceResult {
    boolean smellsLikeEmulator();
    boolean smellsLikeRoot();
    boolean smellsLikeDebugConfiguration();
    boolean smellsLikeUnusualDevice();
}
