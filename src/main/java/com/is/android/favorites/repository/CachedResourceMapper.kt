/*
 * Wraps any value, null included, in a success Resource for cached database LiveData.
 */
package com.`is`.android.favorites.repository

import com.calberio.sdk.data.commons.Resource

internal object CachedResourceMapper : (Any?) -> Resource<Any?> {

    override fun invoke(input: Any?): Resource<Any?> {
        return Resource.success(input)
    }
}
