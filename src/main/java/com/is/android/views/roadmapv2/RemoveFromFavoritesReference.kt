/*
 * Zero-argument function whose invocation calls removeFromFavorites on the given fragment.
 */
package com.`is`.android.views.roadmapv2

internal class RemoveFromFavoritesReference(private val receiver: RoadMapFragment) : () -> Unit by receiver::removeFromFavorites
