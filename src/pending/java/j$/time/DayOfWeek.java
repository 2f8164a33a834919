/*
 * Models the seven weekdays as an enum whose ordinal plus one is the day number, from MONDAY as 1
 * to SUNDAY as 7. It answers temporal accessor calls for the day-of-week field itself and hands
 * other fields to the interface's default methods or to the field object.
 */
package j$.time;

import j$.time.temporal.p;
import j$.time.temporal.q_2;

public enum DayOfWeek implements j$.time.temporal.j {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    /**
     * Cached once, so lookups by number avoid the array copy that values() makes on each call.
     */
    private static final DayOfWeek[] a_3 = values();

    public static DayOfWeek h(int i) {
        if (i >= 1 && i <= 7) {
            // Converts the 1-based number to an index: h(3) reads index 2 and returns WEDNESDAY,
            // while 0 or 8 throw instead.
            return a_3[i - 1];
        }
        throw new a("Invalid value for DayOfWeek: " + i);
    }

    @Override
    public final int a(j$.time.temporal.a field) {
        if (field == j$.time.temporal.a.DAY_OF_WEEK) {
            return ordinal() + 1;
        }
        return j$.time.temporal.j.super.a(field);
    }

    @Override
    public final q_2 b(j$.time.temporal.k field) {
        if (field == j$.time.temporal.a.DAY_OF_WEEK) {
            return field.e();
        }
        return j$.time.temporal.j.super.b(field);
    }

    @Override
    public final boolean d(j$.time.temporal.k field) {
        if (field instanceof j$.time.temporal.a) {
            // Among built-in fields, only day of week is supported.
            return field == j$.time.temporal.a.DAY_OF_WEEK;
        }
        // For fields outside the built-in enum the field itself decides, and a null field gives
        // false.
        return field != null && field.b(this);
    }

    @Override
    public final long e(j$.time.temporal.k field) {
        if (field == j$.time.temporal.a.DAY_OF_WEEK) {
            return ordinal() + 1;
        }
        if (!(field instanceof j$.time.temporal.a)) {
            return field.f(this);
        }
        // Any other built-in field is rejected with this exception.
        throw new p("Unsupported field: " + field);
    }

    @Override
    public final Object f(j$.time.temporal.n_2 query) {
        if (query == j$.time.temporal.m_2.e()) {
            // One query, matched by identity, is answered with the DAYS unit; the rest go to the
            // interface default.
            return j$.time.temporal.b.DAYS;
        }
        return j$.time.temporal.j.super.f(query);
    }
}
