/*
 * Fills the bookWorkflowFactory field of an existing GetOffers object. injectMembers pulls a
 * factory from the stored provider and passes it to the static setter, which assigns it straight
 * into the field. Injecting again overwrites the previous value.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetOffers_MembersInjector implements MembersInjector<GetOffers> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public GetOffers_MembersInjector(Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<GetOffers> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new GetOffers_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(GetOffers instance) {
    // The field is unset until this runs, so GetOffers must be injected before it touches its
    // factory.
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(GetOffers instance,
      BookWorkflowFactory bookWorkflowFactory) {
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
