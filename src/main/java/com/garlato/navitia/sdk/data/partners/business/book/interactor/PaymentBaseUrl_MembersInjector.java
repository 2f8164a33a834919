/*
 * Fills the bookWorkflowFactory field of a PaymentBaseUrl object after construction. injectMembers
 * reads the stored provider and passes its value to the static setter, which writes the field with
 * no checks. For this to compile, the field must be visible from within this package.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentBaseUrl_MembersInjector implements MembersInjector<PaymentBaseUrl> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public PaymentBaseUrl_MembersInjector(Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<PaymentBaseUrl> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new PaymentBaseUrl_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentBaseUrl instance) {
    // Until this call the field is unset, so PaymentBaseUrl should be injected before any use of
    // its factory.
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(PaymentBaseUrl instance,
      BookWorkflowFactory bookWorkflowFactory) {
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
