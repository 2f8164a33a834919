/*
 * Maps provider strings to enum constants, each carrying an integer code.
 */
package com.is.android.views.user;

@Deprecated
public enum Provider {
    CLASSIC("classic", 0),
    GOOGLE("google", 100),
    DIVIA("divia", 500),
    GINKO("koredge", 600);

    private String provider;
    private int code;

    Provider(String provider, int code) {
        this.provider = provider;
        this.code = code;
    }

    /**
     * Matches against the constant's provider string, which is what toString returns, not against
     * its enum name. Null or unknown strings fall back to CLASSIC; for example "koredge" gives
     * GINKO, but "GINKO" gives CLASSIC.
     */
    public static Provider fromString(String providerString) {
        for (Provider provider : Provider.values()) {
            if (provider.toString().equals(providerString)) {
                return provider;
            }
        }
        return CLASSIC;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return this.provider;
    }
}
