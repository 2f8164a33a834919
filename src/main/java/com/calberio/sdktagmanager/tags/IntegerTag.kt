/*
 * A tag that carries an Int value under its key.
 */
package com.calberio.sdktagmanager.tags

public class IntegerTag(key: String, value: Int) : ISTag<Int>(key, value)
