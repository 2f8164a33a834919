package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.DeleteCreditCardUseCase
import com.calberio.android.eticketing.domain.DownloadInvoiceUseCase
import com.calberio.android.eticketing.domain.FetchInvoiceUseCase
import com.calberio.android.eticketing.domain.GetActiveContractsUseCase
import com.calberio.android.eticketing.domain.GetAuthenticationUseCase
import com.calberio.android.eticketing.domain.GetBillingAddressUseCase
import com.calberio.android.eticketing.domain.GetContractValidationsHistoryUseCase
import com.calberio.android.eticketing.domain.GetDeviceEligibilityStatusUseCase
import com.calberio.android.eticketing.domain.GetEnrolledUserIdUseCase
import com.calberio.android.eticketing.domain.GetHomeTicketsUseCase
import com.calberio.android.eticketing.domain.GetLatestContractValidationUseCase
import com.calberio.android.eticketing.domain.GetOngoingContractProofViewUseCase
import com.calberio.android.eticketing.domain.GetOngoingTicketsViewUseCase
import com.calberio.android.eticketing.domain.GetOrEnrollEticketUserUseCase
import com.calberio.android.eticketing.domain.GetProductsFiltersUseCase
import com.calberio.android.eticketing.domain.GetProductsUseCase
import com.calberio.android.eticketing.domain.GetPurchaseHistoryUseCase
import com.calberio.android.eticketing.domain.GetSavedCardUseCase
import com.calberio.android.eticketing.domain.GetServiceStatusUseCase
import com.calberio.android.eticketing.domain.GetSubNetworksUseCase
import com.calberio.android.eticketing.domain.GetUserCurrentLocation
import com.calberio.android.eticketing.domain.GetUserStatusFlowUseCase
import com.calberio.android.eticketing.domain.GetValidationProofViewUseCase
import com.calberio.android.eticketing.domain.GetValidationsHistoryUseCase
import com.calberio.android.eticketing.domain.HasOfflineValidationsUseCase
import com.calberio.android.eticketing.domain.InitEticketingUseCase
import com.calberio.android.eticketing.domain.IsUserConnectedUseCase
import com.calberio.android.eticketing.domain.MakeTransferUseCase
import com.calberio.android.eticketing.domain.RequestBasketPriceUseCase
import com.calberio.android.eticketing.domain.RequestPaymentUseCase
import com.calberio.android.eticketing.domain.SetProductsFiltersUseCase
import com.calberio.android.eticketing.domain.UnRegisterTicketingUserUseCase
import com.calberio.android.eticketing.domain.ValidateContractUseCase
import com.calberio.android.eticketing.domain.contracts.GetContractRemainingTimeUseCase
import com.calberio.android.eticketing.domain.contracts.GetContractsHistoryUseCase
import com.calberio.android.eticketing.domain.contracts.GetContractsUseCase
import com.calberio.android.eticketing.domain.contracts.GetWalletContractsUseCase
import com.calberio.android.eticketing.domain.evidences.GetEvidencesUseCase
import com.calberio.android.eticketing.domain.evidences.UploadEvidenceUseCase
import com.calberio.android.eticketing.domain.home.GetCurrentTicketsUseCase
import com.calberio.android.eticketing.domain.validations.ProvideValidationDataUseCase
import com.calberio.android.eticketing.domain.validations.ValidationDelegate
import com.calberio.android.eticketing.ui.buys.BuyTicketsDeeplinkInterceptor
import com.calberio.android.eticketing.ui.buys.BuyTicketsViewModel
import com.calberio.android.eticketing.ui.buys.ProductDetailViewModel
import com.calberio.android.eticketing.ui.cards.UserCreditCardViewModel
import com.calberio.android.eticketing.ui.common.BottomSheetOptionsProvider
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.ui.common.contracts.ContractDelegate
import com.calberio.android.eticketing.ui.evidences.AddEvidenceViewModel
import com.calberio.android.eticketing.ui.evidences.EvidencesListViewModel
import com.calberio.android.eticketing.ui.filters.FiltersViewModel
import com.calberio.android.eticketing.ui.histories.purchase.PurchaseHistoryViewModel
import com.calberio.android.eticketing.ui.histories.validations.ValidationHistoryViewModel
import com.calberio.android.eticketing.ui.home.ContractDetailsViewModel
import com.calberio.android.eticketing.ui.home.EticketingHomeViewModel
import com.calberio.android.eticketing.ui.home.HomeItemTicketingDelegate
import com.calberio.android.eticketing.ui.ongoing.OngoingTicketsViewModel
import com.calberio.android.eticketing.ui.payments.PaymentConfirmationViewModel
import com.calberio.android.eticketing.ui.portfolio.PortfolioViewModel
import com.calberio.android.eticketing.ui.portfolio.RocketHubActionsTicketingDelegate
import com.calberio.android.eticketing.ui.resumes.ResumePaymentViewModel
import com.calberio.android.eticketing.ui.subnetwork.SubNetworkViewModel
import com.calberio.android.eticketing.ui.validation.ConfirmValidationViewModel
import com.calberio.android.eticketing.ui.viewmodel.ValidationActParser
import com.calberio.authentication.domain.logout.PreLogoutAction
import com.calberio.core.domain.GetTicketsUseCase
import com.calberio.core.feature.deeplink.DeepLinkInterceptorInterface
import com.calberio.core.feature.home.HomeItemDelegate
import com.calberio.core.feature.rocket.RocketHubActionsDelegate
import com.calberio.feature.interop.bilettique.IPaymentCompleted
import com.calberio.feature.interop.bilettique.repository.DeleteAllProfiles
import com.calberio.model.feature.homearoundme.WidgetDataProvider

