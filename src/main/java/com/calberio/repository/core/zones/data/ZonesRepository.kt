package com.calberio.repository.core.zones.data

import com.dropbox.android.external.store4.Store
import com.calberio.model.core.data.zone.BrandServiceZones

/**
 * Service zones of the mobility brands, by brand id.
 */
interface ZonesRepository {
    fun getZones(): Store<String, BrandServiceZones>
}
