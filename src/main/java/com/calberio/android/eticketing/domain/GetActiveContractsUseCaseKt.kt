/*
 * Builds an OngoingContractItem from a Contract, copying id, counts, label, image URL, validation
 * and verification methods and free transfers; the ObservableLong field always starts at 0.
 */
@file:JvmName("GetActiveContractsUseCaseKt")

package com.calberio.android.eticketing.domain

import androidx.databinding.ObservableLong
import com.calberio.android.eticketing.data.Contract
import com.calberio.android.eticketing.data.OngoingContractItem

fun Contract.toOngoingItem(): OngoingContractItem =
    OngoingContractItem(
        id,
        activeTickets,
        remainingValidations,
        product.label,
        ObservableLong(0L),
        product.imgUrl,
        validationMethod,
        verificationMethod,
        freeTransferRemaining
    )
