package com.calberio.repository.core.api

import okhttp3.Request

public enum class AuthorizationType {
    TOKEN,

    FORCE_APP_TOKEN_OR_USER,

    NONE;

    /**
     * An untagged request gets TOKEN, so authorization applies unless a call opts out.
     */
    public companion object {
        /**
         * Reads the type tagged on the request, defaulting to [TOKEN] when there is none.
         */
        public fun fromRequest(request: Request): AuthorizationType =
            request.tag(AuthorizationType::class.java) ?: TOKEN
    }
}
