/*
 * Fills the bookWorkflowFactory field of an existing Cart object. injectMembers reads the stored
 * provider and delegates to the static setter, which assigns the field without any checks.
 * Injecting the same Cart twice replaces the earlier factory.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Cart_MembersInjector implements MembersInjector<Cart> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public Cart_MembersInjector(Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<Cart> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new Cart_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(Cart instance) {
    // The provider is read per call, so each injected Cart may receive a different factory unless
    // the provider reuses one.
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(Cart instance,
      BookWorkflowFactory bookWorkflowFactory) {
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
