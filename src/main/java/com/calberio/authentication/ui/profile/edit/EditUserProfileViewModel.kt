/*
 * Loads the current user's profile into an edit form, sends edited fields back, and uploads a new
 * profile photo. The form is built from extra field names read from a string array resource.
 * fetchProfile fills the form and currentUser. update validates the form before sending anything.
 * Both update and updatePhoto post the same one-shot leave event on success and set an error
 * message on failure.
 */
package com.calberio.authentication.ui.profile.edit

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.authentication.R
import com.calberio.authentication.data.register.profile.AdditionalUserFields
import com.calberio.authentication.domain.profile.ChangeImageUseCase
import com.calberio.authentication.domain.profile.EditProfileUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.authentication.ui.common.BaseViewModel
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.log.Timber
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.setNullIfBlank
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class EditUserProfileViewModel(
    private val editProfile: EditProfileUseCase,
    private val changeImage: ChangeImageUseCase,
    private val publicProfile: GetUserUseCase,
    private val context: Context
) : BaseViewModel() {

    /**
     * Written by both update and updatePhoto on success. The property below exposes it read-only.
     */
    private val _leaveEditViewEvent = MutableLiveData<Event<Unit>>()
    val leaveEditViewEvent: LiveData<Event<Unit>>
        get() = _leaveEditViewEvent

    // Field names from resources that are not known enum values are logged and skipped
    private val additionalFields: List<AdditionalUserFields> = context
        .resources
        .getTextArray(R.array.registration_fields)
        .mapNotNull {
            try {
                // valueOf needs an exact, case-sensitive match with a constant name, otherwise it
                // throws.
                AdditionalUserFields.valueOf(it.toString())
            } catch (e: Exception) {
                Timber.parser(CharSequence::class.simpleName ?: "Unknown", it, Exception(e))
                null
            }
        }

    /**
     * Set only when fetchProfile succeeds, so it stays null until then and is left unchanged when
     * a fetch fails.
     */
    var currentUser: UserInfo.Default? = null
        private set

    /**
     * Property initializers run in declaration order, so additionalFields must stay declared above
     * this line or the form would receive null.
     */
    val form = EditProfileForm(additionalFields, context)

    fun fetchProfile() {
        viewModelScope.task<UserInfo.Default> {
            request { publicProfile() }
            success { userResponse ->
                form.setProfile(userResponse)
                currentUser = userResponse
            }
            error { setError(R.string.authentication_generic_error) }
        }
    }

    fun update() {
        // When validation fails, no request starts and no loading state is set.
        if (form.validate()) {
            viewModelScope.task<Unit>(loading = _loading) {
                request {
                    editProfile(
                        email = form.email.data,
                        phone = form.phone.data.setNullIfBlank(),
                        firstName = form.firstName.data,
                        lastName = form.lastName.data,
                        birthdate = form.birthdate.date?.let {
                            // The date is written day-month-year. For example, 7 March 1990
                            // becomes 07-03-1990. A null date sends a null birthdate.
                            LocaleHelper.attemptFormat(
                                it,
                                SimpleDateFormat("dd-MM-yyyy", LocaleHelper.getCurrentLocale(context)),
                                Locale.FRANCE
                            )
                        }
                    )
                }
                // Posts a new Event instance on each success, so every successful save produces
                // its own leave signal.
                success {
                    _leaveEditViewEvent.value = Event(Unit)
                }
                error {
                    setError(com.calberio.core.R.string.user_profile_update_generic_error)
                }
            }
        }
    }

    /**
     * Only stores the picked date; it is formatted when update runs.
     */
    fun updateBirthdate(time: Date) {
        form.birthdate.date = time
    }

    fun updatePhoto(tempImage: Bitmap) {
        viewModelScope.task<Unit>(loading = _loading) {
            request {
                val stream = ByteArrayOutputStream()
                // Re-encodes the bitmap as JPEG at quality 70 into memory.
                tempImage.compress(Bitmap.CompressFormat.JPEG, 70, stream)
                val byteArray = stream.toByteArray()

                // URL_SAFE uses - and _ instead of + and /. Without NO_WRAP, Android still inserts
                // line breaks every 76 characters and keeps = padding.
                val imageValue = Base64.encodeToString(byteArray, Base64.URL_SAFE)
                val extension = ".jpg"
                // Builds key=value pairs such as image=<encoded>&ext=.jpg.
                val content = String.format("image=%s&ext=%s", imageValue, extension)

                val body: RequestBody = content.toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )

                // Compression and encoding happen inside the request block, so they run as part of
                // the same task as the upload.
                changeImage(body)
            }
            success {
                _leaveEditViewEvent.value = Event(Unit)
            }
            error {
                setError(com.calberio.core.R.string.user_profile_update_generic_error)
            }
        }
    }

    companion object
}
