package com.calberio.sdk.tools;

/**
 * A model that says which date pattern its date strings use.
 */
public interface DateFormatInterface {
    String getDateFormat();
}
