package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.Product
import com.calberio.android.eticketing.data.ProductType
import com.calberio.android.eticketing.data.evidences.toMissingEvidenceItem
import com.calberio.android.eticketing.ui.buys.BuyItem

/**
 * RELOAD_OD products get an OD item with no price, only the currency. Every other type gets a
 * priced product item with the full priceIncludingTaxes.
 */
fun Product.toBuyItem(): BuyItem = when (productType) {
  ProductType.RELOAD_OD -> BuyItem.BuyItemOD(
    providerId = providerId,
    id = id.toString(),
    type = productType,
    description = description,
    name = label,
    currency = priceIncludingTaxes.currency,
    max = maxNumberOfProduct,
    requiredEvidences = evidences.map { it.toMissingEvidenceItem() },
    additionalData = additionalData
  )
  else -> BuyItem.BuyItemWithPrice.BuyItemProduct(
    providerId,
    id.toString(),
    productType,
    label,
    description,
    0,
    priceIncludingTaxes,
    maxNumberOfProduct,
    evidences.map { it.toMissingEvidenceItem() },
    additionalData
  )
}
