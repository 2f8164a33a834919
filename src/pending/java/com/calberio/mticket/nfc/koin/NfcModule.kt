package com.calberio.mticket.nfc.koin

import com.calberio.android.eticketing.domain.GetDeviceEligibilityStatusUseCase
import com.calberio.android.eticketing.nfc.NfcSDK
import com.calberio.feature.interop.nfc.NfcFeature
import com.calberio.mticket.nfc.domain.GetNfcDeviceEligibilityStatusUseCase
import com.calberio.mticket.nfc.sdk.NfcSdkDefault
import com.calberio.mticket.nfc.ui.ScanNfcTicketingViewModel
import org.koin.dsl.binds
import org.koin.dsl.module

val nfcModule = listOf(module {
    // A new use case per lookup; it holds no state, so sharing one would not change behaviour.
    factory<GetDeviceEligibilityStatusUseCase> {
        GetNfcDeviceEligibilityStatusUseCase()
    }

    factory {
        ScanNfcTicketingViewModel(get())
    }
    // One shared instance behind both interfaces, so the adapter stored by initAdapter is seen by
    // every caller.
    single {
        NfcSdkDefault()
    }.binds(arrayOf(NfcFeature::class, NfcSDK::class))
})
