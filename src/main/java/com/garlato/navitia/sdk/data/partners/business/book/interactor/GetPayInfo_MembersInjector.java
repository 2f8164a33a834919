/*
 * Fills the bookWorkflowFactory field of an existing GetPayInfo object. injectMembers takes a
 * value from the stored provider and delegates to the static setter for a direct field write. The
 * setter performs no checks, so whatever value it receives is stored as given.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetPayInfo_MembersInjector implements MembersInjector<GetPayInfo> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public GetPayInfo_MembersInjector(Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<GetPayInfo> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new GetPayInfo_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(GetPayInfo instance) {
    // The field is empty before this call, so GetPayInfo should not use its factory until
    // injection has run.
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(GetPayInfo instance,
      BookWorkflowFactory bookWorkflowFactory) {
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
