/*
 * Sets the accountWorkflowFactory field of an IsAnonymous through Dagger member injection. The
 * Provider held since construction is read in injectMembers, and its value is written by a static
 * setter that can also be called directly.
 */
package com.garlato.navitia.sdk.data.partners.business.account.interactor;

import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsAnonymous_MembersInjector implements MembersInjector<IsAnonymous> {
  private final Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider;

  public IsAnonymous_MembersInjector(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    this.accountWorkflowFactoryProvider = accountWorkflowFactoryProvider;
  }

  public static MembersInjector<IsAnonymous> create(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    return new IsAnonymous_MembersInjector(accountWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(IsAnonymous instance) {
    // Fetches anew on each call, so repeated injection may replace the factory with another
    // instance if the provider is unscoped.
    injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
  }

  public static void injectAccountWorkflowFactory(IsAnonymous instance,
      AccountWorkflowFactory accountWorkflowFactory) {
    instance.accountWorkflowFactory = accountWorkflowFactory;
  }
}
