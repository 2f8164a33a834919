/*
 * Gives a ValidateCart object its bookWorkflowFactory: create wraps the provider, and each
 * injectMembers call reads the provider once and hands the result to the static setter.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValidateCart_MembersInjector implements MembersInjector<ValidateCart> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public ValidateCart_MembersInjector(Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<ValidateCart> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new ValidateCart_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(ValidateCart instance) {
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(
      ValidateCart instance, BookWorkflowFactory bookWorkflowFactory) {
    // Works without a provider and overwrites any factory the object already holds, so calling it
    // twice keeps only the second value.
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
