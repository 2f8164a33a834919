package com.calberio.feature.interop.favorites

import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the screen that edits a favourite destination, given the destination's id; the screen
 * returns nothing but its closing.
 */
abstract class EditFavoritesDestinationContract : ActivityResultContract<String, Unit>()
