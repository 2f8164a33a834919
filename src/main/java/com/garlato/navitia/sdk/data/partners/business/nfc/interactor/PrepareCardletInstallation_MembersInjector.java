/*
 * Fills the nfcWorkflowFactory field of a PrepareCardletInstallation object that already exists;
 * create stores the provider, and injectMembers reads it once per call and passes the value to the
 * static setter.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.interactor;

import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.NfcWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrepareCardletInstallation_MembersInjector implements MembersInjector<PrepareCardletInstallation> {
  private final Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider;

  public PrepareCardletInstallation_MembersInjector(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    this.nfcWorkflowFactoryProvider = nfcWorkflowFactoryProvider;
  }

  public static MembersInjector<PrepareCardletInstallation> create(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    return new PrepareCardletInstallation_MembersInjector(nfcWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(PrepareCardletInstallation instance) {
    // The factory is built here, not when this injector is constructed, so the provider stays
    // unread until an object is actually injected.
    injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
  }

  public static void injectNfcWorkflowFactory(
      PrepareCardletInstallation instance, NfcWorkflowFactory nfcWorkflowFactory) {
    instance.nfcWorkflowFactory = nfcWorkflowFactory;
  }
}
