/*
 * Supplies Gson by delegating each get to PartnersModule's provideGson$partners_release, with a
 * null check on the result.
 */
package com.garlato.navitia.sdk.data.partners.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartnersModule_ProvideGson$partners_releaseFactory implements Factory<Gson> {
    private final PartnersModule module;

    public PartnersModule_ProvideGson$partners_releaseFactory(PartnersModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGson$partners_release(module);
    }

    public static PartnersModule_ProvideGson$partners_releaseFactory create(PartnersModule module) {
        return new PartnersModule_ProvideGson$partners_releaseFactory(module);
    }

    public static Gson provideGson$partners_release(PartnersModule instance) {
        // Whether callers share one Gson depends on the module method and on scoping; this code
        // itself keeps nothing, and a null return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideGson$partners_release());
    }
}
