package com.gallavik.toolbox.spirtechmodule.utils;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Debug trace of the card libraries. c() writes a message of a given verbosity level under a
 * tag, x() writes an exception caught in a method of a class. Only levels inside the visible
 * range are written; between accumulationStart and accumulationStop the messages are also kept.
 */
public class D {

    private static int sMinLevel = 0;
    private static int sMaxLevel = 20;
    private static List<String> sAccumulated = null;

    public static void setVisibilityByIndentationLevel(int minLevel, int maxLevel) {
        sMinLevel = minLevel;
        sMaxLevel = maxLevel;
    }

    public static void accumulationStart(Context context) {
        sAccumulated = new ArrayList<>();
    }

    public static void accumulationStop() {
        sAccumulated = null;
    }

    public static void c(String tag, int level, String message) {
        if (level < sMinLevel || level > sMaxLevel) return;
        Log.d(tag, String.valueOf(message));
        if (sAccumulated != null) sAccumulated.add(tag + ": " + message);
    }

    public static void c(String tag, String message) {
        c(tag, sMinLevel, message);
    }

    public static void x(String method, Class<?> origin, Throwable e, String... info) {
        String where = (origin == null ? "" : origin.getSimpleName() + ".") + method;
        String extra = info != null && info.length > 0 ? " (" + String.join(" ", info) + ")" : "";
        Log.e(where, String.valueOf(e) + extra, e);
        if (sAccumulated != null) sAccumulated.add(where + ": " + e + extra);
    }
}
