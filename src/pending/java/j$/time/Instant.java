/*
 * Represents a point on the time line as a seconds count plus a nanosecond part. Instances are
 * built from milliseconds or from seconds plus a nanosecond adjustment. Every factory path ends in
 * i, which returns the shared zero instance when both parts are zero and rejects seconds outside
 * fixed bounds. Field reads support the nano, micro, milli and seconds fields. Comparison,
 * equality and hashing use both parts, and toString delegates to a DateTimeFormatter constant.
 */
package j$.time;

import j$.time.format.DateTimeFormatter;
import j$.time.temporal.p;
import j$.time.temporal.q_2;

import java.io.Serializable;

public final class Instant implements j$.time.temporal.j, Comparable<Instant>, Serializable {
    /**
     * Shared instance for zero seconds and zero nanos, returned by i instead of allocating a new
     * one.
     */
    public static final Instant c_3 = new Instant(0L, 0);
    /**
     * Seconds count, which may be negative. The nano part below stays within 0 to 999999999
     * because both factories reduce it with floorMod.
     */
    private final long a_3;
    private final int b_3;

    static {
        // Range-checks both bounds; the results are not kept.
        m(-31557014167219200L, 0L);
        m(31556889864403199L, 999999999L);
    }

    private Instant(long seconds, int nanos) {
        this.a_3 = seconds;
        this.b_3 = nanos;
    }

    private static Instant i(long seconds, int nanos) {
        // OR-ing the two values gives zero only when both are zero, so one comparison covers both.
        if ((nanos | seconds) == 0L) {
            return c_3;
        }
        // Only seconds are bounded here; nanos arrive already normalised from l and m.
        if (seconds < -31557014167219200L || seconds > 31556889864403199L) {
            throw new a("Instant exceeds minimum or maximum instant");
        }
        return new Instant(seconds, nanos);
    }

    public static Instant l(long millis) {
        // floorDiv and floorMod round toward negative infinity, so -1500 ms gives seconds -2 and
        // remainder 500, i.e. nanos 500000000, keeping the nano part non-negative.
        return i(Math.floorDiv(millis, 1000L), ((int) Math.floorMod(millis, 1000L)) * 1000000);
    }

    public static Instant m(long seconds, long nanoAdjustment) {
        // The adjustment may have any size or sign: m(10, -1) carries -1 into seconds and
        // 999999999 into nanos, giving 9 s plus 999999999 ns. addExact throws ArithmeticException
        // on overflow before the range check is reached.
        return i(Math.addExact(seconds, Math.floorDiv(nanoAdjustment, 1000000000L)), (int) Math.floorMod(nanoAdjustment, 1000000000L));
    }

    @Override
    public final int a(j$.time.temporal.a field) {
        if (!(field instanceof j$.time.temporal.a)) {
            return j$.time.temporal.j.super.b(field).a(e(field), field);
        }
        // Branches on the field's ordinal. Ordinal 0 returns the nano part, 2 divides it by 1000
        // and 4 by 1000000, so nanos 123456789 read as 123456 and 123.
        int ordinal = field.ordinal();
        if (ordinal == 0) {
            return this.b_3;
        }
        if (ordinal == 2) {
            return this.b_3 / 1000;
        }
        if (ordinal == 4) {
            return this.b_3 / 1000000;
        }
        if (ordinal == 28) {
            j$.time.temporal.a.INSTANT_SECONDS.h(this.a_3);
        }
        throw new p("Unsupported field: " + field);
    }

    public OffsetDateTime atOffset(ZoneOffset offset) {
        return OffsetDateTime.i(this, offset);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Instant instant) {
        int compare = Long.compare(this.a_3, instant.a_3);
        // Seconds decide first. The nano difference fits in an int because both parts lie below
        // one billion.
        return compare != 0 ? compare : this.b_3 - instant.b_3;
    }

    @Override
    public final q_2 b(j$.time.temporal.k field) {
        return j$.time.temporal.j.super.b(field);
    }

    @Override
    public final boolean d(j$.time.temporal.k field) {
        if (field instanceof j$.time.temporal.a) {
            // Exactly these four built-in fields are readable.
            return field == j$.time.temporal.a.INSTANT_SECONDS || field == j$.time.temporal.a.NANO_OF_SECOND || field == j$.time.temporal.a.MICRO_OF_SECOND || field == j$.time.temporal.a.MILLI_OF_SECOND;
        }
        return field != null && field.b(this);
    }

    @Override
    public final long e(j$.time.temporal.k field) {
        int value;
        if (field instanceof j$.time.temporal.a) {
            int ordinal = ((j$.time.temporal.a) field).ordinal();
            if (ordinal == 0) {
                return this.b_3;
            }
            if (ordinal == 2) {
                value = this.b_3 / 1000;
            } else if (ordinal == 4) {
                value = this.b_3 / 1000000;
            } else {
                if (ordinal == 28) {
                    // The full seconds count is returned as a long here.
                    return this.a_3;
                }
                throw new p("Unsupported field: " + field);
            }
            return value;
        }
        // Fields outside the built-in enum compute their own value from this object.
        return field.f(this);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Instant) {
            Instant instant = (Instant) obj;
            // Two instances are equal only when both seconds and nanos match.
            if (this.a_3 == instant.a_3 && this.b_3 == instant.b_3) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object f(j$.time.temporal.n_2 query) {
        if (query == j$.time.temporal.m_2.e()) {
            return j$.time.temporal.b.NANOS;
        }
        // Six further queries, matched by identity, yield null. Unknown queries are asked to
        // compute themselves from this object.
        if (query == j$.time.temporal.m_2.a() || query == j$.time.temporal.m_2.g() || query == j$.time.temporal.m_2.f() || query == j$.time.temporal.m_2.d() || query == j$.time.temporal.m_2.b() || query == j$.time.temporal.m_2.c()) {
            return null;
        }
        return query.a(this);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long seconds = this.a_3;
        // Folds the 64-bit seconds into 32 bits by XOR-ing its two halves, then adds the nano part
        // times 51.
        return (this.b_3 * 51) + ((int) (seconds ^ (seconds >>> 32)));
    }

    public final long j() {
        return this.a_3;
    }

    public final int k() {
        return this.b_3;
    }

    @Override // java.lang.Object
    public final String toString() {
        return DateTimeFormatter.f.a(this);
    }
}
