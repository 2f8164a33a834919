package com.is.android.data.local;

/**
 * Told by a manager how its last data request ended: with data, with nothing, or with an error.
 */
public interface ManagerInterface {
    void onDataReady();

    void onDataEmpty();

    void onDataError(Exception e);
}
