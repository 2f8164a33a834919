/*
 * Accepts a single favorite place resource when it is non-null and not loading, even if its data
 * is null.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace

    internal val FavoritePlaceResourceNotLoadingFilter: (Resource<IFavoritePlace<*>>?) -> Boolean = { resource ->
        resource != null && resource.status != Status.LOADING
    }
