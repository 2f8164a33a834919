/*
 * Creates FetchAddressUseCase objects from a provider of AddressRepository: get looks up the
 * repository and newInstance builds the use case around it.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchAddressUseCase_Factory implements Factory<FetchAddressUseCase> {
  /**
   * Holding a provider rather than a repository lets the lookup wait until a use case is
   * requested.
   */
  private final Provider<AddressRepository> addressRepositoryProvider;

  public FetchAddressUseCase_Factory(
      Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public FetchAddressUseCase get() {
    return newInstance(addressRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static FetchAddressUseCase_Factory create(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new FetchAddressUseCase_Factory(addressRepositoryProvider);
  }

  public static FetchAddressUseCase newInstance(AddressRepository addressRepository) {
    return new FetchAddressUseCase(addressRepository);
  }
}
