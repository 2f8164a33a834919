/*
 * Binds the MapFilteringDelegate interface to MapFilteringDefaultDelegate, so requests for the
 * interface receive that implementation built with a container-resolved network manager.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.ui.aroundme.MapFilteringDefaultDelegate
import com.calberio.homearoundme.ui.aroundme.MapFilteringDelegate
import org.koin.core.definition.Definition

val MapFilteringDelegateDefinition: Definition<MapFilteringDelegate> = {
    MapFilteringDefaultDelegate(appNetworkManager = get())
}
