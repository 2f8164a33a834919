package com.calberio.repository.core.data.transport.banners

import com.dropbox.android.external.store4.Store
import com.calberio.model.core.data.transport.Banner

/**
 * Information banners of the network, without those the user dismissed.
 */
interface BannersRepository {
    val banners: Store<Int, List<Banner>>

    suspend fun dismiss(bannerId: String)
}
