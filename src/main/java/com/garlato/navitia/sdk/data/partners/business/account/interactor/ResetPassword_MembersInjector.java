/*
 * Sets the accountWorkflowFactory of a ResetPassword through Dagger member injection. The injector
 * stores a Provider at construction, takes one value from it in injectMembers and passes that
 * value to a static setter that callers may also use by hand.
 */
package com.garlato.navitia.sdk.data.partners.business.account.interactor;

import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResetPassword_MembersInjector implements MembersInjector<ResetPassword> {
  private final Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider;

  public ResetPassword_MembersInjector(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    this.accountWorkflowFactoryProvider = accountWorkflowFactoryProvider;
  }

  public static MembersInjector<ResetPassword> create(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    return new ResetPassword_MembersInjector(accountWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(ResetPassword instance) {
    // Each injection calls get again, so injecting the same ResetPassword twice may store a
    // different factory, depending on the binding.
    injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
  }

  public static void injectAccountWorkflowFactory(ResetPassword instance,
      AccountWorkflowFactory accountWorkflowFactory) {
    instance.accountWorkflowFactory = accountWorkflowFactory;
  }
}
