package com.calberio.authentication.koin

import com.calberio.authentication.ui.login.LoginViewModel
import com.calberio.authentication.ui.openid.login.OpenIdLoginViewModel
import com.calberio.authentication.ui.openid.main.OpenIdMainViewModel
import com.calberio.authentication.ui.password.ResetPasswordViewModel
import com.calberio.authentication.ui.password.linkreset.ResetPasswordLinkViewModel
import com.calberio.authentication.ui.profile.address.ChangeAddressViewModel
import com.calberio.authentication.ui.profile.display.LoyaltyPointsViewModel
import com.calberio.authentication.ui.profile.display.UserDocumentViewModel
import com.calberio.authentication.ui.profile.display.UserProfileViewModel
import com.calberio.authentication.ui.profile.documents.AddIdentityProofViewModel
import com.calberio.authentication.ui.profile.documents.InputIbanViewModel
import com.calberio.authentication.ui.profile.documents.UserProfileDocumentViewModel
import com.calberio.authentication.ui.profile.edit.EditUserProfileViewModel
import com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel
import com.calberio.authentication.ui.profile.phone.UpdatePhoneViewModel
import com.calberio.authentication.ui.register.RegistrationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Applied to a Koin Module so the authentication view model definitions can be added to a module
 * built elsewhere. Every constructor argument is resolved with get(), so each one needs a matching
 * definition in the same Koin graph, or creating that view model fails at runtime.
 */
internal object ViewModelsModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // The viewModel DSL ties each instance to its Android owner's ViewModel scope, so one
            // instance is shared by the screen that owns it and survives configuration changes
            // instead of being rebuilt on every get.
            viewModel {
                OpenIdMainViewModel(
                    keycloakRepository = get(),
                    getUserUseCase = get(),
                    loyaltyProgramUseCase = get(),
                    getMobilityCardUseCase = get(),
                )
            }
            viewModel {
                OpenIdLoginViewModel(
                    loginUseCase = get(),
                    resources = get()
                )
            }
            viewModel {
                LoginViewModel(
                    loginUseCase = get(),
                    resources = get()
                )
            }
            viewModel {
                UserProfileViewModel(
                    editProfileUseCase = get(),
                    changeImageUseCase = get(),
                    formatAddressUseCase = get(),
                    resources = get(),
                    getUserUseCase = get(),
                )
            }
            // The two feature flag arguments come from get() like the rest. If they share a type,
            // they need qualified definitions so that each parameter gets its intended instance.
            viewModel {
                UserDocumentViewModel(
                    getUserUseCase = get(),
                    getLoyaltyProgramUseCase = get(),
                    getMobilityCardUseCase = get(),
                    featureFlagAuthTablet = get(),
                    featureFlagHttpInterceptor = get(),
                    getUserIdentityProofsUseCase = get(),
                    resources = get(),
                )
            }
            // Unlike its siblings, this view model takes a Context rather than resources, so the
            // graph must also provide a Context, normally the application context given to Koin at
            // start.
            viewModel {
                EditUserProfileViewModel(
                    getUserUseCase = get(),
                    editProfileUseCase = get(),
                    changeImageUseCase = get(),
                    context = get(),
                )
            }
            viewModel {
                UpdatePasswordViewModel(
                    changePasswordUseCase = get(),
                    resources = get()
                )
            }
            viewModel {
                UpdatePhoneViewModel(
                    getUserUseCase = get(),
                    sendValidationCodeUseCase = get(),
                    confirmValidationCodeUseCase = get(),
                    changePhoneUseCase = get(),
                    resources = get(),
                )
            }

            // The SavedStateHandle comes from get(), so it can only be resolved when the view
            // model is requested through Koin's Android view model helpers, which supply the
            // owner's saved state.
            viewModel {
                ResetPasswordLinkViewModel(
                    savedStateHandle = get(),
                    resetPasswordUseCase = get()
                )
            }
            viewModel {
                ResetPasswordViewModel(
                    getUserUseCase = get(),
                    sendValidationCodeUseCase = get(),
                    confirmValidationCodeUseCase = get(),
                    changePasswordUseCase = get(),
                    resources = get()
                )
            }
            viewModel {
                ChangeAddressViewModel(
                    getUserUseCase = get(),
                    geocodeAddressUseCase = get(),
                    editProfileUseCase = get(),
                    formatAddressUseCase = get()
                )
            }
            viewModel {
                RegistrationViewModel(
                    registerUseCase = get(),
                    sendValidationCodeUseCase = get(),
                    confirmValidationCodeUseCase = get(),
                    loginUseCase = get(),
                    resources = get()
                )
            }
            viewModel {
                UserProfileDocumentViewModel(
                    getUserUseCase = get(),
                    getIdentityProofListUseCase = get(),
                    getIbanUseCase = get(),
                    resources = get()
                )
            }
            viewModel {
                InputIbanViewModel(
                    editProfileUseCase = get(),
                    resources = get(),
                    getUserUseCase = get(),
                )
            }
            // The file argument is resolved from the graph without parameters, so it is whatever
            // File definition the graph provides, not a value passed in by the caller.
            viewModel {
                AddIdentityProofViewModel(
                    file = get(),
                    getIdentityProofTypesUseCase = get(),
                    uploadIdentityProofUseCase = get()
                )
            }
            viewModel {
                LoyaltyPointsViewModel(
                    loyaltyProgramUseCase = get(),
                    getUserUseCase = get(),
                )
            }
        }
    }
}
