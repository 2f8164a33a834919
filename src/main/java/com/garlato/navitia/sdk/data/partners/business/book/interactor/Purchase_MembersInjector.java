/*
 * Fills the bookWorkflowFactory field of an existing Purchase object. injectMembers reads a
 * factory from the stored provider and forwards it to the static setter, which assigns the field
 * directly. A second injection overwrites the first value.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Purchase_MembersInjector implements MembersInjector<Purchase> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public Purchase_MembersInjector(Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<Purchase> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new Purchase_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(Purchase instance) {
    // The provider is consulted per call, and Purchase objects share a factory only when the
    // provider returns the same instance.
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(Purchase instance,
      BookWorkflowFactory bookWorkflowFactory) {
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
