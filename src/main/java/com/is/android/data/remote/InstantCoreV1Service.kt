package com.`is`.android.data.remote

/**
 * The InstantCore v1 web service, reached by the user's remote data source (UserModule).
 */
interface InstantCoreV1Service
