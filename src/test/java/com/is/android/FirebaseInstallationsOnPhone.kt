package com.`is`.android

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.TimeUnit

/**
 * The phone's Firebase installation, as Google Play services hold it: its token is there (Firebase's installations
 * server, which issues it, is not), valid for an hour from now (src/test/resources/robolectric.properties names this
 * shadow for every test).
 */
@Implements(FirebaseInstallations::class)
class FirebaseInstallationsOnPhone {
    @Implementation
    fun getToken(forceRefresh: Boolean): Task<InstallationTokenResult> = Tasks.forResult(
        InstallationTokenResult.builder().setToken("installation-token-1")
            .setTokenCreationTimestamp(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
            .setTokenExpirationTimestamp(TimeUnit.HOURS.toSeconds(1)).build()
    )
}
