/*
 * Lets Coil load an image into a view of app widgets. onViewId builds the target. onSuccess writes
 * the bitmap into the RemoteViews and pushes them to every listed widget id.
 */
package com.calberio.core.util

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import androidx.annotation.IdRes
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target

/**
 * Coil target that puts the loaded image into a view of an app widget and updates the widgets.
 */
class CoilAppWidgetTarget private constructor(
    @IdRes private val viewId: Int,
    private val widgetIds: IntArray,
    private val context: Context,
    private val remoteViews: RemoteViews,
) : Target {

    override fun onSuccess(result: Drawable) {
        // RemoteViews take a bitmap rather than a drawable, so the result is converted first.
        remoteViews.setImageViewBitmap(viewId, result.toBitmap())
        AppWidgetManager.getInstance(context).updateAppWidget(widgetIds, remoteViews)
    }

    companion object {
        /**
         * Copies the boxed Array<Int> into the IntArray that updateAppWidget takes.
         */
        fun onViewId(@IdRes viewId: Int, widgetIds: Array<Int>, context: Context, remoteViews: RemoteViews) =
            CoilAppWidgetTarget(viewId, widgetIds.toIntArray(), context, remoteViews)
    }
}
