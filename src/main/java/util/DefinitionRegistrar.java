package util;

/**
 * Names of the push topics of the app (see Parameters.getTopicName).
 */
public final class DefinitionRegistrar {

    private DefinitionRegistrar() {
    }

    /** The topic of a network on one server environment: the network id followed by the suffix. */
    public static String buildTopic(int network, String suffix) {
        return network + suffix;
    }

    /** A percentage as a list item shows it: the value followed by the sign, e.g. 80%. */
    public static String formatPercentage(int value, String sign) {
        return value + sign;
    }
}
