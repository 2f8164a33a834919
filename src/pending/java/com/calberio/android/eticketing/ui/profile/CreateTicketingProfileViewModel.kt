package com.calberio.android.eticketing.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.TicketingProfileParameters
import com.calberio.android.eticketing.data.profile.TicketingProfileChooseItem
import com.calberio.android.eticketing.domain.profile.CreateTicketingProfileUseCase
import com.calberio.android.eticketing.domain.profile.UpdateTicketingProfileUseCase
import com.calberio.android.eticketing.ui.common.EticketMessage
import com.calberio.authentication.common.isValidPhone
import com.calberio.core.utilities.result.Result
import com.`is`.android.sharedextensions.isAValidEmail
import com.`is`.android.sharedextensions.toString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.Date

class CreateTicketingProfileViewModel(
    private val createTicketingProfile: CreateTicketingProfileUseCase,
    private val updateTicketingProfile: UpdateTicketingProfileUseCase,
) : ViewModel() {
    /**
     * Holds FormFields names. An empty array means no field is required, though email and phone
     * formats are still checked.
     */
    private var requiredFields = MutableStateFlow<Array<String>>(arrayOf())
    val state = MutableStateFlow(CreateTicketingProfileState())
    val createState = MutableStateFlow(CreateState())

    // Required fields must not be blank; email and phone are format-checked whenever they are set.
    val enableValidation =
        state.combine(requiredFields) { state, fields ->
            (!fields.contains(FormFields.FIRSTNAME.toString()) || !state.firstName.isNullOrBlank()) &&
                (!fields.contains(FormFields.LASTNAME.toString()) || !state.lastName.isNullOrBlank()) &&
                (!fields.contains(FormFields.EMAIL.toString()) || !state.email.isNullOrBlank()) &&
                (state.email?.isAValidEmail() ?: true) &&
                (!fields.contains(FormFields.PHONE.toString()) || !state.phone.isNullOrBlank()) &&
                (state.phone?.isValidPhone() ?: true) &&
                (!fields.contains(FormFields.BIRTHDATE.toString()) || state.birthdate != null)
        }

    /**
     * A null birthdate stays null. Otherwise it is sent as text using the pattern yyyy-MM-dd, e.g.
     * 5 March 1990 becomes "1990-03-05".
     */
    private fun toTicketingProfileCreate(state: CreateTicketingProfileState): TicketingProfileParameters {
        return TicketingProfileParameters(
            firstName = state.firstName,
            lastName = state.lastName,
            email = state.email,
            phone = state.phone,
            birthdate = state.birthdate?.toString("yyyy-MM-dd")
        )
    }

    /**
     * A null id creates a new profile; any other id updates the profile with that id.
     */
    fun createOrUpdateProfile(profileId: Long?) {
        // The form is read once before launching, so edits made while the request runs are not
        // sent.
        val profile = state.value
        viewModelScope.launch {
            // Clears any earlier success or error before the request starts.
            createState.value = CreateState(loading = true)

            // Each outcome replaces the whole state, which also clears the loading flag.
            createState.value = when (
                val profileResult = if (profileId == null) {
                    createTicketingProfile(toTicketingProfileCreate(profile))
                } else {
                    updateTicketingProfile(profileId, toTicketingProfileCreate(profile))
                }
            ) {
                is Result.Success -> {
                    CreateState(success = true)
                }

                is Result.Error -> {
                    // Error details are dropped, so every failure shows the same generic message.
                    CreateState(error = EticketMessage(message = R.string.mTicket_generic_error))
                }
            }
        }
    }

    /**
     * Replaces the whole form, discarding fields entered before this call.
     */
    fun initFromProfile(profile: TicketingProfileChooseItem) {
        state.value = CreateTicketingProfileState(
            firstName = profile.firstName,
            lastName = profile.lastName,
            email = profile.email,
            phone = profile.phone,
            birthdate = profile.birthdate
        )
    }

    fun setRequiredFields(fields: Array<String>) {
        this.requiredFields.value = fields
    }

    fun updateBirthdate(date: Date?) {
        this.state.value = this.state.value.copy(birthdate = date)
    }

    fun updateEmail(email: String?) {
        this.state.value = this.state.value.copy(email = email)
    }

    fun updateFirstName(firstName: String?) {
        this.state.value = this.state.value.copy(firstName = firstName)
    }

    fun updateLastname(lastName: String?) {
        this.state.value = this.state.value.copy(lastName = lastName)
    }

    fun updatePhone(phone: String?) {
        this.state.value = this.state.value.copy(phone = phone)
    }
    data class CreateTicketingProfileState(
        val firstName: String? = null,
        val lastName: String? = null,
        val email: String? = null,
        val phone: String? = null,
        val birthdate: Date? = null,
    )

    data class CreateState(
        val loading: Boolean = false,
        val success: Boolean = false,
        val error: EticketMessage? = null,
    )

    /**
     * Entries are matched against requiredFields by name, so renaming one changes which incoming
     * strings it matches.
     */
    enum class FormFields {
        FIRSTNAME,
        LASTNAME,
        BIRTHDATE,
        PHONE,
        EMAIL
    }
}
