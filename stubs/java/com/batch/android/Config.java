// Stand-in for the Batch SDK (com.batch.android): the SDK configuration, an API key and options.
package com.batch.android;

public final class Config {
    private final String apiKey;
    private boolean canUseAdvertisingID = true;

    public Config(String apiKey) {
        this.apiKey = apiKey;
    }

    public Config setCanUseAdvertisingID(boolean canUseAdvertisingID) {
        this.canUseAdvertisingID = canUseAdvertisingID;
        return this;
    }

    public String getApiKey() {
        return apiKey;
    }

    public boolean canUseAdvertisingID() {
        return canUseAdvertisingID;
    }
}
