/*
 * Sets the accountWorkflowFactory field of an UpdatePassword through Dagger member injection. The
 * injector holds a Provider from construction, reads it in injectMembers and hands the value to a
 * static setter that callers may also use directly.
 */
package com.garlato.navitia.sdk.data.partners.business.account.interactor;

import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdatePassword_MembersInjector implements MembersInjector<UpdatePassword> {
  private final Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider;

  // The provider is stored unchecked, so a null one surfaces only as a NullPointerException when
  // injectMembers calls get.
  public UpdatePassword_MembersInjector(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    this.accountWorkflowFactoryProvider = accountWorkflowFactoryProvider;
  }

  public static MembersInjector<UpdatePassword> create(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    return new UpdatePassword_MembersInjector(accountWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(UpdatePassword instance) {
    injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
  }

  public static void injectAccountWorkflowFactory(UpdatePassword instance,
      AccountWorkflowFactory accountWorkflowFactory) {
    instance.accountWorkflowFactory = accountWorkflowFactory;
  }
}
