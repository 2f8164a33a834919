/*
 * Exposes a Store keyed by PriceTableQuery whose values are Result-wrapped lists of untyped items.
 */
package com.calberio.feature.interop.maas.pricetable

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result

interface PriceTableRepository {
	val priceTable: Store<PriceTableQuery, Result<List<Any>>>
}
