package com.calberio.feature.schedules.common;

/**
 * Plural resource IDs must be read with getQuantityString so the count selects the right
 * grammatical form, for example 1 versus 3 disruptions.
 */
public final class R$plurals {
    public static final int schedules_line_disruption_count = 2131820601;
}
