package com.calberio.sdk.tools;

/**
 * A model that says which pattern its hour strings use.
 */
public interface HourFormatInterface {
    String getHourFormat();
}
