package com.calberio.feature.interop.instantbase

import com.ncapdevi.fragnav.NavigationFragment

/**
 * Opens the search screen from the given fragment.
 */
interface LaunchSearchUseCase {
    suspend operator fun invoke(fragment: NavigationFragment)
}
