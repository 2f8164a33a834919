/*
 * Supplies the OkHttpClient by chaining two steps: each get first obtains an
 * HttpLoggingInterceptor from its provider, then passes it to PartnersModule's
 * provideOkHttpClient$partners_release and null-checks the client it returns. The module and
 * interceptor provider are captured by create and reused for every call.
 */
package com.garlato.navitia.sdk.data.partners.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class PartnersModule_ProvideOkHttpClient$partners_releaseFactory implements Factory<OkHttpClient> {
    private final PartnersModule module;

    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    public PartnersModule_ProvideOkHttpClient$partners_releaseFactory(PartnersModule module,
            Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        this.module = module;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // Because the interceptor is fetched on each call, any change in what the interceptor
        // provider returns reaches the next client built here.
        return provideOkHttpClient$partners_release(module, httpLoggingInterceptorProvider.get());
    }

    public static PartnersModule_ProvideOkHttpClient$partners_releaseFactory create(PartnersModule module,
            Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        return new PartnersModule_ProvideOkHttpClient$partners_releaseFactory(module, httpLoggingInterceptorProvider);
    }

    public static OkHttpClient provideOkHttpClient$partners_release(PartnersModule instance,
            HttpLoggingInterceptor httpLoggingInterceptor) {
        // How the interceptor is attached to the client is decided by the module method; this line
        // only delegates and throws NullPointerException if the client is null.
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$partners_release(httpLoggingInterceptor));
    }
}
