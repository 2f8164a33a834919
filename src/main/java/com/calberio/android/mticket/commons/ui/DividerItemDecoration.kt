package com.calberio.android.mticket.commons.ui

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration as RecyclerDividerItemDecoration

/**
 * The separator line drawn between the rows of a vertical ticketing list.
 */
class DividerItemDecoration(context: Context) : RecyclerDividerItemDecoration(context, VERTICAL)
