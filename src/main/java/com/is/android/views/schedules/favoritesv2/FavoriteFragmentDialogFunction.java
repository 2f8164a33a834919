/*
 * Adapts two fragment callbacks to Kotlin's one-argument function type so they can be handed to
 * APIs that expect a Function1. The functionId chosen at construction decides which static helper
 * on FavoriteNextDeparturesV2Fragment receives the argument. The caller must pass an argument of
 * the type that branch casts to, or invoke throws ClassCastException.
 */
package com.is.android.views.schedules.favoritesv2;

import android.content.DialogInterface;

import com.calberio.design.tools.AlertBuilder;

import kotlin.jvm.functions.Function1;

public final class FavoriteFragmentDialogFunction implements Function1 {
    public final int functionId;
    public final FavoriteNextDeparturesV2Fragment fragment;

    public FavoriteFragmentDialogFunction(FavoriteNextDeparturesV2Fragment favoriteNextDeparturesV2Fragment, int functionId) {
        this.functionId = functionId;
        this.fragment = favoriteNextDeparturesV2Fragment;
    }

    @Override
    public final Object invoke(Object argument) {
        FavoriteNextDeparturesV2Fragment favoriteNextDeparturesV2Fragment = this.fragment;
        // Id 0 builds the session-expired alert from an AlertBuilder. Any other id, not only 1,
        // treats the argument as a DialogInterface and navigates to login.
        switch (this.functionId) {
            case 0:
                return FavoriteNextDeparturesV2Fragment.buildSessionExpiredAlert(favoriteNextDeparturesV2Fragment, (AlertBuilder) argument);
            default:
                return FavoriteNextDeparturesV2Fragment.navigateToLogin(favoriteNextDeparturesV2Fragment, (DialogInterface) argument);
        }
    }
}
