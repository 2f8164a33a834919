/*
 * Returns an error Result for any contract id by default; both the class and invoke are open to
 * override.
 */
package com.calberio.android.eticketing.domain

import com.calberio.core.utilities.result.Result

open class GetOngoingContractProofViewUseCase {
  open suspend operator fun invoke(contractId: Int): Result<OngoingView> =
    Result.Error(Exception("Not implemented"))
}
