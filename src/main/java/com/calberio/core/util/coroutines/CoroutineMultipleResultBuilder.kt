package com.calberio.core.util.coroutines

import androidx.lifecycle.MutableLiveData
import com.calberio.log.Timber
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

private fun exceptionHandler() = CoroutineExceptionHandler { _, e ->
    Timber.w(e)
}

/**
 *
 * Launches a coroutine, you just have to call this on your viewmodel
 * the goal is to Simplify use case of multiple repository call
 *
 * [CoroutineResultBuilder]
 *
 * @return Job: the launched job
 *
 */
fun <T : Any> CoroutineScope.task(
    job: Job? = null,
    loading: MutableLiveData<Boolean>? = null,
    context: CoroutineContext? = null,
    coroutineExceptionHandler: CoroutineExceptionHandler = exceptionHandler(),
    builder: CoroutineResultBuilder<T>.() -> Unit,

): Job {
    val buildTask = CoroutineResultBuilder<T>().apply(builder)
    // A caller-supplied job lets several tasks share one parent for cancellation; otherwise each
    // task gets its own job, parented to the scope's job.
    val workJob = job ?: Job(this.coroutineContext[Job])
    // An explicit context wins over the one set in the builder.
    val requestContext = context ?: buildTask.requestContext

    return launch(requestContext + workJob + coroutineExceptionHandler) {
        // postValue is used so loading can be updated from whatever thread requestContext runs on.
        loading?.postValue(true)
        try {
            with(buildTask) {
                buildAsync(this@launch, workJob).await()
            }
            loading?.postValue(false)
        } catch (e: Exception) {
            buildTask.callException(this@task, workJob, e, coroutineExceptionHandler)
            loading?.postValue(false)
        }
    }
}
