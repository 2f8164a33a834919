package com.gallavik.toolbox.spirtechmodule.utils;

/**
 * Logging entry of the online and SAM exchanges: a message at a level under a tag, or an
 * exception caught in a method. Both go to the debug trace D.
 */
public class ErrorLogger {

    public static void log(String tag, int level, String message) {
        D.c(tag, level, message);
    }

    public static void logException(String method, Class<?> origin, Exception e) {
        D.x(method, origin, e);
    }
}
