/*
 * Sets the accountWorkflowFactory field of an AccountProviderUrl through Dagger member injection,
 * taking the value from a Provider stored at construction. Nothing is fetched until injectMembers
 * runs, and the static setter lets a caller assign the factory by hand.
 */
package com.garlato.navitia.sdk.data.partners.business.account.interactor;

import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountProviderUrl_MembersInjector implements MembersInjector<AccountProviderUrl> {
  private final Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider;

  public AccountProviderUrl_MembersInjector(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    this.accountWorkflowFactoryProvider = accountWorkflowFactoryProvider;
  }

  public static MembersInjector<AccountProviderUrl> create(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    return new AccountProviderUrl_MembersInjector(accountWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(AccountProviderUrl instance) {
    // Calls get on every injection, so injecting the same instance twice may store a different
    // factory, depending on how the provider is bound.
    injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
  }

  public static void injectAccountWorkflowFactory(AccountProviderUrl instance,
      AccountWorkflowFactory accountWorkflowFactory) {
    instance.accountWorkflowFactory = accountWorkflowFactory;
  }
}
