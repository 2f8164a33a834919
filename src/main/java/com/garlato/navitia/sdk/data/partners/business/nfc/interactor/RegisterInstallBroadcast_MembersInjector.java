/*
 * Assigns an NfcWorkflowFactory to the nfcWorkflowFactory field of a RegisterInstallBroadcast
 * object; the provider is held from construction and resolved only inside injectMembers.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.interactor;

import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.NfcWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterInstallBroadcast_MembersInjector implements MembersInjector<RegisterInstallBroadcast> {
  private final Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider;

  public RegisterInstallBroadcast_MembersInjector(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    this.nfcWorkflowFactoryProvider = nfcWorkflowFactoryProvider;
  }

  public static MembersInjector<RegisterInstallBroadcast> create(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    return new RegisterInstallBroadcast_MembersInjector(nfcWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(RegisterInstallBroadcast instance) {
    injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
  }

  public static void injectNfcWorkflowFactory(
      RegisterInstallBroadcast instance, NfcWorkflowFactory nfcWorkflowFactory) {
    // This replaces any earlier value, so repeated injection keeps the last factory; the field
    // must be reachable from this package for the assignment to compile.
    instance.nfcWorkflowFactory = nfcWorkflowFactory;
  }
}
