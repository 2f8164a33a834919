package com.is.android.views.disruptions.states.model;

/**
 * Header of the sub-networks: how many are disrupted out of all of them.
 */
public class DisruptionsStatesSubNetworkSectionAdapterItem implements DisruptionsStatesAdapterInterface {
    private final int disturbedSubNetworksCount;
    private final int totalSubNetworkCount;

    public DisruptionsStatesSubNetworkSectionAdapterItem(int disturbedSubNetworksCount, int totalSubNetworkCount) {
        this.disturbedSubNetworksCount = disturbedSubNetworksCount;
        this.totalSubNetworkCount = totalSubNetworkCount;
    }

    public int getDisturbedSubNetworksCount() {
        return disturbedSubNetworksCount;
    }

    public int getTotalSubNetworkCount() {
        return totalSubNetworkCount;
    }
}
