package com.gallavik.toolbox.spirtechmodule.utils;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Measures how long named steps take: start(name) marks the beginning, end(name) adds the time
 * since to that step's total. dumpInfo() gives the totals in ms by step name, flush() clears them.
 */
public class TimeMonitor {

    private static TimeMonitor sInstance;

    private final Map<String, Long> mStarts = new LinkedHashMap<>();
    private final Map<String, Long> mTotals = new LinkedHashMap<>();

    public static synchronized TimeMonitor getInstance() {
        if (sInstance == null) sInstance = new TimeMonitor();
        return sInstance;
    }

    public synchronized void start(String name) {
        mStarts.put(name, System.currentTimeMillis());
    }

    public synchronized void end(String name) {
        Long start = mStarts.remove(name);
        if (start == null) return;
        Long total = mTotals.get(name);
        mTotals.put(name, (total == null ? 0 : total) + System.currentTimeMillis() - start);
    }

    public synchronized JSONObject dumpInfo() {
        JSONObject out = new JSONObject();
        try {
            for (Map.Entry<String, Long> e : mTotals.entrySet()) out.put(e.getKey(), e.getValue());
        } catch (Exception e) {
            D.x("dumpInfo", getClass(), e);
        }
        return out;
    }

    public synchronized void flush() {
        mStarts.clear();
        mTotals.clear();
    }
}
