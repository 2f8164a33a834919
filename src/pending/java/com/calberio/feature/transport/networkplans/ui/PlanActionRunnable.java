/*
 * Runnable whose integer, fixed at construction, chooses a static call and decides how the untyped
 * target is cast. The target's actual type must match the action chosen.
 */
package com.calberio.feature.transport.networkplans.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

public final class PlanActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public PlanActionRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        Object obj = this.target;
        // Actions 0 and 1 cast the target to a view holder, and every other value casts it to
        // NetworkPlansTabFragment. A mismatched pair, such as action 2 with a holder, throws
        // ClassCastException when run.
        switch (i) {
            case 0:
                NetworkPlansAdapterKt$planDelegate$2.onPressed((AdapterDelegateViewBindingViewHolder) obj);
                return;
            case 1:
                NetworkPlansAdapterKt$planDelegate$2$2.showDownloading((AdapterDelegateViewBindingViewHolder) obj);
                return;
            default:
                NetworkPlansTabFragment.selectCurrentPage((NetworkPlansTabFragment) obj);
                return;
        }
    }
}
