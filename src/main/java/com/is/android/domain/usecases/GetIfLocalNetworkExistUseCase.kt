package com.`is`.android.domain.usecases

import com.calberio.repository.core.data.transport.NetworkRepository

class GetIfLocalNetworkExistUseCase(private val networkRepository: NetworkRepository) {
    /**
     * Whether a network is already stored on the device.
     */
    operator fun invoke(): Boolean = networkRepository.getLocalNetwork() != null
}
