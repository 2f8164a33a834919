/*
 * Runs each evidence operation inside authenticateRequest, which hands the lambda a user id, and
 * forwards it to the remote datasource. Reads go through an in-memory Store keyed by subnetwork id
 * and user id, so getEvidences either reuses a cached list or triggers the fetcher. Creating
 * evidence sends a one-item request and leaves the cache untouched.
 */
package com.calberio.android.eticketing.repositories

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import com.calberio.android.eticketing.data.EticketUser
import com.calberio.android.eticketing.data.Evidence
import com.calberio.android.eticketing.data.ServiceStatus
import com.calberio.android.eticketing.datasource.EvidencesRemoteDatasource
import com.calberio.android.eticketing.request.EvidencesRequest
import com.calberio.core.utilities.result.Result
import kotlinx.coroutines.CancellationException
import kotlin.time.Duration.Companion.days

internal class DefaultEvidencesDelegate(
    private val remote: EvidencesRemoteDatasource,
    private val authenticationDelegate: AuthenticationDelegate,
) : EvidencesDelegate, AuthenticationDelegate by authenticationDelegate {

    override suspend fun createEvidence(
        subNetworkId: String,
        id: String,
        productId: String?,
        data: String,
        filename: String
    ): Result<Unit> {
        // The user id from the authentication callback is passed to the remote call, and the
        // remote call's result is returned unchanged.
        return authenticateRequest<Unit> { _, userId ->
            val evidenceRequest =
                EvidencesRequest(
                    listOf(
                        EvidencesRequest.EvidenceRequest(
                            id, productId,
                            filename,
                            binary = data
                        )
                    )
                )

            remote.createEvidence(subNetworkId, evidenceRequest, userId)
        }
    }

    // Evidences, cached in memory for one day; a failed fetch throws its error, so nothing is cached
    internal val evidences: Store<Pair<String, Long?>, List<Evidence>> = StoreBuilder
        .from(
            fetcher = Fetcher.of { request: Pair<String, Long?> ->
                when (val evidences = remote.getEvidences(request.first, request.second)) {
                    is Result.Error -> throw evidences.exception
                    is Result.Success -> evidences.data
                }
            }
        )
        .cachePolicy(
            MemoryPolicy
                .builder<Pair<String, Long?>, List<Evidence>>()
                .setExpireAfterWrite(1.days)
                .build()
        )
        .build()

    override suspend fun clearEvidences() {
        // Drops cached lists for every subnetwork and user key, not only the current user's, so
        // the next read of any key fetches again.
        this.evidences.clearAll()
    }

    override suspend fun getEvidences(subNetworkId: String, refresh: Boolean): Result<List<Evidence>> {
        // The cache key pairs the subnetwork with the user id, so subnetwork "A" with user 42 and
        // "A" with user 7 are cached as separate entries.
        return authenticateRequest { _, userId ->
            try {
                Result.success(
                    if (refresh) {
                        // Bypasses the cached value and fetches again; a failed fetch is returned
                        // as an error and leaves the cached evidences in place.
                        this.evidences.fresh(subNetworkId to userId)
                    } else {
                        // Returns the cached list if it was written less than a day ago; otherwise
                        // it runs the fetcher and caches the result.
                        this.evidences.get(subNetworkId to userId)
                    }
                )
            } catch (e: CancellationException) {
                // This catch must come before the Exception catch because CancellationException is
                // a subclass of Exception; rethrowing it lets coroutine cancellation propagate
                // instead of becoming an error result.
                throw e
            } catch (e: Exception) {
                // Errors thrown by the fetcher for a failed remote result arrive here and are
                // returned as an error result.
                Result.error(e)
            }
        }
    }
}
