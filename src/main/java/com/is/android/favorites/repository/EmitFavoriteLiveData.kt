/*
 * Feeds a LiveData scope with favorites: it emits loading, then the remote result, an offline
 * result or the cached database data, in that order of preference. Any exception becomes an error
 * Resource. The database loader runs before the request to keep a fallback and again after a
 * successful response, once responseBlock has handled the body. Any null block skips its step.
 */
package com.`is`.android.favorites.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.map
import com.calberio.repository.core.data.InvalidRefreshTokenException
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.managers.network.ISApiError
import retrofit2.Response

internal suspend fun DefaultFavoriteRepository.emitFavoriteLiveData(
    liveDataScope: LiveDataScope<Resource<Any?>>,
    loadDbBlock: (() -> LiveData<Any?>)?,
    requestBlock: (suspend () -> Any?)?,
    offlineBlock: (suspend () -> Any?)?,
    responseBlock: ((Any?) -> Unit)?
) {
    try {
        // Loaded before the request so that a failed response can still carry the last cached
        // value.
        val oldData = loadDbBlock?.invoke()

        liveDataScope.emit(Resource.loading(null))

        if (canUseRemoteFavorites() && requestBlock != null) {

            // requestBlock must return a Retrofit Response; anything else throws
            // ClassCastException, which the catch below turns into a 500 error.
            val response = requestBlock() as Response<*>

            val success = response.isSuccessful

            if (success) {
                response.body()?.let { body ->
                    responseBlock?.invoke(body)
                }

                // Reloaded after responseBlock so the new source reflects the handled body.
                val newFavoritesEvent = loadDbBlock?.invoke()
                if (newFavoritesEvent == null) {
                    liveDataScope.emit(Resource.success(null))
                } else {
                    liveDataScope.emitSource(
                        newFavoritesEvent.map(LoadedResourceMapper)
                    )
                }

                return
            }

            // A non-successful status becomes an error, e.g. a 404 gives code 404 and the text
            // "404", together with oldData's current value.
            liveDataScope.emit(
                Resource.error(
                    ISApiError(
                        response.code(),
                        response.code().toString(),
                        response.message()
                    ),
                    oldData?.value
                )
            )

            return
        }

        // Reached when remote favorites can't be used or there is no requestBlock; offlineBlock
        // must return a Resource or null.
        val offlineResult = offlineBlock?.invoke() as Resource<Any?>?
        if (offlineResult != null) {
            liveDataScope.emit(offlineResult)
            return
        }

        if (oldData == null) {
            liveDataScope.emit(Resource.success(null))
            return
        }

        liveDataScope.emitSource(
            oldData.map(CachedResourceMapper)
        )
    } catch (e: Exception) {
        // A refresh-token failure emits a 401 error instead of the generic 500 error below.
        if (e is InvalidRefreshTokenException) {
            liveDataScope.emit(
                Resource.error(
                    ISApiError(
                        401,
                        "unauthorized",
                        e.message,
                        null,
                        e
                    ),
                    null
                )
            )
            return
        }
        liveDataScope.emit(
            Resource.error(
                ISApiError(
                    500,
                    "server_error",
                    e.message
                ),
                null
            )
        )
    }
}
