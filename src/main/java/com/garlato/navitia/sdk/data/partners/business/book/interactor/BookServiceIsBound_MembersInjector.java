/*
 * Fills the bookWorkflowFactory field of a BookServiceIsBound object that has already been
 * constructed. injectMembers takes one value from the stored provider and passes it to the static
 * setter, which assigns the field directly. Repeated injection overwrites the field with whatever
 * the provider returns next.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookServiceIsBound_MembersInjector implements MembersInjector<BookServiceIsBound> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public BookServiceIsBound_MembersInjector(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<BookServiceIsBound> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new BookServiceIsBound_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(BookServiceIsBound instance) {
    // One provider read per injected object; reuse of the factory depends on the provider's scope.
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(BookServiceIsBound instance,
      BookWorkflowFactory bookWorkflowFactory) {
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
