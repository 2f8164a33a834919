/*
 * Runnable whose integer, fixed at construction, selects which static NetworkSchematicPlanFragment
 * method to run on the stored fragment. One class can therefore be posted for several deferred
 * fragment tasks.
 */
package com.calberio.feature.transport.networkplans.ui;

public final class NetworkSchematicPlanRunnable implements Runnable {
    public final NetworkSchematicPlanFragment fragment;
    public final int action;

    public NetworkSchematicPlanRunnable(NetworkSchematicPlanFragment networkSchematicPlanFragment, int i) {
        this.action = i;
        this.fragment = networkSchematicPlanFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        NetworkSchematicPlanFragment networkSchematicPlanFragment = this.fragment;
        // 0 calls centerTileView and 1 calls captureInitialScale. Every other value falls to
        // default and calls dismissZoomLayout, so both 2 and -1 dismiss.
        switch (i) {
            case 0:
                NetworkSchematicPlanFragment.centerTileView(networkSchematicPlanFragment);
                return;
            case 1:
                NetworkSchematicPlanFragment.captureInitialScale(networkSchematicPlanFragment);
                return;
            default:
                NetworkSchematicPlanFragment.dismissZoomLayout(networkSchematicPlanFragment);
                return;
        }
    }
}
