/*
 * Fills the bookWorkflowFactory field of a HasOffersTimedOut object that already exists.
 * injectMembers reads a factory from the stored provider and passes it to the static setter, which
 * writes the field as a plain assignment. Injecting the same object twice replaces its factory.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HasOffersTimedOut_MembersInjector implements MembersInjector<HasOffersTimedOut> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public HasOffersTimedOut_MembersInjector(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<HasOffersTimedOut> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new HasOffersTimedOut_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(HasOffersTimedOut instance) {
    // The field stays unset until this runs, so HasOffersTimedOut must be injected before it
    // relies on its factory.
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(HasOffersTimedOut instance,
      BookWorkflowFactory bookWorkflowFactory) {
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
