/*
 * Holds a layouts repository, an Android Context and a dispatcher provider, and declares no
 * members of its own.
 */
package com.calberio.feature.schedules.disruptions.board.domain

import android.content.Context
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider

class GroupBoardDisruptions(
    private val layoutsRepository: LayoutsRepository,
    private val context: Context,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
)
