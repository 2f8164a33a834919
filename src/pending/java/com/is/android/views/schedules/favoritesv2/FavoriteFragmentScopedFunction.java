/*
 * Packs two unrelated two-argument callbacks into one Kotlin Function2 class. The target is stored
 * untyped, and functionId decides both how it is cast and which static method receives the
 * arguments. Id 0 forwards a coroutine scope and continuation to the fragment's session-alert
 * helper. Every other id forwards an image request and its error to the walkthrough screen's error
 * handler.
 */
package com.is.android.views.schedules.favoritesv2;

import coil.request.ErrorResult;
import coil.request.ImageRequest;

import com.is.android.views.tutorials.IWalkThrough;
import com.is.android.views.tutorials.WalkThroughActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FavoriteFragmentScopedFunction implements Function2 {
    public final int functionId;
    /**
     * Object because the target is either a FavoriteNextDeparturesV2Fragment or an IWalkThrough,
     * depending on functionId.
     */
    public final Object target;

    public FavoriteFragmentScopedFunction(Object obj, int i) {
        this.functionId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object target = this.target;
        // Both the target and the arguments must match the branch's casts, otherwise invoke throws
        // ClassCastException.
        switch (this.functionId) {
            case 0:
                return FavoriteNextDeparturesV2Fragment.showSessionAlert((FavoriteNextDeparturesV2Fragment) target, (CoroutineScope) first, (Continuation) second);
            default:
                return WalkThroughActivity.onImageRequestError((IWalkThrough) target, (ImageRequest) first, (ErrorResult) second);
        }
    }
}
