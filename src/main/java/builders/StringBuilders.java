package builders;

/** Builders for assembled strings. */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** A builder that already holds start. */
    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }
}
