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
import kotlin.time.Duration.Companion.days

/**
 * Implements evidences on top of a Store keyed by (subNetworkId, userId); authentication calls are
 * forwarded to the injected delegate.
 */
internal class DefaultEvidencesDelegate(
    private val remote: EvidencesRemoteDatasource,
    private val authenticationDelegate: AuthenticationDelegate,
) : EvidencesDelegate, AuthenticationDelegate by authenticationDelegate {

    override suspend fun createEvidence(
        subNetworkId: String,
        id: String,
        productId: String,
        data: String,
        filename: String
    ): Result<Unit> {
        // The user id comes from the authentication context, so callers never pass it themselves.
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

            // The remote result is returned unchanged; the evidences cache is not cleared, so a
            // later get may still serve the old list for up to a day.
            remote.createEvidence(subNetworkId, evidenceRequest, userId)
        }
    }

    // Evidences, cached in memory for one day; a failed fetch yields an empty list
    internal val evidences: Store<Pair<String, Long?>, List<Evidence>> = StoreBuilder
        .from(
            fetcher = Fetcher.of { request: Pair<String, Long?> ->
                when (val evidences = remote.getEvidences(request.first, request.second)) {
                    is Result.Error -> emptyList()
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

    /**
     * Drops every cached key, for all subnetworks and users, so the next get goes to the remote.
     */
    override suspend fun clearEvidences() {
        this.evidences.clearAll()
    }

    override suspend fun getEvidences(subNetworkId: String, refresh: Boolean): Result<List<Evidence>> {
        return authenticateRequest { _, userId ->
            Result.success(
                if (refresh) {
                    // Bypasses the cached value and fetches again; since failures map to an empty
                    // list, a refresh during an outage replaces cached evidences with an empty
                    // list.
                    this.evidences.fresh(subNetworkId to userId)
                } else {
                    // Returns the cached list if one exists for this key and has not expired,
                    // otherwise fetches once and caches the result.
                    this.evidences.get(subNetworkId to userId)
                }
            )
        }
    }
}
