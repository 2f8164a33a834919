/*
 * Declares the Retrofit suspend call that fetches trip preferences from core/v3; a non-2xx reply
 * comes back in the Response instead of throwing.
 */
package com.calberio.repository.core.api

import com.calberio.webservice.core.data.route.TripPreferencesResponse

import retrofit2.Response
import retrofit2.http.GET

public interface CoreApiService {
    @GET("core/v3/trip-preferences")
    public suspend fun getTripPreferences(): Response<TripPreferencesResponse>
}
