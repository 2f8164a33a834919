package fr.nornetor.core.itinerary.webservices;

import okhttp3.HttpUrl;

public class NornetorApiUrlBuilder {

    private static String server_host = "https://backend.routeplanner.example";

    public static HttpUrl.Builder base() {

        // The host string is parsed once per call so that its scheme, host, port and any path segments
        // it carries are reused; the fixed API path is then appended after them.
        HttpUrl defaultHttpUrl = HttpUrl.parse(server_host);

        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme(defaultHttpUrl.scheme())
                .host(defaultHttpUrl.host())
                .port(defaultHttpUrl.port());

        for (String segment : defaultHttpUrl.pathSegments())
            urlBuilder = urlBuilder.addPathSegment(segment);

        urlBuilder
                .addPathSegment("api")
                .addPathSegment("v2")
                .addPathSegment("computedroutes");

        return urlBuilder;
    }
}
