/*
 * A tag that carries a Boolean value under its key.
 */
package com.calberio.sdktagmanager.tags

public class BooleanTag(key: String, value: Boolean) : ISTag<Boolean>(key, value)
