/*
 * Gives a FetchUserInfo its accountWorkflowFactory through Dagger member injection. The injector
 * holds a Provider from construction, fetches from it in injectMembers and assigns the result
 * through a static setter that is also callable on its own.
 */
package com.garlato.navitia.sdk.data.partners.business.account.interactor;

import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchUserInfo_MembersInjector implements MembersInjector<FetchUserInfo> {
  private final Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider;

  public FetchUserInfo_MembersInjector(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    this.accountWorkflowFactoryProvider = accountWorkflowFactoryProvider;
  }

  // Wraps the provider in a new injector typed as the MembersInjector interface, so callers do not
  // depend on this concrete class.
  public static MembersInjector<FetchUserInfo> create(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    return new FetchUserInfo_MembersInjector(accountWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(FetchUserInfo instance) {
    injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
  }

  public static void injectAccountWorkflowFactory(FetchUserInfo instance,
      AccountWorkflowFactory accountWorkflowFactory) {
    instance.accountWorkflowFactory = accountWorkflowFactory;
  }
}
