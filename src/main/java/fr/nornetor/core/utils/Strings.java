/*
 * Static string checks. isNullOrEmpty treats " " as non-empty.
 */
package fr.nornetor.core.utils;

public final class Strings {

    private Strings() { }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
