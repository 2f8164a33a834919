// Registration goes through Koin's published internals (scope qualifier, created-at-start handling).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import com.calberio.authentication.ui.profile.DefaultProfileUserDelegate
import com.calberio.authentication.ui.profile.ProfileCardDelegate
import com.calberio.authentication.ui.register.RegistrationFlowDelegate
import com.calberio.feature.interop.auth.GetAuthenticatedUserUseCase
import com.calberio.feature.interop.auth.ListenToUserConnection
import com.calberio.feature.interop.auth.LogOutUserUseCase

import definitions.DefinitionRegistrar

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind

/**
 * Invoked with a Koin Module, it adds every binding of this layer to that module, all in the root
 * scope and with no qualifier, so each binding is found by its class alone; registering the same
 * class twice without a qualifier would put two definitions on one key, and Koin then either
 * replaces the first or rejects the second depending on whether overriding is allowed.
 */
object UseCaseModuleInit : (Module) -> Unit {
  /**
   * Registers 28 factory bindings and 3 singleton bindings: a factory builds a new instance on
   * every get, while a singleton is built once per Koin container and then shared; only
   * ProfileCardDelegate is reachable through a secondary type.
   */
  override fun invoke(module: Module) {
    // The definition lambda copied here is not run during registration; Koin calls it each time
    // GetAuthenticatedUserUseCase is requested.
    val getAuthenticatedUserDefinition = getAuthenticatedUserDefinition
    // rootScopeQualifier puts the binding in the root scope, so it resolves from the root and from
    // any scope that falls back to it.
    val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
    // Kind.Factory with an empty secondaryTypes list means a get for GetAuthenticatedUserUseCase
    // builds a fresh instance every time, and asking for any other type the instance may implement
    // finds nothing.
    DefinitionRegistrar.registerFactory(BeanDefinition<GetAuthenticatedUserUseCase>(
        scopeQualifier = rootScopeQualifier,
        primaryType = GetAuthenticatedUserUseCase::class,
        qualifier = null, definition = getAuthenticatedUserDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    // Each block below keeps the same shape (copy the definition, take the root qualifier,
    // register with a null qualifier and no secondary types), and in every block the kind matches
    // the registrar call: Kind.Factory with registerFactory, Kind.Singleton with registerSingle.
    val loginUserDefinition = loginUserDefinition
    val loginUserScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<LoginUserUseCase>(
        scopeQualifier = loginUserScopeQualifier,
        primaryType = LoginUserUseCase::class,
        qualifier = null, definition = loginUserDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    val openIdLoginDefinition = openIdLoginDefinition
    // Every per-binding qualifier variable holds the same root qualifier; the distinct names make
    // no difference to where a binding lives.
    val openIdLoginScopeQualifier = ScopeRegistry.rootScopeQualifier
    // OpenIdLoginUseCase is bound under its own class only; the GetAuthOptionsUseCase and action
    // handler that OpenIdMainViewModelFactory resolves are separate bindings further down.
    DefinitionRegistrar.registerFactory(BeanDefinition<OpenIdLoginUseCase>(
        scopeQualifier = openIdLoginScopeQualifier,
        primaryType = OpenIdLoginUseCase::class,
        qualifier = null, definition = openIdLoginDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    val loginUserWithSocialDefinition = loginUserWithSocialDefinition
    val loginUserWithSocialScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<LoginUserWithSocialUseCase>(
        scopeQualifier = loginUserWithSocialScopeQualifier,
        primaryType = LoginUserWithSocialUseCase::class,
        qualifier = null, definition = loginUserWithSocialDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    // This is the profile-package GetUserUseCase; the interop GetUserUseCase two blocks below is a
    // different class, so both can use a null qualifier without sharing a key.
    val getUserDefinition = getUserDefinition
    val getUserScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<GetUserUseCase>(
        scopeQualifier = getUserScopeQualifier,
        primaryType = GetUserUseCase::class,
        qualifier = null, definition = getUserDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    // GetRideSharingUserUseCase has its own key, so requesting either GetUserUseCase binding never
    // yields it.
    val getRideSharingUserDefinition = getRideSharingUserDefinition
    val getRideSharingUserScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<GetRideSharingUserUseCase>(
        scopeQualifier = getRideSharingUserScopeQualifier,
        primaryType = GetRideSharingUserUseCase::class,
        qualifier = null, definition = getRideSharingUserDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    val getInteropUserDefinition = getInteropUserDefinition
    val getInteropUserScopeQualifier = ScopeRegistry.rootScopeQualifier
    // Written fully qualified because the imported GetUserUseCase name already means the
    // profile-package class; this interop binding is the one the DefaultProfileUserDelegate lambda
    // resolves.
    DefinitionRegistrar.registerFactory(BeanDefinition<com.calberio.feature.interop.auth.GetUserUseCase>(
        scopeQualifier = getInteropUserScopeQualifier,
        primaryType = com.calberio.feature.interop.auth.GetUserUseCase::class,
        qualifier = null, definition = getInteropUserDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    // The profile editing use cases from EditProfileUseCase to ChangeImageUseCase are all
    // factories, so each injection point receives its own instance and none of them share state
    // through Koin.
    val editProfileDefinition = editProfileDefinition
    val editProfileScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<EditProfileUseCase>(
        scopeQualifier = editProfileScopeQualifier,
        primaryType = EditProfileUseCase::class,
        qualifier = null, definition = editProfileDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    val editPreferencesDefinition = editPreferencesDefinition
    val editPreferencesScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<EditPreferencesUseCase>(
        scopeQualifier = editPreferencesScopeQualifier,
        primaryType = EditPreferencesUseCase::class,
        qualifier = null, definition = editPreferencesDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    val changePasswordDefinition = changePasswordDefinition
    val changePasswordScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<ChangePasswordUseCase>(
        scopeQualifier = changePasswordScopeQualifier,
        primaryType = ChangePasswordUseCase::class,
        qualifier = null, definition = changePasswordDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    val changeAddressDefinition = changeAddressDefinition
    val changeAddressScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<ChangeAddressUseCase>(
        scopeQualifier = changeAddressScopeQualifier,
        primaryType = ChangeAddressUseCase::class,
        qualifier = null, definition = changeAddressDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    val changePhoneDefinition = changePhoneDefinition
    val changePhoneScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<ChangePhoneUseCase>(
        scopeQualifier = changePhoneScopeQualifier,
        primaryType = ChangePhoneUseCase::class,
        qualifier = null, definition = changePhoneDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    val changeImageDefinition = changeImageDefinition
    val changeImageScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<ChangeImageUseCase>(
        scopeQualifier = changeImageScopeQualifier,
        primaryType = ChangeImageUseCase::class,
        qualifier = null, definition = changeImageDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    // LogOutUserUseCase is declared in the interop package, like GetAuthenticatedUserUseCase and
    // ListenToUserConnection, and this module supplies its binding under that type.
    val logOutUserDefinition = logOutUserDefinition
    val logOutUserScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<LogOutUserUseCase>(
        scopeQualifier = logOutUserScopeQualifier,
        primaryType = LogOutUserUseCase::class,
        qualifier = null, definition = logOutUserDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    val deleteAccountDefinition = deleteAccountDefinition
    val deleteAccountScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<DeleteAccountUseCase>(
        scopeQualifier = deleteAccountScopeQualifier,
        primaryType = DeleteAccountUseCase::class,
        qualifier = null, definition = deleteAccountDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    val resetPasswordDefinition = resetPasswordDefinition
    val resetPasswordScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<ResetPasswordUseCase>(
        scopeQualifier = resetPasswordScopeQualifier,
        primaryType = ResetPasswordUseCase::class,
        qualifier = null, definition = resetPasswordDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    // The registration use cases (credentials, send code, confirm code) are factories, while
    // RegistrationFlowDelegate below is a singleton, so every caller shares one delegate while
    // each use case request gets a new object.
    val registerCredentialsDefinition = registerCredentialsDefinition
    val registerCredentialsScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<RegisterCredentialsUseCase>(
        scopeQualifier = registerCredentialsScopeQualifier,
        primaryType = RegisterCredentialsUseCase::class,
        qualifier = null, definition = registerCredentialsDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    val sendValidationCodeDefinition = sendValidationCodeDefinition
    val sendValidationCodeScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<SendValidationCodeUseCase>(
        scopeQualifier = sendValidationCodeScopeQualifier,
        primaryType = SendValidationCodeUseCase::class,
        qualifier = null, definition = sendValidationCodeDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    val confirmValidationCodeDefinition = confirmValidationCodeDefinition
    val confirmValidationCodeScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<ConfirmValidationCodeUseCase>(
        scopeQualifier = confirmValidationCodeScopeQualifier,
        primaryType = ConfirmValidationCodeUseCase::class,
        qualifier = null, definition = confirmValidationCodeDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    val setNewPasswordDefinition = setNewPasswordDefinition
    val setNewPasswordScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<SetNewPasswordUseCase>(
        scopeQualifier = setNewPasswordScopeQualifier,
        primaryType = SetNewPasswordUseCase::class,
        qualifier = null, definition = setNewPasswordDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    val getUserDocumentStatusDefinition = getUserDocumentStatusDefinition
    val getUserDocumentStatusScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<GetUserDocumentStatusUseCase>(
        scopeQualifier = getUserDocumentStatusScopeQualifier,
        primaryType = GetUserDocumentStatusUseCase::class,
        qualifier = null, definition = getUserDocumentStatusDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    val uploadUserDocumentDefinition = uploadUserDocumentDefinition
    val uploadUserDocumentScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<UploadUserDocumentUseCase>(
        scopeQualifier = uploadUserDocumentScopeQualifier,
        primaryType = UploadUserDocumentUseCase::class,
        qualifier = null, definition = uploadUserDocumentDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    // PreLogoutAction has no secondary types, so it is found only by requesting PreLogoutAction
    // itself.
    val preLogoutActionDefinition = preLogoutActionDefinition
    val preLogoutActionScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(BeanDefinition<PreLogoutAction>(
        scopeQualifier = preLogoutActionScopeQualifier,
        primaryType = PreLogoutAction::class,
        qualifier = null, definition = preLogoutActionDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    val getAuthOptionsDefinition = getAuthOptionsDefinition
    val getAuthOptionsScopeQualifier = ScopeRegistry.rootScopeQualifier
    // OpenIdMainViewModelFactory resolves this factory binding, so each view model it builds
    // receives a new GetAuthOptionsUseCase.
    DefinitionRegistrar.registerFactory(BeanDefinition<GetAuthOptionsUseCase>(
        scopeQualifier = getAuthOptionsScopeQualifier,
        primaryType = GetAuthOptionsUseCase::class,
        qualifier = null, definition = getAuthOptionsDefinition,
        kind = Kind.Factory, secondaryTypes = emptyList()), module
    )
    // First of three singletons; registerSingle returns the instance factory, which the also block
    // needs in order to schedule eager creation.
    val registrationFlowDelegateDefinition = registrationFlowDelegateDefinition
    val registrationFlowDelegateScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerSingle(BeanDefinition<RegistrationFlowDelegate>(
        scopeQualifier = registrationFlowDelegateScopeQualifier,
        primaryType = RegistrationFlowDelegate::class,
        qualifier = null, definition = registrationFlowDelegateDefinition,
        kind = Kind.Singleton, secondaryTypes = emptyList()), module
    ).also { instanceFactory ->
      if (module._createdAtStart) {
        // When the module was declared with createdAtStart, the singleton is queued to be built as
        // Koin starts rather than on its first get; otherwise it stays lazy.
        module.prepareForCreationAtStart(instanceFactory)
      }
    }

    val openIdActionHandlerDefinition = openIdActionHandlerDefinition
    val openIdActionHandlerScopeQualifier = ScopeRegistry.rootScopeQualifier
    // As a singleton, AuthenticationOpenIdActionHandler is the same instance in every
    // OpenIdMainViewModel that OpenIdMainViewModelFactory builds from the root scope.
    DefinitionRegistrar.registerSingle(BeanDefinition<AuthenticationOpenIdActionHandler>(
        scopeQualifier = openIdActionHandlerScopeQualifier,
        primaryType = AuthenticationOpenIdActionHandler::class,
        qualifier = null, definition = openIdActionHandlerDefinition,
        kind = Kind.Singleton, secondaryTypes = emptyList()), module
    ).also { instanceFactory ->
      if (module._createdAtStart) {
        // The createdAtStart flag is read from the module, not per binding, so all three
        // singletons follow it together.
        module.prepareForCreationAtStart(instanceFactory)
      }
    }

    // DefaultProfileUserDelegate is the one binding with an inline definition. Its lambda resolves
    // the interop GetUserUseCase from the scope at creation time, not at registration time, so it
    // must be present in this or another loaded module before the singleton is first requested.
    val profileUserDelegateFactory = DefinitionRegistrar.registerSingle(
      BeanDefinition<DefaultProfileUserDelegate>(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = DefaultProfileUserDelegate::class,
        qualifier = null,
        definition = {
          DefaultProfileUserDelegate(
            user = get(com.calberio.feature.interop.auth.GetUserUseCase::class),
          )
        },
        kind = Kind.Singleton,
        secondaryTypes = emptyList(),
      ),
      module,
    )
      .also { instanceFactory ->
        if (module._createdAtStart) {
          // Eager creation here runs the definition lambda at Koin start, so in that case the
          // interop GetUserUseCase must already be registered when Koin starts, not just before
          // the first request.
          module.prepareForCreationAtStart(instanceFactory)
        }
      }
    // Adds ProfileCardDelegate as a secondary type of the same singleton, so requests for
    // ProfileCardDelegate and for DefaultProfileUserDelegate return one shared instance; this must
    // follow registration because it needs the returned factory.
    Pair(module, profileUserDelegateFactory).bind(ProfileCardDelegate::class)

    // Returns to plain factories after the singletons; placing them here has no effect on lookup,
    // because Koin resolves by type at get time, not in registration order.
    val getProfilesDefinition = getProfilesDefinition
    val getProfilesScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(
      BeanDefinition<GetProfilesUseCase>(
        scopeQualifier = getProfilesScopeQualifier,
        primaryType = GetProfilesUseCase::class,
        qualifier = null,
        definition = getProfilesDefinition,
        kind = Kind.Factory,
        secondaryTypes = emptyList(),
      ),
      module,
    )

    // ListenToUserConnection is a factory, so each requester gets its own object rather than a
    // shared one.
    val listenToUserConnectionDefinition = listenToUserConnectionDefinition
    val listenToUserConnectionScopeQualifier = ScopeRegistry.rootScopeQualifier
    DefinitionRegistrar.registerFactory(
      BeanDefinition<ListenToUserConnection>(
        scopeQualifier = listenToUserConnectionScopeQualifier,
        primaryType = ListenToUserConnection::class,
        qualifier = null,
        definition = listenToUserConnectionDefinition,
        kind = Kind.Factory,
        secondaryTypes = emptyList(),
      ),
      module,
    )

    // This block and the next omit the qualifier and the type argument: BeanDefinition's qualifier
    // defaults to null and its type parameter is inferred from the definition, so they bind
    // exactly like the explicit blocks above.
    DefinitionRegistrar.registerFactory(BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = GetUserLoyaltyPointsUseCase::class,
      definition = getUserLoyaltyPointsDefinition,
      kind = Kind.Factory,
      secondaryTypes = emptyList(),
    ), module)
    // CreateExternalUserUseCase is the last binding; as a factory with no secondary types, it is
    // found only under its own class, from the root scope.
    DefinitionRegistrar.registerFactory(BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = CreateExternalUserUseCase::class,
      definition = createExternalUserUseCaseDefinition,
      kind = Kind.Factory,
      secondaryTypes = emptyList(),
    ), module)
  }
}
