/*
 * Supplies a UserRepository by passing a PartnersUserRepository to
 * BookTicketModule.provideUserRepository. Each get call resolves the dependency from the provider,
 * then the static helper calls the module and rejects a null result.
 */
package com.garlato.navitia.ui.bookticket.core.di;

import com.garlato.navitia.ui.bookticket.data.repository.PartnersUserRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookTicketModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final BookTicketModule module;

  /**
   * Queried only in get, so building the factory creates no dependency.
   */
  private final Provider<PartnersUserRepository> partnersUserRepositoryProvider;

  public BookTicketModule_ProvideUserRepositoryFactory(
      BookTicketModule module, Provider<PartnersUserRepository> partnersUserRepositoryProvider) {
    this.module = module;
    this.partnersUserRepositoryProvider = partnersUserRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // Nothing is cached, so the provider and the module are consulted on every call.
    return provideUserRepository(module, partnersUserRepositoryProvider.get());
  }

  public static BookTicketModule_ProvideUserRepositoryFactory create(
      BookTicketModule module, Provider<PartnersUserRepository> partnersUserRepositoryProvider) {
    return new BookTicketModule_ProvideUserRepositoryFactory(module, partnersUserRepositoryProvider);
  }

  public static UserRepository provideUserRepository(
      BookTicketModule instance, PartnersUserRepository partnersUserRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(partnersUserRepository));
  }
}
