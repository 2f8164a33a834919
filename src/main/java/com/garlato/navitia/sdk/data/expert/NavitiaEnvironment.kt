package com.garlato.navitia.sdk.data.expert

/**
 * Different API environments used for searches.
 * Use [DEV] for development.
 * Use [INTERNAL] for internal tests.
 * Use [CUSTOMER] for customer tests.
 * Use [PROD] for the production environment.
 */
enum class NavitiaEnvironment(val url: String) {

    /**
     * Only PROD uses https; the other environments send requests over plain http.
     */
    DEV("http://api-dev.example/v1/"),
    INTERNAL("http://api-internal.example/v1/"),

    CUSTOMER("http://api-customer.example/v1/"),
    PROD("https://api.navitia.io/v1/");

}
