package com.calberio.android.eticketing.data

import com.calberio.log.Timber

/**
 * Map a [ProductResponse], possibly without an id, to a [Product]
 * @throws NullPointerException if no value is found for [ProductResponse.priceIncludingTaxes]
 * @throws NullPointerException if no value is found for [ProductResponse.id]
 */
fun ProductResponse.toProduct() = Product(
    maxNumberOfProduct = maxNumberOfProduct,
    minNumberOfProduct = minNumberOfProduct,
    orderForDisplay = orderForDisplay,
    description = description.orEmpty(),
    id = id!!.toInt(),
    imgUrl = imgUrl.orEmpty(),
    label = label.orEmpty(),
    multiValidationEnabled = multiValidationEnabled,
    numberOfTickets = numberOfTickets,
    offlineValidationEnabled = offlineValidationEnabled,
    priceIncludingTaxes = priceIncludingTaxes!!.toPriceIncludingTaxes(),
    productType = productType,
    validationEnabled = validationEnabled,
    providerId = providerId.orEmpty(),
    additionalData = additionalData.toMutableMap(),
    evidences = this.rightEvidences.mapNotNull { rightEvidence ->
        try {
            // An evidence with no id or label throws, is logged, and is dropped. The rest of the
            // product still maps.
            rightEvidence.toProductEvidence()
        } catch (error: Exception) {
            // Uses the class name as the log tag, with "Unknown" if it has no simple name.
            Timber.logFailure(error, ProductEvidenceResponse::class.simpleName ?: "Unknown", rightEvidence)
            null
        }
    }
)

/**
 * Map a [ProductEvidenceResponse], possibly without an id, to a [ProductEvidence]
 * @throws NullPointerException if no value is found for [ProductEvidenceResponse.id]
 * @throws NullPointerException if no value is found for [ProductEvidenceResponse.label]
 */
private fun ProductEvidenceResponse.toProductEvidence() =
    ProductEvidence(id = id!!, name = label!!, comment = comment)

/**
 * Map a [ProductsResponse], possibly with products without an id,
 * to a List<[Product]>
 */
fun ProductsResponse.toProducts(): List<Product> =
    products?.mapNotNull { product ->
        try {
            product.toProduct()
        } catch (error: Exception) {
            Timber.logFailure(error, ProductResponse::class.simpleName ?: "Unknown", product)
            null
        }
    }.orEmpty()
