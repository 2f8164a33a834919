/*
 * Puts an NfcWorkflowFactory into the nfcWorkflowFactory field of an InstallCardlet object, taking
 * it from a provider stored at construction and read only when injectMembers is called.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.interactor;

import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.NfcWorkflowFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallCardlet_MembersInjector implements MembersInjector<InstallCardlet> {
  private final Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider;

  public InstallCardlet_MembersInjector(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    this.nfcWorkflowFactoryProvider = nfcWorkflowFactoryProvider;
  }

  public static MembersInjector<InstallCardlet> create(
      Provider<NfcWorkflowFactory> nfcWorkflowFactoryProvider) {
    return new InstallCardlet_MembersInjector(nfcWorkflowFactoryProvider);
  }

  @Override
  public void injectMembers(InstallCardlet instance) {
    // Reading the provider here rather than earlier defers building the factory until injection.
    injectNfcWorkflowFactory(instance, nfcWorkflowFactoryProvider.get());
  }

  public static void injectNfcWorkflowFactory(
      InstallCardlet instance, NfcWorkflowFactory nfcWorkflowFactory) {
    // This overwrites whatever factory the object held before, so injecting twice keeps only the
    // later value.
    instance.nfcWorkflowFactory = nfcWorkflowFactory;
  }
}
