package com.`is`.android.data.remote

import com.`is`.android.data.user.model.UnreadNotificationsResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 * The InstantCore v1 web service, reached by the user's remote data source (UserModule).
 */
interface InstantCoreV1Service {

    @GET("users/me/notifications/unread")
    suspend fun getUnreadNotificationsAsync(): Response<UnreadNotificationsResponse>
}
