/*
 * Gives a SetOldAccount its accountWorkflowFactory through Dagger member injection. The Provider
 * held since construction is queried only in injectMembers, and the static setter writes the value
 * into the target's field.
 */
package com.garlato.navitia.sdk.data.partners.business.account.interactor;

import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetOldAccount_MembersInjector implements MembersInjector<SetOldAccount> {
  private final Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider;

  public SetOldAccount_MembersInjector(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    this.accountWorkflowFactoryProvider = accountWorkflowFactoryProvider;
  }

  public static MembersInjector<SetOldAccount> create(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    return new SetOldAccount_MembersInjector(accountWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(SetOldAccount instance) {
    injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
  }

  // Assigns the field directly with no null check, so passing null leaves SetOldAccount with no
  // factory. The field must not be private.
  public static void injectAccountWorkflowFactory(SetOldAccount instance,
      AccountWorkflowFactory accountWorkflowFactory) {
    instance.accountWorkflowFactory = accountWorkflowFactory;
  }
}
