package com.calberio.sdktagmanager.tags

/**
 * A tag holding a plain value, sent as is.
 */
public open class BaseTag<T>(key: String, value: T) : ISTag<T>(key, value)
