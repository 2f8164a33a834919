package com.calberio.feature.interop.maaspro

/**
 * Reports whether the realm settings must be reloaded or can stay as they are.
 */
interface CheckRealmSettingsFreshnessUseCase {

    enum class State {
        NeedsReload,
        Fine
    }

    suspend operator fun invoke(): State
}
