package com.`is`.android.views.schedules.base

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import java.util.Locale

/**
 * A row kind of the schedules lists. getSection gives the row's section for the fast scroller (-1
 * for rows outside any section).
 */
abstract class ScheduleAdapterDelegate<I : IScheduleAdapterItem, VH : RecyclerView.ViewHolder> :
    AbsListItemAdapterDelegate<I, IScheduleAdapterItem, VH>() {

    abstract fun getSection(item: IScheduleAdapterItem): Int

    /**
     * Shows text with the searched part in bold, whatever its case; without a search, or when the
     * text does not hold it, the text is shown plain.
     */
    protected fun highlightSearchedText(filterText: String?, text: String?, textView: TextView) {
        val start = if (filterText.isNullOrEmpty() || text == null) -1
        else text.lowercase(Locale.getDefault()).indexOf(filterText.lowercase(Locale.getDefault()))
        if (start < 0 || filterText == null) {
            textView.text = text
            return
        }
        textView.text = SpannableString(text).apply {
            setSpan(StyleSpan(Typeface.BOLD), start, start + filterText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
