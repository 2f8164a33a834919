/*
 * Supplies an AddressRepository by passing an ExpertAddressRepository to
 * BookTicketModule.provideAddressRepository. Each get call first asks the stored provider for the
 * dependency, then hands both to the static helper, which refuses a null result.
 */
package com.garlato.navitia.ui.bookticket.core.di;

import com.garlato.navitia.ui.bookticket.data.repository.ExpertAddressRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.AddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookTicketModule_ProvideAddressRepositoryFactory implements Factory<AddressRepository> {
  /**
   * Module whose provideAddressRepository method decides which object callers receive; the same
   * module is used on every get call.
   */
  private final BookTicketModule module;

  private final Provider<ExpertAddressRepository> expertAddressRepositoryProvider;

  public BookTicketModule_ProvideAddressRepositoryFactory(
      BookTicketModule module, Provider<ExpertAddressRepository> expertAddressRepositoryProvider) {
    this.module = module;
    this.expertAddressRepositoryProvider = expertAddressRepositoryProvider;
  }

  @Override
  public AddressRepository get() {
    // Nothing is cached here, so each call queries the provider and calls the module again.
    return provideAddressRepository(
        module, expertAddressRepositoryProvider.get());
  }

  public static BookTicketModule_ProvideAddressRepositoryFactory create(
      BookTicketModule module, Provider<ExpertAddressRepository> expertAddressRepositoryProvider) {
    return new BookTicketModule_ProvideAddressRepositoryFactory(module, expertAddressRepositoryProvider);
  }

  public static AddressRepository provideAddressRepository(
      BookTicketModule instance, ExpertAddressRepository expertAddressRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never get null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressRepository(expertAddressRepository));
  }
}
