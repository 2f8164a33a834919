/*
 * Zero-argument function whose invocation calls addToFavorites on the given fragment.
 */
package com.`is`.android.views.roadmapv2

internal class AddToFavoritesReference(private val receiver: RoadMapFragment) : () -> Unit by receiver::addToFavorites
