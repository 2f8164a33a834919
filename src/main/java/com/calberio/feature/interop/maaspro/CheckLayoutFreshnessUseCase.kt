/*
 * Declares a suspending check reporting whether something needs reloading.
 */
package com.calberio.feature.interop.maaspro

interface CheckLayoutFreshnessUseCase {

    enum class State {
        NeedsReload,
        Fine
    }

    suspend operator fun invoke(): State

}
