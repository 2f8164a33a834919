/*
 * Pairs a date part and a time part into one value and routes each field read to whichever part
 * owns it. Time-based built-in fields go to the time part, other built-in fields to the date part,
 * and non-built-in fields to the field's own method. The static block builds the constants c and d
 * from constants of the part types. k derives an instance from seconds, nanos and an offset by
 * shifting to local seconds and splitting the result into a day count and a time of day. Ordering
 * compares the date part before the time part.
 */
package j$.time;

import j$.time.format.DateTimeFormatter;
import j$.time.temporal.q_2;

import java.io.Serializable;
import java.util.Objects;

public final class LocalDateTime implements j$.time.temporal.j, j$.time.chrono.c, Serializable {
    public static final LocalDateTime c;
    public static final LocalDateTime d;
    /**
     * Date part, as the constructor names it.
     */
    private final e_2 a_3;
    /**
     * Time part, as the constructor names it.
     */
    private final g b_3;

    static {
        e_2 firstDate = e_2.d;
        g firstTime = g.e;
        // Checked before construction, so a missing constant fails during class initialisation
        // with the message date or time.
        Objects.requireNonNull(firstDate, "date");
        Objects.requireNonNull(firstTime, "time");
        c = new LocalDateTime(firstDate, firstTime);
        e_2 secondDate = e_2.e;
        g secondTime = g.f_3;
        Objects.requireNonNull(secondDate, "date");
        Objects.requireNonNull(secondTime, "time");
        d = new LocalDateTime(secondDate, secondTime);
    }

    private LocalDateTime(e_2 date, g time) {
        this.a_3 = date;
        this.b_3 = time;
    }

    public static LocalDateTime k(long seconds, int nanos, ZoneOffset zoneOffset) {
        // A null offset fails at once, before any arithmetic.
        Objects.requireNonNull(zoneOffset, "offset");
        long nanoOfSecond = nanos;
        j$.time.temporal.a.NANO_OF_SECOND.i(nanoOfSecond);
        long localSeconds = seconds + zoneOffset.i();
        // floorDiv by 86400 gives the day count and floorMod the second of the day, which is then
        // scaled to nanos and added to the nano value. For example, local seconds -1 give day -1
        // and second 86399, i.e. 86399000000000 ns plus nanos.
        return new LocalDateTime(e_2.q(Math.floorDiv(localSeconds, 86400L)), g.l((((int) Math.floorMod(localSeconds, 86400L)) * 1000000000L) + nanoOfSecond));
    }

    @Override
    public final int a(j$.time.temporal.a field) {
        if (!(field instanceof j$.time.temporal.a)) {
            return j$.time.temporal.j.super.a(field);
        }
        // Time-based built-in fields read the time part; all other built-in fields read the date
        // part.
        if (field.isTimeBased()) {
            return this.b_3.a(field);
        }
        return this.a_3.a(field);
    }

    @Override
    public final q_2 b(j$.time.temporal.k field) {
        return field instanceof j$.time.temporal.a ? ((j$.time.temporal.a) field).isTimeBased() ? this.b_3.b(field) : this.a_3.b(field) : field.d(this);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Casts to the chronology interface, so comparing with an unrelated type throws
        // ClassCastException.
        return h((j$.time.chrono.c) obj);
    }

    @Override
    public final boolean d(j$.time.temporal.k field) {
        if (field instanceof j$.time.temporal.a) {
            j$.time.temporal.a chronoField = (j$.time.temporal.a) field;
            // Any built-in field that is date-based or time-based is supported.
            return chronoField.isDateBased() || chronoField.isTimeBased();
        }
        return field != null && field.b(this);
    }

    @Override
    public final long e(j$.time.temporal.k field) {
        return field instanceof j$.time.temporal.a ? ((j$.time.temporal.a) field).isTimeBased() ? this.b_3.e(field) : this.a_3.e(field) : field.f(this);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LocalDateTime) {
            LocalDateTime localDateTime = (LocalDateTime) obj;
            if (!this.a_3.equals(localDateTime.a_3) || !this.b_3.equals(localDateTime.b_3)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final Object f(j$.time.temporal.n_2 query) {
        // Queries are matched by identity. One returns the date part, one the time part, and three
        // yield null. Another returns j$.time.chrono.g.a after a null check on the date part, one
        // returns the NANOS unit, and any other query computes itself from this object.
        if (query == j$.time.temporal.m_2.b()) {
            return this.a_3;
        }
        Object result;
        if (query != j$.time.temporal.m_2.g() && query != j$.time.temporal.m_2.f() && query != j$.time.temporal.m_2.d()) {
            if (query == j$.time.temporal.m_2.c()) {
                result = this.b_3;
            } else if (query == j$.time.temporal.m_2.a()) {
                Objects.requireNonNull((e_2) m());
                result = j$.time.chrono.g.a;
            } else {
                result = query == j$.time.temporal.m_2.e() ? j$.time.temporal.b.NANOS : query.a(this);
            }
        } else {
            result = null;
        }
        return result;
    }

    public String format(DateTimeFormatter dateTimeFormatter) {
        Objects.requireNonNull(dateTimeFormatter, "formatter");
        return dateTimeFormatter.a(this);
    }

    public final int h(j$.time.chrono.c other) {
        if (other instanceof LocalDateTime) {
            e_2 date = this.a_3;
            LocalDateTime localDateTime = (LocalDateTime) other;
            // The time part only breaks ties, so a later date orders after an earlier one whatever
            // the times of day are.
            int dateCompare = date.i(localDateTime.a_3);
            return dateCompare == 0 ? this.b_3.h(localDateTime.b_3) : dateCompare;
        }
        LocalDateTime otherDateTime = (LocalDateTime) other;
        int h = this.a_3.h(otherDateTime.l());
        if (h == 0 && (h = this.b_3.h(otherDateTime.n())) == 0) {
            Objects.requireNonNull((e_2) m());
            j$.time.chrono.g chronology = j$.time.chrono.g.a;
            Objects.requireNonNull((e_2) otherDateTime.m());
            Objects.requireNonNull(chronology);
            Objects.requireNonNull(chronology);
            return 0;
        }
        return h;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // XOR of both parts' hashes, consistent with equals, which also uses both parts.
        return this.a_3.hashCode() ^ this.b_3.hashCode();
    }

    public final int i() {
        return this.b_3.k();
    }

    public final int j() {
        return this.a_3.n();
    }

    public final e_2 l() {
        return this.a_3;
    }

    /**
     * Returns the same object as l, typed as the chronology interface.
     */
    public final j$.time.chrono.b m() {
        return this.a_3;
    }

    public final g n() {
        return this.b_3;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Joins the strings of the date and time parts with a T between them.
        return this.a_3.toString() + "T" + this.b_3.toString();
    }
}
