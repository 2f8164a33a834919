/*
 * Supplies HofundAccountSource objects to Dagger by reading a Context and an OkHttpClient from two
 * providers and passing them, in that order, to the constructor. get() and newInstance end in the
 * same constructor call. get() reads the providers each time, while newInstance serves callers
 * that already hold both values.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.hofund;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HofundAccountSource_Factory implements Factory<HofundAccountSource> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public HofundAccountSource_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HofundAccountSource get() {
    // Each call reads both providers again, so whether two sources share a client depends on how
    // those providers are scoped.
    return newInstance(contextProvider.get(), okHttpClientProvider.get());
  }

  public static HofundAccountSource_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new HofundAccountSource_Factory(contextProvider, okHttpClientProvider);
  }

  /**
   * The argument order matches the HofundAccountSource constructor, Context first and OkHttpClient
   * second.
   */
  public static HofundAccountSource newInstance(Context context, OkHttpClient okHttpClient) {
    return new HofundAccountSource(context, okHttpClient);
  }
}
