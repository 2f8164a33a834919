/*
 * Fills the bookWorkflowFactory field of an AddToCart object that already exists. injectMembers
 * reads one BookWorkflowFactory from the stored provider and passes it to the static
 * injectBookWorkflowFactory, which assigns the field directly. The field must therefore be
 * reachable from this package.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddToCart_MembersInjector implements MembersInjector<AddToCart> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public AddToCart_MembersInjector(Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<AddToCart> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new AddToCart_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(AddToCart instance) {
    // The provider is read on each injection, so separate AddToCart objects share a factory only
    // if the provider returns the same one.
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(AddToCart instance,
      BookWorkflowFactory bookWorkflowFactory) {
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
