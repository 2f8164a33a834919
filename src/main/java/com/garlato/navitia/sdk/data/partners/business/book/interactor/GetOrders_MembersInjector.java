/*
 * Fills the bookWorkflowFactory field of a GetOrders object after it has been built. injectMembers
 * reads the stored provider once per call and forwards the value to the static setter, which
 * writes the field. The setter also serves callers that already hold a factory.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetOrders_MembersInjector implements MembersInjector<GetOrders> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public GetOrders_MembersInjector(Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<GetOrders> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new GetOrders_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(GetOrders instance) {
    // The provider is queried each time, so separate GetOrders objects share a factory only if the
    // provider returns the same one.
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(GetOrders instance,
      BookWorkflowFactory bookWorkflowFactory) {
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
