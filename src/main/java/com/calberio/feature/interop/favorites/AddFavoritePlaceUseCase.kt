/*
 * A function-style suspending call taking an Address, an optional default name and a name,
 * returning Result<Any>.
 */
package com.calberio.feature.interop.favorites

import android.location.Address
import com.calberio.core.utilities.result.Result

interface AddFavoritePlaceUseCase {
    suspend operator fun invoke(address: Address, defaultName: String?, name: String): Result<Any>
}
