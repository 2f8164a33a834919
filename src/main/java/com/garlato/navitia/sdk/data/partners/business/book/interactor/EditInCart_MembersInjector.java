/*
 * Fills the bookWorkflowFactory field of an EditInCart object that already exists. injectMembers
 * reads one factory from the stored provider and delegates to the static setter, which makes the
 * plain field assignment. For that to compile, the field must be visible within this package.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditInCart_MembersInjector implements MembersInjector<EditInCart> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public EditInCart_MembersInjector(Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<EditInCart> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new EditInCart_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(EditInCart instance) {
    // A new provider read happens on every injection, and any sharing comes only from the
    // provider's own scope.
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(EditInCart instance,
      BookWorkflowFactory bookWorkflowFactory) {
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
