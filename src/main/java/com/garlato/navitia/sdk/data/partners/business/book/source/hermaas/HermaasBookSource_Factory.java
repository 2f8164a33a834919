/*
 * Constructs HermaasBookSource objects: the constructor holds providers for the Context and the
 * Gson instance, and get resolves both, the Context first, then passes them to newInstance.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HermaasBookSource_Factory implements Factory<HermaasBookSource> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public HermaasBookSource_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HermaasBookSource get() {
    // No instance is kept here, so each get call builds a separate HermaasBookSource.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static HermaasBookSource_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new HermaasBookSource_Factory(contextProvider, gsonProvider);
  }

  public static HermaasBookSource newInstance(Context context, Gson gson) {
    // The argument order must match the HermaasBookSource constructor.
    return new HermaasBookSource(context, gson);
  }
}
