/*
 * Builds a RecyclerView adapter for Transport items, showing each Transport.Line as a data-bound
 * stop-point row and each Transport.MoreLine as a fixed "more lines" row, with list updates diffed
 * through TransportLineDiff. linesAdapter joins the two delegates; each one picks its rows by
 * subtype, inflates its binding, fills it and sends every row click to the same callback.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.View
import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.LineIconLoader
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.calberio.design.R
import com.calberio.feature.interop.homearoundme.model.Transport
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineMoreLinesBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointLinesBinding
import com.`is`.android.sharedextensions.getCompatColor

/**
 * Both row types call the same onClickListener with no arguments, so the caller cannot tell which
 * row or line was tapped.
 */
fun linesAdapter(context : Context, onClickListener : () -> Unit) : AsyncListDifferDelegationAdapter<Transport> {
   return AdapterBuilder<Transport>().apply {
        diffCallback(TransportLineDiff)
        withDataView(lineDelegate(onClickListener))
        withView(moreLineDelegate(onClickListener))
    }.build(LayoutInflater.from(context))
}

private fun lineDelegate(onClickListener: () -> Unit) = AdapterDelegateDataBuilder<Transport.Line, Transport, AroundMeBottomSheetItemLineStopPointLinesBinding>().apply {

    whenViewMatches {
        it is Transport.Line
    }

    bindBinding {layoutInflater, parent ->
        AroundMeBottomSheetItemLineStopPointLinesBinding.inflate(layoutInflater, parent, false)
    }

    bindLayout { item, binding, _ ->
        binding.setLine(item)
    }

    bindEvents { _, binding ->
        binding.rootView.setOnClickListener { onClickListener() }
    }
}


private fun moreLineDelegate(onClickListener: () -> Unit) = AdapterDelegateBuilder<Transport.MoreLine, Transport, AroundMeBottomSheetItemLineMoreLinesBinding>().apply {
    whenViewMatches { it is Transport.MoreLine }

    bindBinding { layoutInflater, parent ->
        AroundMeBottomSheetItemLineMoreLinesBinding.inflate(layoutInflater, parent, false)
    }

    // The item is ignored because every MoreLine row shows the same grey icon with the text "...".
    bindLayout { _, binding, _ ->
        binding.lineIcon.setImageDrawable(LineIconLoader.instance.getLineCustomDrawable(binding.root.context,
            binding.root.context.getCompatColor(R.color.grey_dark), -1, "..."))
    }

    bindEvents { _, binding ->
        binding.rootView.setOnClickListener { onClickListener() }
    }
}

/**
 * A line or "more lines" row's click, as LineClickListener passes it.
 */
fun onLineViewClick(onClickListener: () -> Unit, view: View) {
    // Runs the callback whatever view was clicked.
    onClickListener()
}
