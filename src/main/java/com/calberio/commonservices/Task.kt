/*
 * Defines an asynchronous result that callers observe through listeners, with each add method
 * returning the task so registrations can be chained. GoogleTask implements it by wrapping a Play
 * Services task and converting its results and errors.
 */
package com.calberio.commonservices

import android.app.Activity

/**
 * Kotlin abstraction allowing flexible implementations on top of the common type Task
 */
interface Task<TResult> {
    var exception: Exception?

    fun isSuccessful(): Boolean

    fun addOnCompleteListener(completedListener: OnCompleteListener<TResult>): Task<TResult>
    fun addOnCanceledListener(onCancelled: () -> Unit): Task<TResult>
    fun addOnFailureListener(onFailure: (Exception) -> Unit): Task<TResult>
    fun addOnSuccessListener(onSuccess: (TResult) -> Unit): Task<TResult>

    /**
     * Overloads that take an Activity let the implementation scope the listener to it; GoogleTask
     * hands that Activity on to the Play Services task.
     */
    fun addOnFailureListener(activity: Activity, onFailure: (Exception) -> Unit): Task<TResult>

    fun addOnSuccessListener(activity: Activity, onSuccess: (TResult) -> Unit): Task<TResult>
}
