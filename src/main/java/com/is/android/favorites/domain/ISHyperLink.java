/*
 * Groups a plain url with a separate ISDeepLink for Android and one for iOS. Any of the three may
 * be null.
 */
package com.is.android.favorites.domain;

public class ISHyperLink {

    private ISDeepLink android;
    private ISDeepLink ios;
    private String url;

    public ISHyperLink() {
    }

    public ISDeepLink getAndroid() {
        return android;
    }

    public ISDeepLink getIos() {
        return ios;
    }

    public String getUrl() {
        return url;
    }

    public void setAndroid(ISDeepLink android) {
        this.android = android;
    }

    public void setIos(ISDeepLink ios) {
        this.ios = ios;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
