/*
 * Registers every authentication screen's view model in one Koin module. Twelve come from
 * separately defined definition objects, and four are built inline here with named constructor
 * arguments. The module has no state, and the registration order does not matter.
 */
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
 * built elsewhere: through the view model's factory object where it has one. Every constructor
 * argument is resolved from the graph, so each one needs a matching definition in the same Koin
 * graph, or creating that view model fails at runtime.
 */
internal object ViewModelsModule : (Module) -> Unit {
    /**
     * Because the object is itself a function type, it can be called as ViewModelsModule(module)
     * or passed anywhere a Module configuration lambda is expected.
     */
    override fun invoke(module: Module) {
        // Scoping to the given module makes viewModel and get act on that module's DSL, so the
        // definitions land in it rather than in a new module.
        with(module) {
            // The definition object holds the constructor wiring for this view model, so any
            // change to its dependencies belongs there, not here.
            viewModel(definition = OpenIdMainViewModelFactory)
            viewModel(definition = OpenIdLoginViewModelFactory)
            viewModel(definition = LoginViewModelFactory)
            viewModel(definition = UserProfileViewModelFactory)
            viewModel(definition = UserDocumentViewModelFactory)
            // Each get() is resolved by the declared type of its parameter, so two parameters of
            // the same type would receive the same unqualified definition.
            viewModel {
                EditUserProfileViewModel(
                    editProfile = get(),
                    changeImage = get(),
                    publicProfile = get(),
                    context = get(),
                )
            }
            viewModel {
                UpdatePasswordViewModel(
                    changePassword = get(),
                    res = get()
                )
            }
            // A missing definition for any of these five dependencies only shows up when the
            // screen first requests this view model.
            viewModel {
                UpdatePhoneViewModel(
                    publicProfile = get(),
                    sendValidation = get(),
                    validateCode = get(),
                    updateProfile = get(),
                    resources = get(),
                )
            }

            viewModel {
                ResetPasswordLinkViewModel(
                    handle = get(),
                    reset = get()
                )
            }
            viewModel(definition = ResetPasswordViewModelFactory)
            viewModel(definition = ChangeAddressViewModelFactory)
            viewModel(definition = RegistrationViewModelFactory)
            viewModel(definition = UserProfileDocumentViewModelFactory)
            viewModel(definition = InputIbanViewModelFactory)
            viewModel(definition = AddIdentityProofViewModelFactory)
            // Koin resolves the definitions lazily when a view model is requested, so their order
            // here does not affect which screens can be created.
            viewModel(definition = LoyaltyPointsViewModelFactory)
        }
    }
}
