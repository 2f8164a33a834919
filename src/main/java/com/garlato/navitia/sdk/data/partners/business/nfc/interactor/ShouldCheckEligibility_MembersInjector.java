/*
 * Completes a ShouldCheckEligibility object by setting its nfcWorkflowFactory field from a stored
 * provider; the static create method and the constructor both just keep that provider for later.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.interactor;

import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.NfcWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShouldCheckEligibility_MembersInjector implements MembersInjector<ShouldCheckEligibility> {
  private final Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider;

  public ShouldCheckEligibility_MembersInjector(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    this.nfcWorkflowFactoryProvider = nfcWorkflowFactoryProvider;
  }

  public static MembersInjector<ShouldCheckEligibility> create(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    return new ShouldCheckEligibility_MembersInjector(nfcWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(ShouldCheckEligibility instance) {
    // The provider is read on every call, so any failure while building the factory surfaces here,
    // not when the injector is created.
    injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
  }

  public static void injectNfcWorkflowFactory(
      ShouldCheckEligibility instance, NfcWorkflowFactory nfcWorkflowFactory) {
    instance.nfcWorkflowFactory = nfcWorkflowFactory;
  }
}
