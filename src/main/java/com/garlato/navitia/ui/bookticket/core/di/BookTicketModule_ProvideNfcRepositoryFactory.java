/*
 * Supplies an NfcRepository by passing a PartnersNfcRepository to
 * BookTicketModule.provideNfcRepository. get fetches the dependency from the provider on every
 * call and delegates to the static helper, which rejects a null result.
 */
package com.garlato.navitia.ui.bookticket.core.di;

import com.garlato.navitia.ui.bookticket.data.repository.PartnersNfcRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.NfcRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookTicketModule_ProvideNfcRepositoryFactory implements Factory<NfcRepository> {
  private final BookTicketModule module;

  /**
   * Queried only inside get, so building this factory resolves nothing.
   */
  private final Provider<PartnersNfcRepository> partnersNfcRepositoryProvider;

  public BookTicketModule_ProvideNfcRepositoryFactory(
      BookTicketModule module, Provider<PartnersNfcRepository> partnersNfcRepositoryProvider) {
    this.module = module;
    this.partnersNfcRepositoryProvider = partnersNfcRepositoryProvider;
  }

  @Override
  public NfcRepository get() {
    // Nothing is cached, so each call goes back to the provider and the module.
    return provideNfcRepository(module, partnersNfcRepositoryProvider.get());
  }

  public static BookTicketModule_ProvideNfcRepositoryFactory create(
      BookTicketModule module, Provider<PartnersNfcRepository> partnersNfcRepositoryProvider) {
    return new BookTicketModule_ProvideNfcRepositoryFactory(module, partnersNfcRepositoryProvider);
  }

  public static NfcRepository provideNfcRepository(
      BookTicketModule instance, PartnersNfcRepository partnersNfcRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNfcRepository(partnersNfcRepository));
  }
}
