package text;

/** Small text joins. */
public final class TextHelpers {

    private TextHelpers() {
    }

    /** The number's digits followed by suffix. */
    public static String join(int value, String suffix) {
        return value + suffix;
    }
}
