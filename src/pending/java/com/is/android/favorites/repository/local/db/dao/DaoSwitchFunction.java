/*
 * Packs a call that needs a target, an argument and an integer index into a Kotlin Function1,
 * choosing the static helper by kind when invoke runs. Kinds 0 to 2 reorder or move a favorite on
 * the bike-sharing, place or point-of-interest DAO, taking invoke's parameter as the Continuation.
 * The second constructor always sets kind 3 for a monitoring-days failure callback, where invoke's
 * parameter is cast to Exception instead. All casts happen inside invoke, so mismatched types fail
 * only when it is called.
 */
package com.is.android.favorites.repository.local.db.dao;

import com.calberio.instantbase.model.alerting.AlertingSchedule;
import com.is.android.views.disruptions.monitoring.MonitoringDaysSection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DaoSwitchFunction implements Function1 {

    public final int kind;

    public final Object target;

    public final Object argument;

    public final int index;

    /**
     * Used for kinds 0 to 2; the index is the position handed to the reorder or move helper, and
     * the string argument identifies the item.
     */
    public DaoSwitchFunction(Object target, int index, int kind, String argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.index = index;
    }

    /**
     * Fixes kind to 3, so this instance always reaches the default branch of invoke.
     */
    public DaoSwitchFunction(int index, AlertingSchedule argument, MonitoringDaysSection target) {
        this.kind = 3;
        this.target = target;
        this.index = index;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object cont) {
        int kind = this.kind;
        int index = this.index;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                return FavoriteBikeSharingStationDao_Impl.reorderInTransaction((FavoriteBikeSharingStationDao_Impl) target, (String) argument,
                        index, (Continuation) cont);
            case 1:
                return FavoritePlaceDao_Impl.runReorder((FavoritePlaceDao_Impl) target, (String) argument, index, (Continuation) cont);
            case 2:
                return FavoritePointOfInterestDao_Impl.runMoveToOrder((FavoritePointOfInterestDao_Impl) target, (String) argument,
                        index, (Continuation) cont);
            // Reached by kind 3 and any value above 2; here invoke's parameter must be an
            // Exception, not a Continuation, or the cast fails.
            default:
                return MonitoringDaysSection.onTrafficMonitoringRemoveFailed((MonitoringDaysSection) target,
                        index, (AlertingSchedule) argument, (Exception) cont);
        }
    }
}
