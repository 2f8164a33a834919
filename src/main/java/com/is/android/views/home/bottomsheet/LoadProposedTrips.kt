/*
 * Loads the ridesharing ads proposed to the current user by passing that user's id, read from the
 * user repository, to the ridesharing ads use case.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.utilities.option.requireData
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.user.UserInfo
import com.`is`.android.data.ridesharing.RidesharingAds
import com.`is`.android.sharedextensions.get

internal suspend fun HomeBottomSheetViewModel.loadProposedTrips(): Result<RidesharingAds> {
  // The id is taken from the repository's stored user, which requireData treats as a
  // UserInfo.Default.
  return ridesharingAdsUseCase.invoke("", userRepository.getUser().get().requireData<UserInfo.Default>().id)
}
