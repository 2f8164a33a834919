/*
 * Supplies the Android Context by calling PartnersModule's providesContext$partners_release on
 * each get and rejecting a null result.
 */
package com.garlato.navitia.sdk.data.partners.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartnersModule_ProvidesContext$partners_releaseFactory implements Factory<Context> {
    private final PartnersModule module;

    public PartnersModule_ProvidesContext$partners_releaseFactory(PartnersModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return providesContext$partners_release(module);
    }

    public static PartnersModule_ProvidesContext$partners_releaseFactory create(PartnersModule module) {
        return new PartnersModule_ProvidesContext$partners_releaseFactory(module);
    }

    public static Context providesContext$partners_release(PartnersModule instance) {
        // The Context comes entirely from the module instance captured by create; a null return
        // from the module method is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesContext$partners_release());
    }
}
