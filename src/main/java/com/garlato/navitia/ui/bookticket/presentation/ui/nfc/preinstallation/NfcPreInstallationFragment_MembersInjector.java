/*
 * Fills the view model field of an NfcPreInstallationFragment. The constructor or create() keeps a
 * Provider, and injectMembers fetches one view model from it and passes it to the static setter,
 * which writes the fragment's field directly.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.nfc.preinstallation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NfcPreInstallationFragment_MembersInjector implements MembersInjector<NfcPreInstallationFragment> {
  private final Provider<NfcPreInstallationViewModel> nfcPreInstallationViewModelProvider;

  public NfcPreInstallationFragment_MembersInjector(
      Provider<NfcPreInstallationViewModel> nfcPreInstallationViewModelProvider) {
    this.nfcPreInstallationViewModelProvider = nfcPreInstallationViewModelProvider;
  }

  public static MembersInjector<NfcPreInstallationFragment> create(
      Provider<NfcPreInstallationViewModel> nfcPreInstallationViewModelProvider) {
    return new NfcPreInstallationFragment_MembersInjector(nfcPreInstallationViewModelProvider);
  }

  @Override
  public void injectMembers(NfcPreInstallationFragment instance) {
    // The value is fetched first and then written, so calling this twice on the same fragment
    // overwrites the first view model with the second.
    injectNfcPreInstallationViewModel(instance, nfcPreInstallationViewModelProvider.get());
  }

  public static void injectNfcPreInstallationViewModel(NfcPreInstallationFragment instance,
      NfcPreInstallationViewModel nfcPreInstallationViewModel) {
    instance.nfcPreInstallationViewModel = nfcPreInstallationViewModel;
  }
}
