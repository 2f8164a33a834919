package com.`is`.android.favorites.repository

import android.location.Address
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.favorites.AddFavoritePlaceUseCase
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest

/**
 * Saves a geocoded address as a starred favourite place, labelled with [name], or with
 * defaultName when the name is blank.
 */
class AddFavoritePlaceDefaultUseCase(private val repository: FavoriteRepository) : AddFavoritePlaceUseCase {
    override suspend fun invoke(address: Address, defaultName: String?, name: String): Result<Any> {
        val request = FavoritePlaceRequest().apply {
            // Same id as a geocoded address gets on the favourite creation screen.
            id = address.extras?.getString("id") ?: "${ISPlace.Type.ADDRESS.name}|${address.latitude},${address.longitude}"
            type = ISPlace.Type.ADDRESS
            picto = FavoritePlace.Icon.STAR
            label = name.ifBlank { defaultName.orEmpty() }
            this.address = ISAddress().apply {
                city = address.locality ?: ""
                lat = address.latitude
                lon = address.longitude
                this.name = address.getAddressLine(0) ?: name.ifBlank { defaultName.orEmpty() }
                postCode = address.postalCode
            }
        }
        return repository.addFavoritePlaceAsync(request)
    }
}
