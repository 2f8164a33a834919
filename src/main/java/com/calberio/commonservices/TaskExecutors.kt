/*
 * Empty marker interface that declares no members for callers to use.
 */
package com.calberio.commonservices

interface TaskExecutors
