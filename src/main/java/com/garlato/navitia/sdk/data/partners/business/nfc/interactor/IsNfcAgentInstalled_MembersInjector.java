/*
 * Supplies an IsNfcAgentInstalled object with its nfcWorkflowFactory by reading a stored provider
 * in injectMembers and assigning the result through a static setter.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.interactor;

import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.NfcWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IsNfcAgentInstalled_MembersInjector implements MembersInjector<IsNfcAgentInstalled> {
  private final Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider;

  public IsNfcAgentInstalled_MembersInjector(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    this.nfcWorkflowFactoryProvider = nfcWorkflowFactoryProvider;
  }

  public static MembersInjector<IsNfcAgentInstalled> create(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    return new IsNfcAgentInstalled_MembersInjector(nfcWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(IsNfcAgentInstalled instance) {
    // Each call reads the provider again, so two injected objects may get the same factory or
    // different ones, depending on the provider's binding.
    injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
  }

  public static void injectNfcWorkflowFactory(
      IsNfcAgentInstalled instance, NfcWorkflowFactory nfcWorkflowFactory) {
    instance.nfcWorkflowFactory = nfcWorkflowFactory;
  }
}
