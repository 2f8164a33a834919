/*
 * Supplies an Authenticate object with its accountWorkflowFactory through Dagger member injection,
 * using a Provider kept from construction. injectMembers fetches one value and passes it to the
 * static setter, which callers may also use directly.
 */
package com.garlato.navitia.sdk.data.partners.business.account.interactor;

import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Authenticate_MembersInjector implements MembersInjector<Authenticate> {
  private final Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider;

  public Authenticate_MembersInjector(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    this.accountWorkflowFactoryProvider = accountWorkflowFactoryProvider;
  }

  public static MembersInjector<Authenticate> create(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    return new Authenticate_MembersInjector(accountWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(Authenticate instance) {
    injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
  }

  // Writes the field with no null check, so a null argument leaves Authenticate without a factory.
  // The field must not be private for this assignment to compile.
  public static void injectAccountWorkflowFactory(Authenticate instance,
      AccountWorkflowFactory accountWorkflowFactory) {
    instance.accountWorkflowFactory = accountWorkflowFactory;
  }
}
