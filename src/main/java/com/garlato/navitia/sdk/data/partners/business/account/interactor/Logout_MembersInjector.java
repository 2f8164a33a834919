/*
 * Supplies a Logout with its accountWorkflowFactory through Dagger member injection. The Provider
 * is stored at construction and read once each time injectMembers runs, and the static setter
 * performs the actual assignment.
 */
package com.garlato.navitia.sdk.data.partners.business.account.interactor;

import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Logout_MembersInjector implements MembersInjector<Logout> {
  private final Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider;

  // Keeps the provider without checking it, so a null provider fails only when injectMembers calls
  // get.
  public Logout_MembersInjector(Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    this.accountWorkflowFactoryProvider = accountWorkflowFactoryProvider;
  }

  public static MembersInjector<Logout> create(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    return new Logout_MembersInjector(accountWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(Logout instance) {
    injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
  }

  public static void injectAccountWorkflowFactory(Logout instance,
      AccountWorkflowFactory accountWorkflowFactory) {
    instance.accountWorkflowFactory = accountWorkflowFactory;
  }
}
