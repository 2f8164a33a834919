/*
 * Supplies a ProfileRepository by passing a PartnersProfileRepository to
 * BookTicketModule.provideProfileRepository. The constructor only stores its inputs. Each get call
 * resolves the dependency through the provider, then the static helper calls the module and
 * refuses null.
 */
package com.garlato.navitia.ui.bookticket.core.di;

import com.garlato.navitia.ui.bookticket.data.repository.PartnersProfileRepository;
import com.garlato.navitia.ui.bookticket.domain.repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookTicketModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final BookTicketModule module;

  /**
   * Lookup is deferred to get, so it runs once per request rather than once per factory.
   */
  private final Provider<PartnersProfileRepository> partnersProfileRepositoryProvider;

  public BookTicketModule_ProvideProfileRepositoryFactory(
      BookTicketModule module,
      Provider<PartnersProfileRepository> partnersProfileRepositoryProvider) {
    this.module = module;
    this.partnersProfileRepositoryProvider = partnersProfileRepositoryProvider;
  }

  @Override
  public ProfileRepository get() {
    // Nothing is cached, so repeated calls repeat both the lookup and the module call.
    return provideProfileRepository(module, partnersProfileRepositoryProvider.get());
  }

  public static BookTicketModule_ProvideProfileRepositoryFactory create(
      BookTicketModule module,
      Provider<PartnersProfileRepository> partnersProfileRepositoryProvider) {
    // Static equivalent of the constructor, with the same argument order.
    return new BookTicketModule_ProvideProfileRepositoryFactory(module, partnersProfileRepositoryProvider);
  }

  public static ProfileRepository provideProfileRepository(
      BookTicketModule instance, PartnersProfileRepository partnersProfileRepository) {
    // Throws a NullPointerException if the module produces null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(partnersProfileRepository));
  }
}
