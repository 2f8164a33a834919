/*
 * Builds the e-ticketing dependency graph for Koin and exposes it through ETicketingModule, whose
 * koinModules returns the five modules listed by eTicketingKoinModules. Most definitions point at
 * named definition values of this package. The modules here mainly choose each binding's scope:
 * factory for use cases, parsers and most view models, and single for delegates and providers, so
 * those are shared. Several singles are also bound to core interfaces so that lookups by those
 * types reach them. Two helpers build ValidationGesture values from string resources.
 */
package com.calberio.android.eticketing.koin

import android.content.Context
import androidx.annotation.Keep
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.ValidationGesture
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
import com.calberio.android.eticketing.domain.GetUserStatusFlowUseCase
import com.calberio.android.eticketing.domain.GetValidationProofViewUseCase
import com.calberio.android.eticketing.domain.GetValidationsHistoryUseCase
import com.calberio.android.eticketing.domain.HasOfflineValidationsUseCase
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
import com.calberio.android.eticketing.domain.profile.ChooseNewProfileUseCase
import com.calberio.android.eticketing.domain.profile.CreateTicketingProfileUseCase
import com.calberio.android.eticketing.domain.profile.GetCurrentTicketingProfileNameUseCase
import com.calberio.android.eticketing.domain.profile.GetTicketingProfileListUseCase
import com.calberio.android.eticketing.domain.profile.GetTicketingProfilesFlowUseCase
import com.calberio.android.eticketing.domain.profile.UpdateTicketingProfileUseCase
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
import com.calberio.android.eticketing.ui.profile.ChooseTicketingProfileViewModel
import com.calberio.android.eticketing.ui.profile.CreateTicketingProfileViewModel
import com.calberio.android.eticketing.ui.resumes.ResumePaymentViewModel
import com.calberio.android.eticketing.ui.subnetwork.SubNetworkViewModel
import com.calberio.android.eticketing.ui.validation.ConfirmValidationViewModel
import com.calberio.android.eticketing.ui.viewmodel.ValidationActParser
import com.calberio.authentication.domain.logout.PreLogoutAction
import com.calberio.core.domain.GetTicketsUseCase
import com.calberio.core.feature.deeplink.DeepLinkInterceptorInterface
import com.calberio.core.feature.home.HomeItemDelegate
import com.calberio.core.feature.rocket.RocketHubActionsDelegate
import com.calberio.core.koin.KoinModuleInterface
import com.calberio.feature.interop.bilettique.IPaymentCompleted
import com.calberio.feature.interop.bilettique.repository.DeleteAllProfiles
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

@Keep
class ETicketingModule : KoinModuleInterface {

    /**
     * Each call builds a new list through eTicketingKoinModules, but the Module values inside are
     * the same top-level vals every time.
     */
    override fun koinModules(): List<Module> = eTicketingKoinModules()
}

/**
 * Koin module for e-ticketing. It is internal, so it must be loaded from inside this Gradle
 * module. Each definition resolves its constructor arguments from the Koin graph when it is first
 * created. A missing binding only fails at that point, not when the module loads.
 */
