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
}
