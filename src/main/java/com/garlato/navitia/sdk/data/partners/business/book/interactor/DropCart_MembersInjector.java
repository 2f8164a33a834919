/*
 * Fills the bookWorkflowFactory field of a DropCart object after construction. injectMembers takes
 * a BookWorkflowFactory from the stored provider and passes it to the static setter, which writes
 * the field directly. Callers holding a factory can use the setter without a provider.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropCart_MembersInjector implements MembersInjector<DropCart> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public DropCart_MembersInjector(Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<DropCart> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new DropCart_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(DropCart instance) {
    // The field is empty until this call, so DropCart should be injected before it relies on its
    // factory.
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(DropCart instance,
      BookWorkflowFactory bookWorkflowFactory) {
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
