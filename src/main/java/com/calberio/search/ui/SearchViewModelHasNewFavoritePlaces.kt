/*
 * Reports whether the HomeAroundMe.FavoritePlaces feature is enabled for the context, as a
 * no-argument Boolean function.
 */
package com.calberio.search.ui

import android.content.Context
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature

internal class SearchViewModelHasNewFavoritePlaces(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean = hasFeature(context, Feature.HomeAroundMe.FavoritePlaces)
}
