/*
 * Assembles a BookWorkflowFactory from six dependencies: an Android Context, a Gson instance, the
 * Hermaas and CCM book sources, and the Hofund and MonCompte account sources. create and the
 * constructor only record one provider per dependency. get resolves all six in the order of the
 * constructor's parameters and forwards them to newInstance, which calls the BookWorkflowFactory
 * constructor.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow;

import android.content.Context;

import com.google.gson.Gson;
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource;
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource;
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource;
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasBookSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookWorkflowFactory_Factory implements Factory<BookWorkflowFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Reading this provider may itself read a Context and a Gson, because HermaasBookSource is built
   * from those two, as its own factory shows.
   */
  private final Provider<HermaasBookSource> hermaasBookSourceProvider;

  private final Provider<HofundAccountSource> hofundAccountSourceProvider;

  private final Provider<MonCompteAccountSource> monCompteAccountSourceProvider;

  private final Provider<CcmBookSource> ccmBookSourceProvider;

  public BookWorkflowFactory_Factory(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<HermaasBookSource> hermaasBookSourceProvider,
      Provider<HofundAccountSource> hofundAccountSourceProvider,
      Provider<MonCompteAccountSource> monCompteAccountSourceProvider,
      Provider<CcmBookSource> ccmBookSourceProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.hermaasBookSourceProvider = hermaasBookSourceProvider;
    this.hofundAccountSourceProvider = hofundAccountSourceProvider;
    this.monCompteAccountSourceProvider = monCompteAccountSourceProvider;
    this.ccmBookSourceProvider = ccmBookSourceProvider;
  }

  @Override
  public BookWorkflowFactory get() {
    // All six providers are read on every call and nothing is cached, so two get calls give two
    // BookWorkflowFactory objects, each built from whatever the providers return at that moment;
    // if any provider throws, no factory is built.
    return newInstance(
        contextProvider.get(),
        gsonProvider.get(),
        hermaasBookSourceProvider.get(),
        hofundAccountSourceProvider.get(),
        monCompteAccountSourceProvider.get(),
        ccmBookSourceProvider.get());
  }

  public static BookWorkflowFactory_Factory create(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<HermaasBookSource> hermaasBookSourceProvider,
      Provider<HofundAccountSource> hofundAccountSourceProvider,
      Provider<MonCompteAccountSource> monCompteAccountSourceProvider,
      Provider<CcmBookSource> ccmBookSourceProvider) {
    return new BookWorkflowFactory_Factory(
        contextProvider,
        gsonProvider,
        hermaasBookSourceProvider,
        hofundAccountSourceProvider,
        monCompteAccountSourceProvider,
        ccmBookSourceProvider);
  }

  /**
   * Lets a caller build the factory from instances it already holds, bypassing the providers; the
   * six parameter types are all distinct, so arguments passed in the wrong order fail to compile
   * instead of being wired silently to the wrong parameter.
   */
  public static BookWorkflowFactory newInstance(
      Context context,
      Gson gson,
      HermaasBookSource hermaasBookSource,
      HofundAccountSource hofundAccountSource,
      MonCompteAccountSource monCompteAccountSource,
      CcmBookSource ccmBookSource) {
    return new BookWorkflowFactory(
        context,
        gson,
        hermaasBookSource,
        hofundAccountSource,
        monCompteAccountSource,
        ccmBookSource);
  }
}
