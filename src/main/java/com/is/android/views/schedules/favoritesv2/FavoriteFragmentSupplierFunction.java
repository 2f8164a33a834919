/*
 * Wraps one of three list edits on the favorites fragment as a no-argument Kotlin function, so the
 * edit can run later. The list and position are captured at construction. Only functionId selects
 * the operation, so the same list and index can back several instances.
 */
package com.is.android.views.schedules.favoritesv2;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FavoriteFragmentSupplierFunction implements Function0 {
    public final int functionId;
    public final FavoriteNextDeparturesV2Fragment fragment;
    public final List list;
    /**
     * Position in list that the deferred operation acts on; nothing here checks it against the
     * list size.
     */
    public final int index;

    public FavoriteFragmentSupplierFunction(FavoriteNextDeparturesV2Fragment favoriteNextDeparturesV2Fragment, List list, int index, int functionId) {
        this.functionId = functionId;
        this.fragment = favoriteNextDeparturesV2Fragment;
        this.list = list;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        FavoriteNextDeparturesV2Fragment favoriteNextDeparturesV2Fragment = this.fragment;
        int index = this.index;
        List list = this.list;
        // Id 0 moves the item up and id 1 moves it down. Every other value, 2 included, removes
        // the favorite at index.
        switch (this.functionId) {
            case 0:
                return FavoriteNextDeparturesV2Fragment.moveItemUp(favoriteNextDeparturesV2Fragment, list, index);
            case 1:
                return FavoriteNextDeparturesV2Fragment.moveItemDown(favoriteNextDeparturesV2Fragment, list, index);
            default:
                return FavoriteNextDeparturesV2Fragment.removeFavoriteAt(favoriteNextDeparturesV2Fragment, list, index);
        }
    }
}
