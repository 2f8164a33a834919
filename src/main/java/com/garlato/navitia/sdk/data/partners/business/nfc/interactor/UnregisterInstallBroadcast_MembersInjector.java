/*
 * Fills the nfcWorkflowFactory field of an existing UnregisterInstallBroadcast. injectMembers
 * takes an NfcWorkflowFactory from the stored provider and passes it to the static helper, which
 * writes it into the instance.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.interactor;

import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.NfcWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnregisterInstallBroadcast_MembersInjector implements MembersInjector<UnregisterInstallBroadcast> {
  private final Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider;

  public UnregisterInstallBroadcast_MembersInjector(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    this.nfcWorkflowFactoryProvider = nfcWorkflowFactoryProvider;
  }

  public static MembersInjector<UnregisterInstallBroadcast> create(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    return new UnregisterInstallBroadcast_MembersInjector(nfcWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(UnregisterInstallBroadcast instance) {
    // Every injection calls provider.get() again, so whether several instances share one factory
    // depends on how that provider is bound, not on this class.
    injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
  }

  public static void injectNfcWorkflowFactory(UnregisterInstallBroadcast instance,
      NfcWorkflowFactory nfcWorkflowFactory) {
    // The field is written directly, so it must stay visible to this package or this line no
    // longer compiles.
    instance.nfcWorkflowFactory = nfcWorkflowFactory;
  }
}
