package com.calberio.feature.interop.transport

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.calberio.model.core.data.schedules.DisruptionPattern
import com.calberio.model.core.data.transport.Line

/**
 * Draws the repetition patterns of a line's disruption into a container of the legacy views.
 */
interface DisruptionPatternAndroidViewFactory {
    fun applyTo(activity: ComponentActivity, container: ViewGroup, patterns: List<DisruptionPattern>, line: Line)
}
