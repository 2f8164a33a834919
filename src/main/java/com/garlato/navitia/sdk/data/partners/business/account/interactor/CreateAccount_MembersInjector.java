/*
 * Injects the accountWorkflowFactory into a CreateAccount through Dagger member injection. The
 * Provider is stored when the injector is built and is asked for a value only when injectMembers
 * runs, which then delegates to the static setter.
 */
package com.garlato.navitia.sdk.data.partners.business.account.interactor;

import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateAccount_MembersInjector implements MembersInjector<CreateAccount> {
  private final Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider;

  // The provider is stored unchecked, so a null one shows up only as a NullPointerException once
  // injectMembers calls get.
  public CreateAccount_MembersInjector(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    this.accountWorkflowFactoryProvider = accountWorkflowFactoryProvider;
  }

  public static MembersInjector<CreateAccount> create(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    return new CreateAccount_MembersInjector(accountWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(CreateAccount instance) {
    injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
  }

  public static void injectAccountWorkflowFactory(CreateAccount instance,
      AccountWorkflowFactory accountWorkflowFactory) {
    instance.accountWorkflowFactory = accountWorkflowFactory;
  }
}
