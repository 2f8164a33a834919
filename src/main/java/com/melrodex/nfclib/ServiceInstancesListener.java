package com.melrodex.nfclib;

import java.util.List;

/**
 * Receives the full current list of service instances each time it changes.
 */
public interface ServiceInstancesListener {

    /**
     * <p>Describe all instances, and whether they are active (useable by NFC)
     * or unavailable because of a device-level issue (no SE...).</p>
     *
     * @param listMelrodexServiceInstance list of instances installed on the device
     */
    void onInstancesChanged(List<MelrodexServiceInstance> listMelrodexServiceInstance);

}
