package com.`is`.android.views.user.profile

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.user.model.UserDocumentStatus
import okhttp3.MultipartBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The user's profile documents; its remote data source comes from Koin (userModule's factory).
 */
class UserProfileRepository : KoinComponent {

    private val remoteDataSource: UserProfileRemoteDataSource by inject()

    suspend fun requestDocumentStatus(): Result<UserDocumentStatus> = remoteDataSource.getDocumentStatus()

    suspend fun uploadDocument(document: MultipartBody.Part): Result<Unit> = remoteDataSource.uploadDocument(document)
}
