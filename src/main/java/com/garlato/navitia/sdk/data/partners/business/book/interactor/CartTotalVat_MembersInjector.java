/*
 * Fills the bookWorkflowFactory field of a CartTotalVat object that has already been created.
 * injectMembers reads one value from the provider held here and passes it to the static setter for
 * a direct field assignment. The field must be visible from this package.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartTotalVat_MembersInjector implements MembersInjector<CartTotalVat> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public CartTotalVat_MembersInjector(Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<CartTotalVat> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new CartTotalVat_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(CartTotalVat instance) {
    // The provider is consulted on every injection rather than once, so its scope decides sharing.
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(CartTotalVat instance,
      BookWorkflowFactory bookWorkflowFactory) {
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
