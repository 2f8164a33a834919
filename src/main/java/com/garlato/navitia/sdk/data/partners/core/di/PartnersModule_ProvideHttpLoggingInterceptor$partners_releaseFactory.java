/*
 * Supplies the HttpLoggingInterceptor by calling PartnersModule's
 * provideHttpLoggingInterceptor$partners_release on every get and rejecting a null result; the
 * module instance is the only state held.
 */
package com.garlato.navitia.sdk.data.partners.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class PartnersModule_ProvideHttpLoggingInterceptor$partners_releaseFactory implements Factory<HttpLoggingInterceptor> {
    private final PartnersModule module;

    public PartnersModule_ProvideHttpLoggingInterceptor$partners_releaseFactory(PartnersModule module) {
        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideHttpLoggingInterceptor$partners_release(module);
    }

    public static PartnersModule_ProvideHttpLoggingInterceptor$partners_releaseFactory create(
            PartnersModule module) {
        return new PartnersModule_ProvideHttpLoggingInterceptor$partners_releaseFactory(module);
    }

    public static HttpLoggingInterceptor provideHttpLoggingInterceptor$partners_release(
            PartnersModule instance) {
        // Any configuration of the interceptor happens inside the module method; this code only
        // forwards the result and throws NullPointerException if it is null.
        return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor$partners_release());
    }
}
