package com.calberio.core.util;

import android.content.Context;

import com.calberio.model.menu.FeatureRedirector;

/**
 * Resolves the {@code FeatureTarget} of a feature; {@code kind} selects eticketing (0) or the rocket hub.
 */
public final class FeatureTargetRedirector implements FeatureRedirector {
    public final int kind;

    public FeatureTargetRedirector(final int kind) {
        this.kind = kind;
    }

    @Override
    public final FeatureRedirector.FeatureTarget invoke(final Context context) {
        // Any kind other than 0 resolves to the rocket hub target.
        switch(kind) {
            case 0:
                return Feature$Eticketing$EticketRedirector$2.resolveEticketingTarget(context);
            default:
                return Feature$Rocket$RocketHubRedirector$2.resolveRocketHubTarget(context);
        }
    }

}
