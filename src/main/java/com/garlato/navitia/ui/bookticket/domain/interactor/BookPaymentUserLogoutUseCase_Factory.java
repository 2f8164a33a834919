/*
 * Turns a provider of UserRepository into BookPaymentUserLogoutUseCase instances for Dagger, one
 * new use case per get.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookPaymentUserLogoutUseCase_Factory implements Factory<BookPaymentUserLogoutUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores the provider; it is not called until get, so a provider that cannot resolve its
   * repository fails there rather than here.
   */
  public BookPaymentUserLogoutUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BookPaymentUserLogoutUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static BookPaymentUserLogoutUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new BookPaymentUserLogoutUseCase_Factory(userRepositoryProvider);
  }

  public static BookPaymentUserLogoutUseCase newInstance(UserRepository userRepository) {
    return new BookPaymentUserLogoutUseCase(userRepository);
  }
}