internal val eTicketingModule = module {

    // As a factory, every resolution of ValidationActParser runs ValidationActParserFactory again
    // and returns a new parser.
    factory<ValidationActParser>(definition = ValidationActParserFactory)

    // This is a single, so every consumer shares one instance, and the screens observe the same
    // state. With createdAtStart = false it is built on first request, not when Koin starts.
    single<TicketingStateDelegate>(createdAtStart = false, definition = TicketingStateDelegateFactory)

    // Every consumer gets the same ValidationDelegate object and so observes the same
    // validationState. It is built on first request, not when Koin starts.
    single<ValidationDelegate>(createdAtStart = false, definition = ValidationDelegateFactory)

    // ContractDelegate is likewise one instance for the whole Koin application, created lazily on
    // first lookup.
    single<ContractDelegate>(createdAtStart = false, definition = DefaultContractDelegateDefinition)

    // One payment completion signal, shared by the payment screen that triggers it and the
    // screens that observe it.
    single<IPaymentCompleted>(createdAtStart = false, definition = PaymentCompletedDefinition)

    // Ticketing user is unregistered before logging out
    factory<PreLogoutAction>(definition = TicketingPreLogoutActionDefinition)

    // Every use case from here down to GetAuthenticationUseCase is a factory. Each get() runs its
    // definition again and returns a new instance, so none of them carries state from one
    // injection to the next.
    factory<DeleteCreditCardUseCase>(definition = DeleteCreditCardUseCaseFactory)

    factory<DownloadInvoiceUseCase>(definition = DownloadInvoiceUseCaseFactory)

    factory<FetchInvoiceUseCase>(definition = FetchInvoiceUseCaseFactory)

    factory<GetActiveContractsUseCase>(definition = GetActiveContractsUseCaseFactory)

    factory<GetContractRemainingTimeUseCase>(definition = GetContractRemainingTimeUseCaseFactory)

    factory<GetContractsHistoryUseCase>(definition = GetContractsHistoryUseCaseFactory)

    factory<GetContractsUseCase>(definition = GetContractsUseCaseFactory)

    factory<GetWalletContractsUseCase>(definition = GetWalletContractsUseCaseFactory)

    factory<GetContractValidationsHistoryUseCase>(definition = GetContractValidationsHistoryUseCaseFactory)

    factory<GetLatestContractValidationUseCase>(definition = GetLatestContractValidationUseCaseFactory)

    factory<GetUserStatusFlowUseCase>(definition = GetUserStatusFlowUseCaseFactory)

    factory<GetDeviceEligibilityStatusUseCase>(definition = GetDeviceEligibilityStatusUseCaseFactory)

    factory<GetOngoingTicketsViewUseCase>(definition = GetOngoingTicketsViewUseCaseFactory)

    factory<GetProductsUseCase>(definition = GetProductsUseCaseFactory)

    factory<GetProductsFiltersUseCase>(definition = GetProductsFiltersUseCaseFactory)

    factory<SetProductsFiltersUseCase>(definition = SetProductsFiltersUseCaseFactory)

    factory<GetEvidencesUseCase>(definition = GetEvidencesUseCaseFactory)

    factory<UploadEvidenceUseCase>(definition = UploadEvidenceUseCaseFactory)

    factory<GetPurchaseHistoryUseCase>(definition = GetPurchaseHistoryUseCaseFactory)

    factory<GetSavedCardUseCase>(definition = GetSavedCardUseCaseFactory)

    factory<GetSubNetworksUseCase>(definition = GetSubNetworksUseCaseFactory)

    factory<GetServiceStatusUseCase>(definition = GetServiceStatusUseCaseFactory)

    factory<GetValidationsHistoryUseCase>(definition = GetValidationsHistoryUseCaseFactory)

    factory<GetOngoingContractProofViewUseCase>(definition = GetOngoingContractProofViewUseCaseFactory)

    factory<GetValidationProofViewUseCase>(definition = GetValidationProofViewUseCaseFactory)

    factory<GetOrEnrollEticketUserUseCase>(definition = GetOrEnrollEticketUserUseCaseFactory)

    // ProvideValidationDataUseCase has no fields, so a new instance per lookup costs only the
    // allocation.
    factory<ProvideValidationDataUseCase>(definition = ProvideValidationDataUseCaseFactory)

    factory<RequestBasketPriceUseCase>(definition = RequestBasketPriceUseCaseFactory)

    // Definitions whose names end in Definition rather than Factory are wired exactly the same
    // way; Koin sees only the function value passed as definition.
    factory<RequestPaymentUseCase>(definition = RequestPaymentUseCaseDefinition)

    factory<HasOfflineValidationsUseCase>(definition = HasOfflineValidationsUseCaseDefinition)

    factory<UnRegisterTicketingUserUseCase>(definition = UnRegisterTicketingUserUseCaseDefinition)

    factory<ValidateContractUseCase>(definition = ValidateContractUseCaseDefinition)

    factory<MakeTransferUseCase>(definition = MakeTransferUseCaseDefinition)

    factory<GetEnrolledUserIdUseCase>(definition = GetEnrolledUserIdUseCaseDefinition)

    factory<IsUserConnectedUseCase>(definition = IsUserConnectedUseCaseDefinition)

    factory<GetBillingAddressUseCase>(definition = GetBillingAddressUseCaseDefinition)

    // This binds the core GetTicketsUseCase type, so code outside e-ticketing that asks Koin for
    // that type gets what CoreGetTicketsUseCaseDefinition builds.
    factory<GetTicketsUseCase>(definition = CoreGetTicketsUseCaseDefinition)

    factory<GetHomeTicketsUseCase>(definition = GetHomeTicketsUseCaseDefinition)

    factory<GetAuthenticationUseCase>(definition = GetAuthenticationUseCaseDefinition)

    // The one definition is registered under two types. Resolving GetCurrentTicketsUseCase or
    // WidgetDataProvider both run this factory, and each lookup yields a new object.
    factory<GetCurrentTicketsUseCase>(definition = GetCurrentTicketsUseCaseDefinition) bind WidgetDataProvider::class

    // These view models are registered with factory rather than the viewModel DSL used in
    // ticketingProfileModule. A direct get() returns a new instance every time.
    factory<ContractDetailsViewModel>(definition = ContractDetailsViewModelDefinition)

    factory<EticketingHomeViewModel>(definition = EticketingHomeViewModelDefinition)

    factory<PortfolioViewModel>(definition = PortfolioViewModelDefinition)

    factory<OngoingTicketsViewModel>(definition = OngoingTicketsViewModelDefinition)

    factory<ResumePaymentViewModel>(definition = ResumePaymentViewModelDefinition)

    factory<BuyTicketsViewModel>(definition = BuyTicketsViewModelDefinition)

    factory<ProductDetailViewModel>(definition = ProductDetailViewModelDefinition)

    factory<FiltersViewModel>(definition = FiltersViewModelDefinition)

    factory<EvidencesListViewModel>(definition = EvidencesListViewModelDefinition)

    factory<AddEvidenceViewModel>(definition = AddEvidenceViewModelDefinition)

    factory<PaymentConfirmationViewModel>(definition = PaymentConfirmationViewModelDefinition)

    factory<ConfirmValidationViewModel>(definition = ConfirmValidationViewModelDefinition)

    factory<SubNetworkViewModel>(definition = SubNetworkViewModelDefinition)

    factory<PurchaseHistoryViewModel>(definition = PurchaseHistoryViewModelDefinition)

    factory<ValidationHistoryViewModel>(definition = ValidationHistoryViewModelDefinition)

    factory<UserCreditCardViewModel>(definition = UserCreditCardViewModelDefinition)

    // One shared BottomSheetOptionsProvider, built from
    // DefaultBottomSheetOptionsProviderDefinition on first request and reused after that.
    single<BottomSheetOptionsProvider>(createdAtStart = false, definition = DefaultBottomSheetOptionsProviderDefinition)

    // bind adds HomeItemDelegate as a second type for this single. Resolving either type returns
    // the one HomeItemTicketingDelegate instance, and a getAll over HomeItemDelegate can include
    // it.
    single<HomeItemTicketingDelegate>(
        createdAtStart = false,
        definition = HomeItemTicketingDelegateDefinition,
    ) bind HomeItemDelegate::class

    // RocketHubActionsTicketingDelegate is a single that is also resolvable as
    // RocketHubActionsDelegate. Both lookups return the same object.
    single<RocketHubActionsTicketingDelegate>(
        createdAtStart = false,
        definition = RocketHubActionsTicketingDelegateDefinition,
    ) bind RocketHubActionsDelegate::class

    // BuyTicketsDeeplinkInterceptor is also reachable as DeepLinkInterceptorInterface, so deep
    // link handling that asks for the interface gets this one shared instance.
    single<BuyTicketsDeeplinkInterceptor>(
        createdAtStart = false,
        definition = BuyTicketsDeeplinkInterceptorDefinition,
    ) bind DeepLinkInterceptorInterface::class

    // DeleteAllProfiles is a shared instance, created on first lookup from
    // DefaultDeleteAllProfilesDefinition.
    single<DeleteAllProfiles>(createdAtStart = false, definition = DefaultDeleteAllProfilesDefinition)
}

