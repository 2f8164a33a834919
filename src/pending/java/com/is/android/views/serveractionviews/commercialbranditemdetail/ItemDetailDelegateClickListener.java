/*
 * Routes a view click to one of two static handlers, keeping the target and payload as untyped
 * objects that are cast to each handler's expected types only when the click arrives.
 */
package com.is.android.views.serveractionviews.commercialbranditemdetail;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo;

import kotlin.jvm.functions.Function1;

// Dispatches a click to an item detail handler, chosen by type
public final class ItemDetailDelegateClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    /**
     * Type 0 needs a view-binding holder and a Function1, and any other type needs the fragment
     * and an ItemDetailInfo; a mismatch throws ClassCastException in onClick.
     */
    public ItemDetailDelegateClickListener(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: ItemDetailAdapterKt$itemDetailDelegate$2.onItemClick((AdapterDelegateViewBindingViewHolder) target, (Function1) payload, v); break;
            default: CommercialBrandItemDetailFragment.onDetailMenuClick((CommercialBrandItemDetailFragment) target, (ItemDetailInfo) payload, v); break;
        }
    }
}
