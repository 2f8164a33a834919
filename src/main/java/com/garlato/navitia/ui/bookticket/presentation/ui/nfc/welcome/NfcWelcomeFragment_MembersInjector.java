/*
 * Fills the view model field of an NfcWelcomeFragment. injectMembers fetches a view model from the
 * stored Provider and writes it through the static setter.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.nfc.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NfcWelcomeFragment_MembersInjector implements MembersInjector<NfcWelcomeFragment> {
  private final Provider<NfcWelcomeViewModel> nfcWelcomeViewModelProvider;

  public NfcWelcomeFragment_MembersInjector(
      Provider<NfcWelcomeViewModel> nfcWelcomeViewModelProvider) {
    this.nfcWelcomeViewModelProvider = nfcWelcomeViewModelProvider;
  }

  public static MembersInjector<NfcWelcomeFragment> create(
      Provider<NfcWelcomeViewModel> nfcWelcomeViewModelProvider) {
    return new NfcWelcomeFragment_MembersInjector(nfcWelcomeViewModelProvider);
  }

  @Override
  public void injectMembers(NfcWelcomeFragment instance) {
    injectNfcWelcomeViewModel(instance, nfcWelcomeViewModelProvider.get());
  }

  public static void injectNfcWelcomeViewModel(NfcWelcomeFragment instance,
      NfcWelcomeViewModel nfcWelcomeViewModel) {
    // This is a direct field assignment, so the fragment's field must be visible from this
    // package.
    instance.nfcWelcomeViewModel = nfcWelcomeViewModel;
  }
}
