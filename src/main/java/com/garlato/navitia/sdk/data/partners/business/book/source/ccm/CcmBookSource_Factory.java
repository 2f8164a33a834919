/*
 * Builds CcmBookSource objects from an Android Context and a Gson instance, each taken from its
 * own provider. get reads both providers and calls newInstance, and this class keeps no instance,
 * so every get yields a new CcmBookSource.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.ccm;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CcmBookSource_Factory implements Factory<CcmBookSource> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public CcmBookSource_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CcmBookSource get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static CcmBookSource_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new CcmBookSource_Factory(contextProvider, gsonProvider);
  }

  public static CcmBookSource newInstance(Context context, Gson gson) {
    // Calls the constructor directly with the given arguments and never reads the providers.
    return new CcmBookSource(context, gson);
  }
}
