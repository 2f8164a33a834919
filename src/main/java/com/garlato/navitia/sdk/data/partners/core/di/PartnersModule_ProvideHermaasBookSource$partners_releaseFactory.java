/*
 * Exposes a HermaasBookSource as a BaseSource. create binds a PartnersModule and a
 * HermaasBookSource provider; each get pulls a source from the provider, passes it to the module's
 * provideHermaasBookSource$partners_release, and returns the result only if it is non-null. The
 * factory holds no other state, so each call repeats both steps.
 */
package com.garlato.navitia.sdk.data.partners.core.di;

import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasBookSource;
import com.garlato.navitia.sdk.data.partners.core.base.BaseSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartnersModule_ProvideHermaasBookSource$partners_releaseFactory implements Factory<BaseSource> {
    private final PartnersModule module;

    private final Provider<HermaasBookSource> hermaasBookSourceProvider;

    public PartnersModule_ProvideHermaasBookSource$partners_releaseFactory(PartnersModule module,
            Provider<HermaasBookSource> hermaasBookSourceProvider) {
        this.module = module;
        this.hermaasBookSourceProvider = hermaasBookSourceProvider;
    }

    @Override
    public BaseSource get() {
        // The HermaasBookSource must be built before the module method runs; an exception from the
        // provider stops the call before the module is reached.
        return provideHermaasBookSource$partners_release(module, hermaasBookSourceProvider.get());
    }

    public static PartnersModule_ProvideHermaasBookSource$partners_releaseFactory create(PartnersModule module,
            Provider<HermaasBookSource> hermaasBookSourceProvider) {
        return new PartnersModule_ProvideHermaasBookSource$partners_releaseFactory(module, hermaasBookSourceProvider);
    }

    public static BaseSource provideHermaasBookSource$partners_release(PartnersModule instance,
            HermaasBookSource hermaasBookSource) {
        // checkNotNullFromProvides raises NullPointerException on a null module result, so a
        // BaseSource obtained through this factory is never null.
        return Preconditions.checkNotNullFromProvides(instance.provideHermaasBookSource$partners_release(hermaasBookSource));
    }
}
