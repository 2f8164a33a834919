/*
 * Google-backed implementation of the empty TaskExecutors interface; it adds no members.
 */
package com.calberio.commonservices.google

import com.calberio.commonservices.TaskExecutors

class GoogleTaskExecutors : TaskExecutors
