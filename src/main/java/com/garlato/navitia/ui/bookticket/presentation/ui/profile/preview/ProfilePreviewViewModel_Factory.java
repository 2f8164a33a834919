/*
 * Makes ProfilePreviewViewModel instances from a BookShopRepository. get obtains the repository
 * from the stored Provider and forwards it to newInstance, which just invokes the constructor.
 * create returns a new factory around a given provider.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.preview;

import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePreviewViewModel_Factory implements Factory<ProfilePreviewViewModel> {
  private final Provider<BookShopRepository> bookShopRepositoryProvider;

  public ProfilePreviewViewModel_Factory(
      Provider<BookShopRepository> bookShopRepositoryProvider) {
    this.bookShopRepositoryProvider = bookShopRepositoryProvider;
  }

  @Override
  public ProfilePreviewViewModel get() {
    // The repository is requested on each call, so whether view models share one depends on how
    // the provider is scoped.
    return newInstance(bookShopRepositoryProvider.get());
  }

  public static ProfilePreviewViewModel_Factory create(
      Provider<BookShopRepository> bookShopRepositoryProvider) {
    return new ProfilePreviewViewModel_Factory(bookShopRepositoryProvider);
  }

  public static ProfilePreviewViewModel newInstance(BookShopRepository bookShopRepository) {
    return new ProfilePreviewViewModel(bookShopRepository);
  }
}
