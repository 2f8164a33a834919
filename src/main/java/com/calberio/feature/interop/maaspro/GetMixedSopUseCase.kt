/*
 * Declares a suspending lookup of SopItem lists wrapped in Result, with all three filters
 * defaulting to null.
 */
package com.calberio.feature.interop.maaspro

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.maaspro.SopItem

interface GetMixedSopUseCase {

    suspend operator fun invoke(mode: Modes? = null, msp: String? = null, engineType: String? = null): Result<List<SopItem>>

}
