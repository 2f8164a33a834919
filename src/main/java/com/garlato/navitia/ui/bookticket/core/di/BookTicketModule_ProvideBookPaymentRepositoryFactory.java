/*
 * Supplies a BookPaymentRepository by passing a PartnersBookPaymentRepository to
 * BookTicketModule.provideBookPaymentRepository. get resolves the dependency from the provider on
 * each call, then runs the static helper. The helper throws if the module returns null.
 */
package com.garlato.navitia.ui.bookticket.core.di;

import com.garlato.navitia.ui.bookticket.data.repository.PartnersBookPaymentRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.BookPaymentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookTicketModule_ProvideBookPaymentRepositoryFactory implements Factory<BookPaymentRepository> {
  /**
   * Module supplied at construction; its provideBookPaymentRepository method chooses the result.
   */
  private final BookTicketModule module;

  private final Provider<PartnersBookPaymentRepository> partnersBookPaymentRepositoryProvider;

  public BookTicketModule_ProvideBookPaymentRepositoryFactory(
      BookTicketModule module,
      Provider<PartnersBookPaymentRepository> partnersBookPaymentRepositoryProvider) {
    this.module = module;
    this.partnersBookPaymentRepositoryProvider = partnersBookPaymentRepositoryProvider;
  }

  @Override
  public BookPaymentRepository get() {
    // The provider is queried here on each call, not in the constructor, so building the factory
    // does not create the dependency.
    return provideBookPaymentRepository(module, partnersBookPaymentRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same two arguments in the same order.
   */
  public static BookTicketModule_ProvideBookPaymentRepositoryFactory create(
      BookTicketModule module,
      Provider<PartnersBookPaymentRepository> partnersBookPaymentRepositoryProvider) {
    return new BookTicketModule_ProvideBookPaymentRepositoryFactory(module, partnersBookPaymentRepositoryProvider);
  }

  public static BookPaymentRepository provideBookPaymentRepository(
      BookTicketModule instance,
      PartnersBookPaymentRepository partnersBookPaymentRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBookPaymentRepository(partnersBookPaymentRepository));
  }
}
