/*
 * Keeps the two-station schedule history in an object cache backed by a disk file, reached through
 * a lazily created static instance. getAllForLine filters the cached records down to one line and
 * returns them newest first.
 */
package com.is.android.domain.schedules.twostation;

import com.calberio.instantbase.model.line.Line;
import com.is.android.data.local.cachedmanager.ObjectCachedManager;
import com.is.android.data.local.cachedmanager.ObjectCachedManagerBaseDiskCache;
import com.is.android.data.local.cachedmanager.ObjectCachedManagerDiskCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScheduleTwoStationsHistoryManager<T extends ScheduleTwoStationsHistory> extends ObjectCachedManager<ScheduleTwoStationsHistory> {

    /**
     * Created on the first getInstance call and reused after that; the constructor is private, so
     * getInstance is the way to obtain one.
     */
    private static ScheduleTwoStationsHistoryManager instance;
    //region VARS
    private static String FILENAME = "schedule_two_stations_history";
    //endregion

    //region CONSTRUCTOR
    private ScheduleTwoStationsHistoryManager(ObjectCachedManagerBaseDiskCache<ScheduleTwoStationsHistory> diskCache) {
        super(diskCache, ScheduleTwoStationsHistory.class);
    }

    public static ScheduleTwoStationsHistoryManager<ScheduleTwoStationsHistory> getInstance() {
        if (instance == null) {
            instance = new ScheduleTwoStationsHistoryManager<>(new ObjectCachedManagerDiskCache<>(FILENAME));
        }
        return instance;
    }


    //endregion

    //region CACHE METHODS

    public List<ScheduleTwoStationsHistory> getAllForLine(Line line) {
        // A new list is built on each call, so sorting it leaves the order of whatever getAll
        // returned untouched.
        List<ScheduleTwoStationsHistory> scheduleTwoStationsHistoryList = new ArrayList<>();
        for (ScheduleTwoStationsHistory scheduleTwoStationsHistory : getAll()) {
            // Matches records by line id and skips null entries. The sort that follows uses the
            // record's compareTo, so the most recently refreshed record comes first.
            if (scheduleTwoStationsHistory != null && scheduleTwoStationsHistory.getLine().getId().equals(line.getId())) {
                scheduleTwoStationsHistoryList.add(scheduleTwoStationsHistory);
            }
        }

        Collections.sort(scheduleTwoStationsHistoryList);

        return scheduleTwoStationsHistoryList;
    }
    //endregion
}
