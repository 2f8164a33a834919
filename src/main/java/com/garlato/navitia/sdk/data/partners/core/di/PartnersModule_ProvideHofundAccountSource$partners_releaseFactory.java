/*
 * Exposes a HofundAccountSource as a BaseSource via PartnersModule. Each get reads one
 * HofundAccountSource from the provider fixed at create time, feeds it to
 * provideHofundAccountSource$partners_release on the same module instance, and checks the returned
 * BaseSource for null. No result is cached, so each get call runs both the provider and the module
 * method again.
 */
package com.garlato.navitia.sdk.data.partners.core.di;

import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource;
import com.garlato.navitia.sdk.data.partners.core.base.BaseSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartnersModule_ProvideHofundAccountSource$partners_releaseFactory implements Factory<BaseSource> {
    private final PartnersModule module;

    private final Provider<HofundAccountSource> hofundAccountSourceProvider;

    public PartnersModule_ProvideHofundAccountSource$partners_releaseFactory(PartnersModule module,
            Provider<HofundAccountSource> hofundAccountSourceProvider) {
        this.module = module;
        this.hofundAccountSourceProvider = hofundAccountSourceProvider;
    }

    @Override
    public BaseSource get() {
        // The provider call comes first, so the module method always receives a freshly obtained
        // HofundAccountSource instead of one remembered from an earlier get.
        return provideHofundAccountSource$partners_release(module, hofundAccountSourceProvider.get());
    }

    public static PartnersModule_ProvideHofundAccountSource$partners_releaseFactory create(
            PartnersModule module, Provider<HofundAccountSource> hofundAccountSourceProvider) {
        return new PartnersModule_ProvideHofundAccountSource$partners_releaseFactory(module, hofundAccountSourceProvider);
    }

    public static BaseSource provideHofundAccountSource$partners_release(PartnersModule instance,
            HofundAccountSource hofundAccountSource) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException here,
        // so the problem appears at the point of injection and not later when the BaseSource is
        // used.
        return Preconditions.checkNotNullFromProvides(instance.provideHofundAccountSource$partners_release(hofundAccountSource));
    }
}
