package registry;

/**
 * Text pieces of the data binding layouts.
 */
public final class DefinitionRegistrar {

    private DefinitionRegistrar() {
    }

    /** A number followed by the text after it, e.g. 22 and "kW / " give "22kW / ". */
    public static String concatNumber(int number, String text) {
        return number + text;
    }
}
