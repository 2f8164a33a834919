/*
 * Supplies a User with its accountWorkflowFactory by Dagger member injection. It stores a Provider
 * at construction, takes a value from it in injectMembers and assigns that value through the
 * static setter.
 */
package com.garlato.navitia.sdk.data.partners.business.account.interactor;

import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class User_MembersInjector implements MembersInjector<User> {
  private final Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider;

  public User_MembersInjector(Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    this.accountWorkflowFactoryProvider = accountWorkflowFactoryProvider;
  }

  public static MembersInjector<User> create(
      Provider<AccountWorkflowFactory> accountWorkflowFactoryProvider) {
    return new User_MembersInjector(accountWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(User instance) {
    // Calls get on every injection, so injecting the same User twice may store a different
    // factory, depending on how the provider is bound.
    injectAccountWorkflowFactory(instance, accountWorkflowFactoryProvider.get());
  }

  public static void injectAccountWorkflowFactory(User instance,
      AccountWorkflowFactory accountWorkflowFactory) {
    instance.accountWorkflowFactory = accountWorkflowFactory;
  }
}
