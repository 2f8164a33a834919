/*
 * Fills the bookWorkflowFactory field of a BindBookService object after construction.
 * injectMembers reads the stored provider once and delegates to the static setter, which writes
 * the field directly. Calling the setter alone lets a caller supply its own BookWorkflowFactory
 * without any provider.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindBookService_MembersInjector implements MembersInjector<BindBookService> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public BindBookService_MembersInjector(Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<BindBookService> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new BindBookService_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(BindBookService instance) {
    // The field stays unset until this runs, so the object should not use its factory before
    // injection.
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(BindBookService instance,
      BookWorkflowFactory bookWorkflowFactory) {
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
