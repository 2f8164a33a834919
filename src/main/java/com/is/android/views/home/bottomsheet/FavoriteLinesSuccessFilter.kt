/*
 * Accepts a favorite lines resource only if it is non-null, carries data and has SUCCESS status;
 * anything else, null included, fails.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine

    internal val FavoriteLinesSuccessFilter: (Resource<List<IFavoriteLine<*>>>?) -> Boolean = { resource ->
        resource != null && resource.data != null && resource.status == Status.SUCCESS
    }