/**
 * Use cases are factories, so every injection gets a fresh instance and no state is shared between
 * screens.
 */
val ticketingProfileModule = module {
    factory<GetCurrentTicketingProfileNameUseCase>(definition = GetCurrentTicketingProfileNameUseCaseFactory)
    factory<GetTicketingProfileListUseCase>(definition = GetTicketingProfileListUseCaseFactory)
    factory<GetTicketingProfilesFlowUseCase>(definition = GetTicketingProfilesFlowUseCaseFactory)
    factory<ChooseNewProfileUseCase>(definition = ChooseNewProfileUseCaseFactory)
    factory<CreateTicketingProfileUseCase>(definition = CreateTicketingProfileUseCaseFactory)
    factory<UpdateTicketingProfileUseCase>(definition = UpdateTicketingProfileUseCaseFactory)

    // Each get() takes its type from the matching constructor parameter. All three types must be
    // bound in a loaded module, or creating the view model fails at that moment.
    viewModel { ChooseTicketingProfileViewModel(get(), get(), get()) }
    // This works the same way as the line above, with two arguments resolved by type from the
    // graph.
    viewModel { CreateTicketingProfileViewModel(get(), get()) }
}

/**
 * The origin-destination use cases and the OD selector.
 */
private val ticketingODModule: Module = module {
    // Calls TicketingODModuleDefinition with this Module, so whatever it declares is registered in
    // ticketingODModule.
    TicketingODModuleDefinition(this)
}

/**
 * ticketingODModule is private and eTicketingModule is internal, so loading this list is how code
 * outside this file and Gradle module gets their definitions. Koin resolves lazily, so the order
 * here does not decide which dependencies are available.
 */
fun eTicketingKoinModules() = listOf(
    deviceConfigModule,
    eTicketingRepositoryModule,
    eTicketingModule,
    ticketingProfileModule,
    ticketingODModule,
)

/**
 * The type is always QRCODE. Only the pattern comes from R.string.unlock_door_pattern, read from
 * resources on every call.
 */
fun getOpenDoorGesture(context: Context): ValidationGesture {
    return ValidationGesture(
        type = ValidationGesture.Type.QRCODE,
        pattern = context.resources.getString(R.string.unlock_door_pattern)
    )
}

/**
 * Unlike getOpenDoorGesture, both the type and the pattern come from resources. The string in
 * R.string.validation_gesture_type is mapped to a type by ValidationGesture.Type.from.
 */
fun getValidationGesture(context: Context): ValidationGesture {
    return ValidationGesture(
        type = ValidationGesture.Type.from(
            context.resources.getString(R.string.validation_gesture_type)
        ),
        pattern = context.resources.getString(R.string.validation_pattern)
    )
}
