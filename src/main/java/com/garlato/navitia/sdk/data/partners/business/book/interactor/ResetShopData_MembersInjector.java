/*
 * Supplies a ResetShopData object with its bookWorkflowFactory after construction: the constructor
 * or create stores the provider, and each injectMembers call resolves it once.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor;

import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetShopData_MembersInjector implements MembersInjector<ResetShopData> {
  private final Provider<BookWorkflowFactory> bookWorkflowFactoryProvider;

  public ResetShopData_MembersInjector(Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    this.bookWorkflowFactoryProvider = bookWorkflowFactoryProvider;
  }

  public static MembersInjector<ResetShopData> create(
      Provider<BookWorkflowFactory> bookWorkflowFactoryProvider) {
    return new ResetShopData_MembersInjector(bookWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(ResetShopData instance) {
    injectBookWorkflowFactory(instance, bookWorkflowFactoryProvider.get());
  }

  public static void injectBookWorkflowFactory(
      ResetShopData instance, BookWorkflowFactory bookWorkflowFactory) {
    // The field is written directly from the same package, so it cannot be made private without
    // breaking this; there is no null check, so a null factory is stored unchanged.
    instance.bookWorkflowFactory = bookWorkflowFactory;
  }
}
