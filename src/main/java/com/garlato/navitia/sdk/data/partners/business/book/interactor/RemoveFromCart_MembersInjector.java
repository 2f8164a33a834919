/*
 * Fills the bookWorkflowFactory field of an existing RemoveFromCart with a value taken from a
 * Dagger provider; the constructor and create only keep the provider, and it is first read when
 * injectMembers runs.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoveFromCart_MembersInjector implements MembersInjector<RemoveFromCart> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public RemoveFromCart_MembersInjector(Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<RemoveFromCart> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new RemoveFromCart_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(RemoveFromCart instance) {
    // The provider is queried on each call, so whether several objects share one factory depends
    // on how that provider is bound.
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(
      RemoveFromCart instance, BookWorkflowFactory bookWorkflowFactory) {
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
