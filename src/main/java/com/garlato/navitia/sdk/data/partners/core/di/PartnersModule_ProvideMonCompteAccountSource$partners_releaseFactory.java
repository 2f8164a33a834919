/*
 * Exposes a MonCompteAccountSource as a BaseSource via PartnersModule. The module and a
 * MonCompteAccountSource provider are fixed by create; each get obtains a source from the
 * provider, passes it to provideMonCompteAccountSource$partners_release, and returns the checked
 * result. Nothing is memoized, so repeated get calls re-run the provider and the module method,
 * and the sharing of instances depends entirely on those two.
 */
package com.garlato.navitia.sdk.data.partners.core.di;

import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource;
import com.garlato.navitia.sdk.data.partners.core.base.BaseSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartnersModule_ProvideMonCompteAccountSource$partners_releaseFactory implements Factory<BaseSource> {
    private final PartnersModule module;

    private final Provider<MonCompteAccountSource> monCompteAccountSourceProvider;

    public PartnersModule_ProvideMonCompteAccountSource$partners_releaseFactory(PartnersModule module,
            Provider<MonCompteAccountSource> monCompteAccountSourceProvider) {
        this.module = module;
        this.monCompteAccountSourceProvider = monCompteAccountSourceProvider;
    }

    @Override
    public BaseSource get() {
        // The provider is invoked before the module method, so construction errors in
        // MonCompteAccountSource are thrown from this get call.
        return provideMonCompteAccountSource$partners_release(module, monCompteAccountSourceProvider.get());
    }

    public static PartnersModule_ProvideMonCompteAccountSource$partners_releaseFactory create(
            PartnersModule module, Provider<MonCompteAccountSource> monCompteAccountSourceProvider) {
        return new PartnersModule_ProvideMonCompteAccountSource$partners_releaseFactory(module, monCompteAccountSourceProvider);
    }

    public static BaseSource provideMonCompteAccountSource$partners_release(PartnersModule instance,
            MonCompteAccountSource monCompteAccountSource) {
        // A null from the module method causes checkNotNullFromProvides to throw
        // NullPointerException, keeping null out of every BaseSource consumer fed by this factory.
        return Preconditions.checkNotNullFromProvides(instance.provideMonCompteAccountSource$partners_release(monCompteAccountSource));
    }
}
