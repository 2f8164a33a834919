package com.calberio.feature.interop.homearoundme

import kotlinx.coroutines.flow.Flow

/**
 * An extra button of the home screen, shown while the flow says so.
 */
interface HomeButton {
    fun shouldBeShown(): Flow<Boolean>
}
