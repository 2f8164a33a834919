package com.`is`.android.components.itemdecoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * A divider (the theme's list divider) between the rows of a vertical list.
 */
class SimpleDividerItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
