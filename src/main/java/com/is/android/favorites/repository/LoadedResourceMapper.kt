/*
 * Wraps any value in a success Resource for database LiveData reloaded after a successful request.
 */
package com.`is`.android.favorites.repository

import com.calberio.sdk.data.commons.Resource

internal object LoadedResourceMapper : (Any?) -> Resource<Any?> {

    override fun invoke(input: Any?): Resource<Any?> {
        return Resource.success(input)
    }
}