import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin module for e-ticketing. It is internal, so it must be loaded from inside this Gradle
 * module. Each get() resolves one constructor argument from the Koin graph when the definition is
 * first created. A missing binding only fails at that point, not when the module loads.
 */
internal val eTicketingModule = module {

    // A new parser is made per injection. It takes no constructor arguments.
    factory<ValidationActParser> { ValidationActParser() }

    // This is a single, so every consumer shares one instance. The IPaymentCompleted binding below
    // reuses it, so payment completion reaches the same state that the screens observe. With
    // createdAtStart = false it is built on first request, not when Koin starts.
    single<TicketingStateDelegate>(createdAtStart = false) { TicketingStateDelegate(get()) }

    // Kept as a single so that all users share one ValidationDelegate instance. A factory here
    // would give each caller separate state.
    single<ValidationDelegate>(createdAtStart = false) { ValidationDelegate(get()) }

    // Kept as a single so that one ContractDelegate instance is shared across the screens that
    // resolve it.
    single<ContractDelegate>(createdAtStart = false) { ContractDelegate(get()) }

    // Payment completion is handled by the shared ticketing state
    single<IPaymentCompleted>(createdAtStart = false) { get<TicketingStateDelegate>() }

    // Ticketing user is unregistered before logging out
    factory<PreLogoutAction> { get<UnRegisterTicketingUserUseCase>() }

    // Use cases are factories, so each injection gets a fresh instance and nothing is cached
    // between screens. Turning one into a single would make all callers share its state.
    factory<DeleteCreditCardUseCase> { DeleteCreditCardUseCase(get()) }

    factory<DownloadInvoiceUseCase> { DownloadInvoiceUseCase(get()) }

    factory<FetchInvoiceUseCase> { FetchInvoiceUseCase(get()) }

    factory<GetActiveContractsUseCase> { GetActiveContractsUseCase(get()) }

    // This takes no arguments, so resolving it never depends on other definitions.
    factory<GetContractRemainingTimeUseCase> { GetContractRemainingTimeUseCase() }

    factory<GetContractsHistoryUseCase> { GetContractsHistoryUseCase(get()) }

    factory<GetContractsUseCase> { GetContractsUseCase(get()) }

    factory<GetWalletContractsUseCase> { GetWalletContractsUseCase(get()) }

    factory<GetContractValidationsHistoryUseCase> { GetContractValidationsHistoryUseCase(get()) }

    factory<GetLatestContractValidationUseCase> { GetLatestContractValidationUseCase(get()) }

    factory<GetUserStatusFlowUseCase> { GetUserStatusFlowUseCase(get()) }

    factory<GetDeviceEligibilityStatusUseCase> { GetDeviceEligibilityStatusUseCase(get()) }

    factory<GetOngoingTicketsViewUseCase> { GetOngoingTicketsViewUseCase(get()) }

    factory<GetProductsUseCase> { GetProductsUseCase(get()) }

    factory<GetProductsFiltersUseCase> { GetProductsFiltersUseCase(get()) }

    factory<SetProductsFiltersUseCase> { SetProductsFiltersUseCase(get()) }

    factory<GetEvidencesUseCase> { GetEvidencesUseCase(get()) }

    factory<UploadEvidenceUseCase> { UploadEvidenceUseCase(get()) }

    factory<GetPurchaseHistoryUseCase> { GetPurchaseHistoryUseCase(get()) }

    factory<GetSavedCardUseCase> { GetSavedCardUseCase(get()) }

    factory<GetSubNetworksUseCase> { GetSubNetworksUseCase(get()) }

    factory<GetServiceStatusUseCase> { GetServiceStatusUseCase(get()) }

    factory<GetValidationsHistoryUseCase> { GetValidationsHistoryUseCase(get()) }

    factory<GetOngoingContractProofViewUseCase> { GetOngoingContractProofViewUseCase(get()) }

    factory<GetValidationProofViewUseCase> { GetValidationProofViewUseCase(get()) }

    factory<InitEticketingUseCase> { InitEticketingUseCase(get()) }

    factory<GetOrEnrollEticketUserUseCase> { GetOrEnrollEticketUserUseCase(get()) }

    factory<ProvideValidationDataUseCase> { ProvideValidationDataUseCase(get()) }

    factory<RequestBasketPriceUseCase> { RequestBasketPriceUseCase(get()) }

    factory<RequestPaymentUseCase> { RequestPaymentUseCase(get()) }

    factory<HasOfflineValidationsUseCase> { HasOfflineValidationsUseCase(get()) }

    // The PreLogoutAction binding above resolves through this factory. Removing it would break
    // logout resolution at runtime.
    factory<UnRegisterTicketingUserUseCase> { UnRegisterTicketingUserUseCase(get()) }

    factory<ValidateContractUseCase> { ValidateContractUseCase(get()) }

    factory<MakeTransferUseCase> { MakeTransferUseCase(get()) }

    factory<GetEnrolledUserIdUseCase> { GetEnrolledUserIdUseCase(get()) }

    factory<IsUserConnectedUseCase> { IsUserConnectedUseCase(get()) }

    factory<GetUserCurrentLocation> { GetUserCurrentLocation(get()) }

    factory<GetBillingAddressUseCase> { GetBillingAddressUseCase(get()) }

    // GetTicketsUseCase is a core type, so it is provided here from the e-ticketing module.
    factory<GetTicketsUseCase> { GetTicketsUseCase(get()) }

    factory<GetHomeTicketsUseCase> { GetHomeTicketsUseCase(get()) }

    factory<GetAuthenticationUseCase> { GetAuthenticationUseCase(get()) }

    // The one instance is registered under two types. Resolving GetCurrentTicketsUseCase or
    // WidgetDataProvider both run this factory, and each lookup yields a new object.
    factory<GetCurrentTicketsUseCase> {
        GetCurrentTicketsUseCase(get())
    } bind WidgetDataProvider::class

    // View models are plain factories here, so each get() yields a new one. Any lifecycle scoping
    // must come from the caller that resolves them.
    factory<ContractDetailsViewModel> { ContractDetailsViewModel(get()) }

    factory<EticketingHomeViewModel> { EticketingHomeViewModel(get()) }

    factory<PortfolioViewModel> { PortfolioViewModel(get()) }

    factory<OngoingTicketsViewModel> { OngoingTicketsViewModel(get()) }

    factory<ResumePaymentViewModel> { ResumePaymentViewModel(get()) }

    factory<BuyTicketsViewModel> { BuyTicketsViewModel(get()) }

    factory<ProductDetailViewModel> { ProductDetailViewModel(get()) }

    factory<FiltersViewModel> { FiltersViewModel(get()) }

    factory<EvidencesListViewModel> { EvidencesListViewModel(get()) }

    factory<AddEvidenceViewModel> { AddEvidenceViewModel(get()) }

    factory<PaymentConfirmationViewModel> { PaymentConfirmationViewModel(get()) }

    factory<ConfirmValidationViewModel> { ConfirmValidationViewModel(get()) }

    factory<SubNetworkViewModel> { SubNetworkViewModel(get()) }

    factory<PurchaseHistoryViewModel> { PurchaseHistoryViewModel(get()) }

    factory<ValidationHistoryViewModel> { ValidationHistoryViewModel(get()) }

    factory<UserCreditCardViewModel> { UserCreditCardViewModel(get()) }

    // A single, so its option lists are shared across every bottom sheet that resolves it.
    single<BottomSheetOptionsProvider>(createdAtStart = false) { BottomSheetOptionsProvider(get()) }

    // Also bound to HomeItemDelegate, so a lookup of the core HomeItemDelegate type finds this
    // object. Both type keys return the same singleton.
    single<HomeItemTicketingDelegate>(
        createdAtStart = false,
    ) {
        HomeItemTicketingDelegate(get())
    } bind HomeItemDelegate::class

    // Also bound to RocketHubActionsDelegate, so a lookup of the core RocketHubActionsDelegate
    // type finds this object. Both type keys share one instance.
    single<RocketHubActionsTicketingDelegate>(
        createdAtStart = false,
    ) {
        RocketHubActionsTicketingDelegate(get())
    } bind RocketHubActionsDelegate::class

    // Also bound to DeepLinkInterceptorInterface, so a lookup of the core interceptor type finds
    // this object. It takes no dependencies, so creating it never pulls other definitions.
    single<BuyTicketsDeeplinkInterceptor>(
        createdAtStart = false,
    ) {
        BuyTicketsDeeplinkInterceptor()
    } bind DeepLinkInterceptorInterface::class

    // DeleteAllProfiles is a bilettique interop type, provided here as a lazily built singleton.
    single<DeleteAllProfiles>(createdAtStart = false) { DeleteAllProfiles(get()) }
}
