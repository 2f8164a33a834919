/*
 * Sets the view model field of an NfcErrorFragment from a Provider. The constructor or create()
 * keeps the provider, and injectMembers asks it for one view model per call and hands it to the
 * static setter.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.nfc.error;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NfcErrorFragment_MembersInjector implements MembersInjector<NfcErrorFragment> {
  private final Provider<NfcErrorViewModel> nfcErrorViewModelProvider;

  public NfcErrorFragment_MembersInjector(
      Provider<NfcErrorViewModel> nfcErrorViewModelProvider) {
    this.nfcErrorViewModelProvider = nfcErrorViewModelProvider;
  }

  public static MembersInjector<NfcErrorFragment> create(
      Provider<NfcErrorViewModel> nfcErrorViewModelProvider) {
    return new NfcErrorFragment_MembersInjector(nfcErrorViewModelProvider);
  }

  @Override
  public void injectMembers(NfcErrorFragment instance) {
    // Each injection makes its own get() call; whether that yields a new or shared view model is
    // up to the provider.
    injectNfcErrorViewModel(instance, nfcErrorViewModelProvider.get());
  }

  public static void injectNfcErrorViewModel(NfcErrorFragment instance,
      NfcErrorViewModel nfcErrorViewModel) {
    instance.nfcErrorViewModel = nfcErrorViewModel;
  }
}
