package com.calberio.repository.route

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.model.route.transitpass.TransitPasses

/**
 * The transit passes of the current network, fetched from the server and kept locally.
 */
interface TransitPassRepository {
    fun getPasses(): Store<Unit, Result<TransitPasses>>
}
