/*
 * Injects the accountWorkflowFactory into an UpdateInfo by Dagger member injection. The Provider
 * kept from construction is read when injectMembers runs, and the result goes through a static
 * setter that can also be called alone.
 */
package com.garlato.navitia.sdk.data.partners.business.account.interactor;

import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateInfo_MembersInjector implements MembersInjector<UpdateInfo> {
  private final Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider;

  public UpdateInfo_MembersInjector(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    this.accountWorkflowFactoryProvider = accountWorkflowFactoryProvider;
  }

  public static MembersInjector<UpdateInfo> create(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    return new UpdateInfo_MembersInjector(accountWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(UpdateInfo instance) {
    // Fetches from the provider on every call, so injecting the same instance again may swap in
    // another factory if the binding is unscoped.
    injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
  }

  public static void injectAccountWorkflowFactory(UpdateInfo instance,
      AccountWorkflowFactory accountWorkflowFactory) {
    instance.accountWorkflowFactory = accountWorkflowFactory;
  }
}
