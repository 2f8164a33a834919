/*
 * Builds CcmBaseSource objects: create captures Context and Gson providers, and every get reads
 * both providers and forwards the values to newInstance, which calls the two-argument constructor.
 */
package com.garlato.navitia.sdk.data.partners.core.base.ccm;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CcmBaseSource_Factory implements Factory<CcmBaseSource> {
    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    public CcmBaseSource_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public CcmBaseSource get() {
        // Nothing is stored between calls, so two get calls yield two distinct CcmBaseSource
        // objects, each built from whatever the providers return at that moment.
        return newInstance(contextProvider.get(), gsonProvider.get());
    }

    public static CcmBaseSource_Factory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new CcmBaseSource_Factory(contextProvider, gsonProvider);
    }

    public static CcmBaseSource newInstance(Context context, Gson gson) {
        return new CcmBaseSource(context, gson);
    }
}
