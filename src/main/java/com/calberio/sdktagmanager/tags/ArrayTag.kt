/*
 * Tag holding a list; ExtrasBuilder creates it from both lists and arrays.
 */
package com.calberio.sdktagmanager.tags

public class ArrayTag(key: String, values: List<*>) : ISTag<List<*>>(key, values)
