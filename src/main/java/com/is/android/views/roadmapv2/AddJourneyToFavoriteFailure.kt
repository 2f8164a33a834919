/*
 * Maps a failed add-to-favorites result to a one-shot event posted on the view model's
 * _addFavoriteError.
 */
package com.`is`.android.views.roadmapv2

import com.calberio.core.R
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.data.commons.TooManyFavorites
import com.calberio.sdk.result.Event

private class AddJourneyToFavoriteFailure(private val viewModel: RoadMapViewModel): Function1<Result.Error,Unit> {
    override fun invoke(err: Result.Error) {
        // A TooManyFavorites failure carries a specific message resource; any other error posts an
        // Event holding null.
        if (err.exception is TooManyFavorites) {
            viewModel._addFavoriteError.postValue(Event(R.string.dialog_favorite_journey_error_message))
        } else {
            viewModel._addFavoriteError.postValue(Event(null))
        }
    }
}
