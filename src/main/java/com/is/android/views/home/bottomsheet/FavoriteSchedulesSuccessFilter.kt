/*
 * Accepts a favorite schedules resource only when it is non-null, holds data and has SUCCESS
 * status; null or loading resources are rejected.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule

    internal val FavoriteSchedulesSuccessFilter: (Resource<List<IFavoriteSchedule<*>>>?) -> Boolean = { resource ->
        resource != null && resource.data != null && resource.status == Status.SUCCESS
    }
