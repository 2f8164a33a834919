package com.calberio.android.eticketing.repositories

import com.calberio.android.eticketing.data.Evidence
import com.calberio.core.utilities.result.Result

/**
 * Access to the user's evidences, scoped per subnetwork and per authenticated user.
 */
public interface EvidencesDelegate {
    /**
     * Returns the latest [active evidences][com.calberio.android.eticketing.data.Evidence]
     * for user related to this sdk.
     *
     * The evidences are cached with a TTL of 1 day, you should clear the cache or refresh after notifying the user that the evidence has changed.
     * see also [clearEvidences]
     *
     * @param subNetworkId the id of the subnetwork for which the evidences are requested.
     * @param refresh pass true to perform a remote refresh before reading value from persistence.
     * @see com.calberio.android.eticketing.data.Evidence
     */
    suspend fun getEvidences(subNetworkId: String, refresh: Boolean = false): Result<List<Evidence>>

    /**
     * Clear the cached [evidences][com.calberio.android.eticketing.data.Evidence] for the user related to this sdk.
     */
    suspend fun clearEvidences()

    /**
     * Sends one evidence built from these fields; the cached evidence list is not updated by this
     * call.
     */
    suspend fun createEvidence(
        subNetworkId: String,
        id: String,
        productId: String?,
        data: String,
        filename: String
    ): Result<Unit>
}
