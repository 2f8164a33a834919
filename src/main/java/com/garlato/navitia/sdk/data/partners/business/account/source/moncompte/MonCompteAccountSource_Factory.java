/*
 * Supplies MonCompteAccountSource objects to Dagger by reading a Context and a Gson from two
 * providers and passing them to the constructor. get() reads the providers on every call, and
 * newInstance takes values the caller already holds.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonCompteAccountSource_Factory implements Factory<MonCompteAccountSource> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public MonCompteAccountSource_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MonCompteAccountSource get() {
    // Both providers are read per call, so sharing of the Gson instance is decided by the
    // provider's scope.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static MonCompteAccountSource_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new MonCompteAccountSource_Factory(contextProvider, gsonProvider);
  }

  public static MonCompteAccountSource newInstance(Context context, Gson gson) {
    return new MonCompteAccountSource(context, gson);
  }
}
