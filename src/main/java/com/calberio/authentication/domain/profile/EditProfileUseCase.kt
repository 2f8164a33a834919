package com.calberio.authentication.domain.profile

import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.map
import com.calberio.sdk.feature.auth.UserRepository

class EditProfileUseCase constructor(private val repo: UserRepository) {

    /**
     * Phone and birthdate may be null and are passed on unchanged, while the other three fields
     * are required. The repository's success value is mapped to Unit.
     */
    suspend operator fun invoke(
        email: String,
        phone: String?,
        firstName: String,
        lastName: String,
        birthdate: String?
    ): Result<Unit> =
        repo.editProfile(email, phone, firstName, lastName, birthdate).map { }
}
