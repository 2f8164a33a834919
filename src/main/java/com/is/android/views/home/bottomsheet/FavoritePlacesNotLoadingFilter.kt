/*
 * Accepts a favorite places list resource once it is non-null and not loading, whatever its data
 * or other status.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace

    internal val FavoritePlacesNotLoadingFilter: (Resource<List<IFavoritePlace<*>>>?) -> Boolean = { resource ->
        resource != null && resource.status != Status.LOADING
    }
