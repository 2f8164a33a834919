/*
 * Packs one of three DAO transaction bodies into a Kotlin Function1 that takes only a
 * Continuation. The target DAO and its single argument are fixed at construction, and invoke calls
 * the static helper selected by kind, passing its parameter on as the Continuation. Casts happen
 * at invoke time, so a target or argument of the wrong type fails with ClassCastException then,
 * not in the constructor.
 */
package com.is.android.favorites.repository.local.db.dao;

import com.is.android.favorites.repository.local.db.entity.BikeSharingStationEntity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DaoDispatchFunction implements Function1 {

    public final int kind;

    public final Object target;

    public final Object argument;

    public DaoDispatchFunction(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object cont) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Kind 0 adds a bike-sharing station, kind 1 deletes one by its string key and reorders
        // the rest.
        switch (kind) {
            case 0:
                return FavoriteBikeSharingStationDao_Impl.addAndPushInTransaction(
                        (FavoriteBikeSharingStationDao_Impl) target, (BikeSharingStationEntity) argument, (Continuation) cont);
            case 1:
                return FavoriteBikeSharingStationDao_Impl.deleteAndReorderInTransaction(
                        (FavoriteBikeSharingStationDao_Impl) target, (String) argument, (Continuation) cont);
            // Any kind other than 0 or 1 runs the point-of-interest delete-and-reorder, so kind 2
            // and any unexpected value behave the same.
            default:
                return FavoritePointOfInterestDao_Impl.runDeleteAndReorder((FavoritePointOfInterestDao_Impl) target,
                        (String) argument, (Continuation) cont);
        }
    }
}
