/*
 * Maps Product to ProductEntity and back, copying the fields they share by name. Neither direction
 * is exact, because each side has fields the other lacks.
 */
@file:JvmName("ProductEntityKt")

package com.calberio.android.eticketing.data.entity

import com.calberio.android.eticketing.data.Product

/**
 * dateCreated is not passed, so it takes the current time at each call; the Product's
 * additionalData and evidences have no entity field and are dropped.
 */
public fun Product.toEntity(): ProductEntity =
    ProductEntity(
        id = id,
        description = description,
        imgUrl = imgUrl,
        label = label,
        minNumberOfProduct = minNumberOfProduct,
        maxNumberOfProduct = maxNumberOfProduct,
        multiValidationEnabled = multiValidationEnabled,
        numberOfTickets = numberOfTickets,
        offlineValidationEnabled = offlineValidationEnabled,
        orderForDisplay = orderForDisplay,
        priceIncludingTaxes = priceIncludingTaxes,
        productType = productType,
        validationEnabled = validationEnabled,
        providerId = providerId
    )

/**
 * dateCreated is discarded, and additionalData and evidences start empty, so a Product read back
 * never regains them.
 */
public fun ProductEntity.toProduct(): Product =
    Product(
        maxNumberOfProduct = maxNumberOfProduct,
        minNumberOfProduct = minNumberOfProduct,
        orderForDisplay = orderForDisplay,
        description = description,
        id = id,
        imgUrl = imgUrl,
        label = label,
        multiValidationEnabled = multiValidationEnabled,
        numberOfTickets = numberOfTickets,
        offlineValidationEnabled = offlineValidationEnabled,
        priceIncludingTaxes = priceIncludingTaxes,
        productType = productType,
        validationEnabled = validationEnabled,
        providerId = providerId,
        additionalData = mutableMapOf(),
        evidences = listOf(),
    )
