package com.`is`.android.views.favorites.favoritedestinations

import android.content.Context
import android.content.Intent

import com.calberio.feature.interop.favorites.EditFavoritesDestinationContract

/**
 * Implementation of the [EditFavoritesDestinationContract] defining the default behaviour of the starter [FavoriteDestinationCreateActivity]
 */
class DefaultEditFavoriteDestinationContract : EditFavoritesDestinationContract() {

    /**
     * The input string is passed unchanged into the activity intent, which is the only data sent
     * to the screen.
     */
    override fun createIntent(context: Context, input: String): Intent {
        return FavoriteDestinationCreateActivity.getIntent(context, input)
    }

    /**
     * Returns Unit for every result code, so callers learn only that the screen closed.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) {
        // The result carries nothing to read
    }
}
