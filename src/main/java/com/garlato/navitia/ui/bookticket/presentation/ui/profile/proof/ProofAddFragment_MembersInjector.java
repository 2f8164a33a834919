/*
 * Puts a ProofAddViewModel into a ProofAddFragment's field. injectMembers takes the view model
 * from the stored Provider and passes it to the static injectProofAddViewModel, which only
 * assigns. create builds an injector for a given provider.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.proof;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProofAddFragment_MembersInjector implements MembersInjector<ProofAddFragment> {
  private final Provider<ProofAddViewModel> proofAddViewModelProvider;

  public ProofAddFragment_MembersInjector(Provider<ProofAddViewModel> proofAddViewModelProvider) {
    this.proofAddViewModelProvider = proofAddViewModelProvider;
  }

  public static MembersInjector<ProofAddFragment> create(
      Provider<ProofAddViewModel> proofAddViewModelProvider) {
    return new ProofAddFragment_MembersInjector(proofAddViewModelProvider);
  }

  @Override
  public void injectMembers(ProofAddFragment instance) {
    // Repeated calls overwrite the field with the next value the provider returns.
    injectProofAddViewModel(instance, proofAddViewModelProvider.get());
  }

  public static void injectProofAddViewModel(ProofAddFragment instance,
      ProofAddViewModel proofAddViewModel) {
    instance.proofAddViewModel = proofAddViewModel;
  }
}
