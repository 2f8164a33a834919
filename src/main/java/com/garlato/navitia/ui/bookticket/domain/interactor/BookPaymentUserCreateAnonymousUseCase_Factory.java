/*
 * Supplies BookPaymentUserCreateAnonymousUseCase instances: each get takes a UserRepository from
 * the held provider and hands it to newInstance, which wraps it in a new use case.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor;

import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookPaymentUserCreateAnonymousUseCase_Factory implements Factory<BookPaymentUserCreateAnonymousUseCase> {
  /**
   * Stored once at construction and read on every get.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public BookPaymentUserCreateAnonymousUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Nothing is cached here, so two calls to get return two distinct use case objects.
   */
  @Override
  public BookPaymentUserCreateAnonymousUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static BookPaymentUserCreateAnonymousUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new BookPaymentUserCreateAnonymousUseCase_Factory(userRepositoryProvider);
  }

  public static BookPaymentUserCreateAnonymousUseCase newInstance(
      UserRepository userRepository) {
    return new BookPaymentUserCreateAnonymousUseCase(userRepository);
  }
}
