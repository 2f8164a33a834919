package com.calberio.homearoundme.domain

import com.calberio.repository.core.data.transport.banners.BannersRepository

/**
 * Hides a banner for good: the repository remembers its id.
 */
class DismissBannerUseCase(private val bannersRepository: BannersRepository) {

    suspend fun dismiss(bannerId: String) = bannersRepository.dismiss(bannerId)
}
