/*
 * Supplies AccountWorkflowFactory objects by first resolving a MonCompteAccountSource and then a
 * HofundAccountSource from their providers and handing both to the constructor. Those providers
 * are typically the two source factories above, so one get() here can trigger their get() methods
 * in turn. create only stores the providers, and no source is built until get() runs.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow;

import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource;
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountWorkflowFactory_Factory implements Factory<AccountWorkflowFactory> {
  private final Provider<MonCompteAccountSource> monCompteAccountSourceProvider;

  private final Provider<HofundAccountSource> hofundAccountSourceProvider;

  public AccountWorkflowFactory_Factory(
      Provider<MonCompteAccountSource> monCompteAccountSourceProvider,
      Provider<HofundAccountSource> hofundAccountSourceProvider) {
    this.monCompteAccountSourceProvider = monCompteAccountSourceProvider;
    this.hofundAccountSourceProvider = hofundAccountSourceProvider;
  }

  @Override
  public AccountWorkflowFactory get() {
    // The MonCompte provider is read before the Hofund one, which sets the order in which their
    // own dependencies are resolved.
    return newInstance(monCompteAccountSourceProvider.get(), hofundAccountSourceProvider.get());
  }

  public static AccountWorkflowFactory_Factory create(
      Provider<MonCompteAccountSource> monCompteAccountSourceProvider,
      Provider<HofundAccountSource> hofundAccountSourceProvider) {
    return new AccountWorkflowFactory_Factory(monCompteAccountSourceProvider, hofundAccountSourceProvider);
  }

  /**
   * Takes both account sources directly for callers that resolved them already, bypassing any
   * provider.
   */
  public static AccountWorkflowFactory newInstance(MonCompteAccountSource monCompteAccountSource,
      HofundAccountSource hofundAccountSource) {
    return new AccountWorkflowFactory(monCompteAccountSource, hofundAccountSource);
  }
}
