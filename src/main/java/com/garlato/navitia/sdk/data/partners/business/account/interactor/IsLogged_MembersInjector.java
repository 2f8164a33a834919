/*
 * Injects the accountWorkflowFactory into an IsLogged by Dagger member injection. It keeps a
 * Provider from construction, asks it for a value in injectMembers and assigns that value through
 * the static setter.
 */
package com.garlato.navitia.sdk.data.partners.business.account.interactor;

import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsLogged_MembersInjector implements MembersInjector<IsLogged> {
  private final Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider;

  public IsLogged_MembersInjector(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    this.accountWorkflowFactoryProvider = accountWorkflowFactoryProvider;
  }

  public static MembersInjector<IsLogged> create(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    return new IsLogged_MembersInjector(accountWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(IsLogged instance) {
    injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
  }

  // Plain field write with no null check, so null clears the factory. The field in IsLogged must
  // be accessible from this package.
  public static void injectAccountWorkflowFactory(IsLogged instance,
      AccountWorkflowFactory accountWorkflowFactory) {
    instance.accountWorkflowFactory = accountWorkflowFactory;
  }
}
