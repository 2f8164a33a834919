package com.calberio.feature.interop.instantbase.favorites

import com.calberio.model.feature.homearoundme.WidgetDataProvider

/**
 * The home widget of the favourite destinations.
 */
interface GetFavoriteDestinationUseCase : WidgetDataProvider
