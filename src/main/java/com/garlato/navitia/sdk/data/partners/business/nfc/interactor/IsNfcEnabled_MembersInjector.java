/*
 * Injects the nfcWorkflowFactory field of an IsNfcEnabled object: the provider given to create is
 * kept, then resolved and assigned each time injectMembers runs.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.interactor;

import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.NfcWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IsNfcEnabled_MembersInjector implements MembersInjector<IsNfcEnabled> {
  private final Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider;

  public IsNfcEnabled_MembersInjector(Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    this.nfcWorkflowFactoryProvider = nfcWorkflowFactoryProvider;
  }

  public static MembersInjector<IsNfcEnabled> create(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    return new IsNfcEnabled_MembersInjector(nfcWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(IsNfcEnabled instance) {
    injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
  }

  public static void injectNfcWorkflowFactory(
      IsNfcEnabled instance, NfcWorkflowFactory nfcWorkflowFactory) {
    // The argument is not checked, so a null factory is stored as given and later reads of the
    // field see null.
    instance.nfcWorkflowFactory = nfcWorkflowFactory;
  }
}
