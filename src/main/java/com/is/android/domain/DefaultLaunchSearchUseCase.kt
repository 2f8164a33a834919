/*
 * Opens search by delegating to the launchSearch extension on the given navigation fragment, doing
 * nothing else.
 */
package com.`is`.android.domain

import com.calberio.core.util.features.launchSearch
import com.calberio.feature.interop.instantbase.LaunchSearchUseCase
import com.ncapdevi.fragnav.NavigationFragment

class DefaultLaunchSearchUseCase : LaunchSearchUseCase {
    override suspend fun invoke(fragment: NavigationFragment) {
        fragment.launchSearch()
    }
}
