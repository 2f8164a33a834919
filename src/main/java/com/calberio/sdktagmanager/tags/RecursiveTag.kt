package com.calberio.sdktagmanager.tags

/**
 * A group of tags sent under one key.
 */
public class RecursiveTag(key: String, tags: List<ISTag<*>>) : ISTag<List<ISTag<*>>>(key, tags)
