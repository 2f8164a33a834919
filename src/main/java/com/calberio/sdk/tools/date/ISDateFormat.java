/*
 * Subclass of SimpleDateFormat that only forwards the pattern to its parent.
 */
package com.calberio.sdk.tools.date;

import java.text.SimpleDateFormat;

public class ISDateFormat extends SimpleDateFormat {

    // Méthodes
    public ISDateFormat(String pattern) {
        super(pattern);
    }
}
