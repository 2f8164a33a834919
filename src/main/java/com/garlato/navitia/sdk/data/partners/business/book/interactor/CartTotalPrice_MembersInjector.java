/*
 * Fills the bookWorkflowFactory field of an existing CartTotalPrice object. injectMembers reads
 * the stored provider and hands the result to the static setter, which writes it straight into the
 * field. The setter can also be called alone with a factory the caller already has.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartTotalPrice_MembersInjector implements MembersInjector<CartTotalPrice> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public CartTotalPrice_MembersInjector(Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<CartTotalPrice> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new CartTotalPrice_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(CartTotalPrice instance) {
    // Until this runs the field is unset, so CartTotalPrice must be injected before it uses its
    // factory.
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(CartTotalPrice instance,
      BookWorkflowFactory bookWorkflowFactory) {
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
