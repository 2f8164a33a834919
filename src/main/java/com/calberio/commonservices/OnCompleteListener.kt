package com.calberio.commonservices

/**
 * Called once a Task completes, successful or not.
 */
fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}
