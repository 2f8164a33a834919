/*
 * Injects the bookWorkflowFactory field into an UnbindBookService that already exists, using a
 * provider kept since construction; callers can go through injectMembers or call the static method
 * with a factory they already hold.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnbindBookService_MembersInjector implements MembersInjector<UnbindBookService> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public UnbindBookService_MembersInjector(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<UnbindBookService> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new UnbindBookService_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(UnbindBookService instance) {
    // The provider is resolved here rather than in the constructor, so the factory is not built
    // until an object is actually injected.
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(
      UnbindBookService instance, BookWorkflowFactory bookWorkflowFactory) {
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
