package com.`is`.android.views

import androidx.lifecycle.viewModelScope

import com.calberio.feature.interop.instantbase.StartupTask

/**
 * @see StartupTask.run for details.
 */
internal suspend fun StartupTask.launchOnResumeStartupTask(model: MainActivityViewModel) =
    run(model.viewModelScope)
