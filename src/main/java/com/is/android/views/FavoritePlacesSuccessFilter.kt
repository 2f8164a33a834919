/*
 * Accepts a resource only when it is non-null, holds non-null data and has SUCCESS status. A null
 * resource or a null list yields false whatever the status.
 */
package com.`is`.android.views

import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace

internal object FavoritePlacesSuccessFilter: (Resource<List<IFavoritePlace<*>>?>?) -> Boolean {
    override fun invoke(resource: Resource<List<IFavoritePlace<*>>?>?): Boolean {
        return resource?.data != null && resource.status == Status.SUCCESS
    }
}
