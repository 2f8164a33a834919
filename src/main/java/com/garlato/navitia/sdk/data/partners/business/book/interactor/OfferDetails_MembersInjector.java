/*
 * Fills the bookWorkflowFactory field of an existing OfferDetails object. injectMembers pulls one
 * factory from the stored provider and delegates to the static setter, which assigns it directly.
 * The setter can also be used alone by callers holding a factory.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferDetails_MembersInjector implements MembersInjector<OfferDetails> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public OfferDetails_MembersInjector(Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<OfferDetails> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new OfferDetails_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(OfferDetails instance) {
    // The provider is read on every injection, so sharing between OfferDetails objects depends on
    // its scope.
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(OfferDetails instance,
      BookWorkflowFactory bookWorkflowFactory) {
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
