/*
 * Fills the view model field of an NfcInstallationFragment. The stored provider is asked for a
 * view model inside injectMembers, and the result goes through the static setter. Callers that
 * already hold a view model can call that setter directly and skip the provider.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.nfc.installation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NfcInstallationFragment_MembersInjector implements MembersInjector<NfcInstallationFragment> {
  private final Provider<NfcInstallationViewModel> nfcInstallationViewModelProvider;

  public NfcInstallationFragment_MembersInjector(
      Provider<NfcInstallationViewModel> nfcInstallationViewModelProvider) {
    this.nfcInstallationViewModelProvider = nfcInstallationViewModelProvider;
  }

  public static MembersInjector<NfcInstallationFragment> create(
      Provider<NfcInstallationViewModel> nfcInstallationViewModelProvider) {
    return new NfcInstallationFragment_MembersInjector(nfcInstallationViewModelProvider);
  }

  @Override
  public void injectMembers(NfcInstallationFragment instance) {
    injectNfcInstallationViewModel(instance, nfcInstallationViewModelProvider.get());
  }

  public static void injectNfcInstallationViewModel(NfcInstallationFragment instance,
      NfcInstallationViewModel nfcInstallationViewModel) {
    // This is a plain field write, so the fragment's field must not be private. A second call
    // replaces the earlier value, and a null argument is stored unchanged.
    instance.nfcInstallationViewModel = nfcInstallationViewModel;
  }
}
