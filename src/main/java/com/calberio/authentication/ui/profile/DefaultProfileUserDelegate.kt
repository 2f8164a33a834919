/*
 * Loads the current user's contact details and shows them as a profile card. getAdapterItems takes
 * the first user from GetUserUseCase and wraps phone, email and address in a DefaultProfile, or
 * returns an error. getCustomDelegates supplies the delegate that draws that item. A Keycloak
 * feature flag picks the edit screen and hides the edit icon, and a string-array resource limits
 * which fields appear.
 */
package com.calberio.authentication.ui.profile

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.authentication.R.array
import com.calberio.authentication.databinding.DefaultProfileCardBinding
import com.calberio.authentication.ui.keycloak.KeycloakUserProfileFragment
import com.calberio.authentication.ui.profile.edit.EditUserProfileFragment
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.model.authentication.data.profile.DefaultProfile
import com.calberio.model.authentication.data.profile.ProfileCard
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.repository.core.R
import com.calberio.sdk.data.commons.NoDataException
import com.`is`.android.sharedextensions.hasFeatureFlag
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.firstOrNull

internal class DefaultProfileUserDelegate(
  private val user: GetUserUseCase
) : ProfileCardDelegate {

  override suspend fun getAdapterItems(): Result<DefaultProfile> {
    // Only the first emission is used; an empty flow gives null, which becomes
    // Result.Error(NoDataException).
    return user().firstOrNull()?.let {
      // Any other UserInfo variant throws here instead of reaching the error branch.
      it as UserInfo.Default
      DefaultProfile(
        phone = it.phone,
        email = it.email,
        address = it.address
      )
    }?.let { Result.Success(it) } ?: Result.Error(NoDataException())
  }

  override fun getCustomDelegates(fragment: NavigationFragment): List<AdapterDelegate<List<ProfileCard>>> {
    return listOf(
      defaultProfileCardDelegate {
        // A detached fragment has a null context, so the check is false and the in-app edit screen
        // opens.
        if ((fragment.context)?.hasFeatureFlag(R.bool.has_keycloak_authent) == true) {
          fragment.findNavController().navigate(KeycloakUserProfileFragment())
        } else {
          fragment.findNavController().navigate(EditUserProfileFragment())
        }
      }
    )
  }

}

fun defaultProfileCardDelegate(onClickListener: (DefaultProfile) -> Unit): AdapterDelegate<List<ProfileCard>> =
  adapterDelegateViewBinding<DefaultProfile, ProfileCard, DefaultProfileCardBinding>(
    { inflater, root -> DefaultProfileCardBinding.inflate(inflater, root, false) }
  ) {
    // Both resources are read once per view holder, not on every bind.
    val authProfileEditableFields = context.resources.getStringArray(array.auth_profile_editable_fields)
    val hasKeycloakAuthent = context.hasFeatureFlag(R.bool.has_keycloak_authent)
    bind {
      with(binding) {
        txtItemEmail.setText(item.email)
        email.visibility = if (item.email?.isNotEmpty() == true && "EMAIL" in authProfileEditableFields) View.VISIBLE else View.GONE

        txtItemPhone.setText(item.phone)
        phone.visibility = if (item.phone?.isNotEmpty() == true && "PHONE" in authProfileEditableFields) View.VISIBLE else View.GONE

        txtItemAddress.setText(item.address?.getFormatted())
        address.visibility = if (item.address?.getFormatted()?.isNotEmpty() == true && "ADDRESS" in authProfileEditableFields) View.VISIBLE else View.GONE

        // The icon is hidden under Keycloak.
        ivProfileEdit.visibility = if (hasKeycloakAuthent) View.GONE else View.VISIBLE
        ivProfileEdit.setOnClickListener { onClickListener(item) }
      }
    }
  }
