/*
 * Pairs a store address with an in-app address for one platform; ISHyperLink holds one per
 * platform.
 */
package com.is.android.favorites.domain;

public class ISDeepLink {

    private String storeUrl;
    private String url;

    public ISDeepLink() {
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public void setUrl(String localUrl) {
        this.url = localUrl;
    }
}
