/*
 * Koin definitions for the authentication feature's use cases, handlers and delegate, each a value
 * of type Definition that yields one instance when Koin resolves its binding. Most are named
 * objects assigned as the definition. The rest are lambdas that call a constructor and fill its
 * parameters with get(), which looks each one up in the resolving scope. The bindings those
 * lambdas need must therefore be registered before they are first resolved. The declared type
 * argument of each value is the type the definition gives to consumers.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.data.openid.AuthenticationOpenIdActionHandler
import com.calberio.authentication.domain.config.GetAuthOptionsUseCase
import com.calberio.authentication.domain.login.LoginUserUseCase
import com.calberio.authentication.domain.login.LoginUserWithSocialUseCase
import com.calberio.authentication.domain.logout.PreLogoutAction
import com.calberio.authentication.domain.loyalty.CreateExternalUserUseCase
import com.calberio.authentication.domain.loyalty.GetUserLoyaltyPointsUseCase
import com.calberio.authentication.domain.openid.OpenIdLoginUseCase
import com.calberio.authentication.domain.password.ResetPasswordUseCase
import com.calberio.authentication.domain.password.SetNewPasswordUseCase
import com.calberio.authentication.domain.profile.ChangeAddressUseCase
import com.calberio.authentication.domain.profile.ChangeImageUseCase
import com.calberio.authentication.domain.profile.ChangePasswordUseCase
import com.calberio.authentication.domain.profile.ChangePhoneUseCase
import com.calberio.authentication.domain.profile.DeleteAccountUseCase
import com.calberio.authentication.domain.profile.EditPreferencesUseCase
import com.calberio.authentication.domain.profile.EditProfileUseCase
import com.calberio.authentication.domain.profile.GetProfilesUseCase
import com.calberio.authentication.domain.profile.GetRideSharingUserUseCase
import com.calberio.authentication.domain.profile.GetUserDocumentStatusUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.authentication.domain.profile.UploadUserDocumentUseCase
import com.calberio.authentication.domain.register.ConfirmValidationCodeUseCase
import com.calberio.authentication.domain.register.RegisterCredentialsUseCase
import com.calberio.authentication.domain.register.SendValidationCodeUseCase
import com.calberio.authentication.ui.register.RegistrationFlowDelegate
import com.calberio.feature.interop.auth.GetAuthenticatedUserUseCase
import com.calberio.feature.interop.auth.ListenToUserConnection
import com.calberio.feature.interop.auth.LogOutUserUseCase
import org.koin.core.definition.Definition

// The definitions UseCaseModuleInit registers, one per binding: its factory object, or for the
// use cases without one, the construction the module's DSL version gave.

internal val getAuthenticatedUserDefinition: Definition<GetAuthenticatedUserUseCase> = {
    com.calberio.authentication.domain.login.GetAuthenticatedUserUseCase(get())
}
/**
 * Assigning an object to a Definition requires that object to be callable with Koin's Scope
 * receiver and parameters and to return LoginUserUseCase; the same holds for every object assigned
 * below.
 */
internal val loginUserDefinition: Definition<LoginUserUseCase> = LoginUserUseCaseFactory
internal val openIdLoginDefinition: Definition<OpenIdLoginUseCase> = OpenIdLoginUseCaseFactory
internal val loginUserWithSocialDefinition: Definition<LoginUserWithSocialUseCase> = LoginUserWithSocialUseCaseFactory
/**
 * This is the profile package's GetUserUseCase, which returns a Result and can refresh from the
 * server; the interop type with the same simple name is bound separately.
 */
internal val getUserDefinition: Definition<GetUserUseCase> = GetUserUseCaseFactory
internal val getRideSharingUserDefinition: Definition<GetRideSharingUserUseCase> = GetRideSharingUserUseCaseFactory
/**
 * The name is fully qualified because the profile GetUserUseCase is imported; consumers asking for
 * this interop interface resolve this binding, not getUserDefinition.
 */
internal val getInteropUserDefinition: Definition<com.calberio.feature.interop.auth.GetUserUseCase> = GetUserFlowUseCaseFactory
internal val editProfileDefinition: Definition<EditProfileUseCase> = EditProfileUseCaseFactory
internal val editPreferencesDefinition: Definition<EditPreferencesUseCase> = EditPreferencesUseCaseFactory
/**
 * get() resolves ChangePasswordUseCase's only parameter, the user repository, from the scope each
 * time the definition runs.
 */
internal val changePasswordDefinition: Definition<ChangePasswordUseCase> = { ChangePasswordUseCase(get()) }
/**
 * Same shape: get() supplies the user repository that ChangeAddressUseCase takes.
 */
internal val changeAddressDefinition: Definition<ChangeAddressUseCase> = { ChangeAddressUseCase(get()) }
internal val changePhoneDefinition: Definition<ChangePhoneUseCase> = { ChangePhoneUseCase(get()) }
internal val changeImageDefinition: Definition<ChangeImageUseCase> = ChangeImageUseCaseFactory
/**
 * Bound as the interop interface; DefaultLogOutUserUseCase, the implementation in this feature,
 * also takes a PreLogoutAction, which preLogoutActionDefinition provides.
 */
internal val logOutUserDefinition: Definition<LogOutUserUseCase> = LogOutUserUseCaseFactory
internal val deleteAccountDefinition: Definition<DeleteAccountUseCase> = DeleteAccountUseCaseFactory
internal val resetPasswordDefinition: Definition<ResetPasswordUseCase> = ResetPasswordUseCaseFactory
internal val registerCredentialsDefinition: Definition<RegisterCredentialsUseCase> = RegisterCredentialsUseCaseFactory
internal val sendValidationCodeDefinition: Definition<SendValidationCodeUseCase> = SendValidationCodeUseCaseFactory
internal val confirmValidationCodeDefinition: Definition<ConfirmValidationCodeUseCase> = ConfirmValidationCodeUseCaseFactory
internal val setNewPasswordDefinition: Definition<SetNewPasswordUseCase> = SetNewPasswordUseCaseFactory
internal val getUserDocumentStatusDefinition: Definition<GetUserDocumentStatusUseCase> = GetUserDocumentStatusUseCaseFactory
internal val uploadUserDocumentDefinition: Definition<UploadUserDocumentUseCase> = UploadUserDocumentUseCaseFactory
/**
 * PreLogoutAction is an interface; whatever this binding yields runs at the start of each
 * DefaultLogOutUserUseCase call.
 */
internal val preLogoutActionDefinition: Definition<PreLogoutAction> = PreLogoutActionFactory
internal val getAuthOptionsDefinition: Definition<GetAuthOptionsUseCase> = GetAuthOptionsUseCaseFactory
internal val registrationFlowDelegateDefinition: Definition<RegistrationFlowDelegate> = RegistrationFlowDelegateFactory
internal val openIdActionHandlerDefinition: Definition<AuthenticationOpenIdActionHandler> = AuthenticationOpenIdActionHandlerFactory
internal val getProfilesDefinition: Definition<GetProfilesUseCase> = GetProfilesUseCaseFactory
/**
 * Bound under the interop ListenToUserConnection interface; ListenToUserConnectionUseCase, which
 * implements it, is internal and cannot be named outside this module.
 */
internal val listenToUserConnectionDefinition: Definition<ListenToUserConnection> = ListenToUserConnectionFactory
internal val getUserLoyaltyPointsDefinition: Definition<GetUserLoyaltyPointsUseCase> = GetUserLoyaltyPointsUseCaseFactory
internal val createExternalUserUseCaseDefinition: Definition<CreateExternalUserUseCase> = CreateExternalUserUseCaseFactory
