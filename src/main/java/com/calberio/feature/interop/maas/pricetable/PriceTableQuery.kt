/*
 * Two strings, an operator id and a vehicle id, that together key a price table lookup.
 */
package com.calberio.feature.interop.maas.pricetable

data class PriceTableQuery(
	val operatorId: String,
	val vehicleId: String
)
