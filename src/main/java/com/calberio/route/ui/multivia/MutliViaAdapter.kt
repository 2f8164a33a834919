/*
 * Builds a RecyclerView adapter that shows Step and AddStep entries with the same row layout and
 * diffs new lists off the main thread through MultiViaItemDiff. Each delegate wires its click
 * handlers once, when a view holder is created, and its bind block refills the texts every time a
 * row is reused. Step rows forward clicks on the row and on the remove button to separate
 * callbacks, while the add row has one callback.
 */
package com.calberio.route.ui.multivia

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.route.R
import com.calberio.route.databinding.MultiviaStepItemBinding

fun multiViaAdapter(
    onViaItemClick: (MultiViaItem.Step) -> Unit,
    onRemoveViaItemClick: (MultiViaItem.Step) -> Unit,
    onAddViaItemClick: (MultiViaItem.AddStep) -> Unit
): AsyncListDifferDelegationAdapter<MultiViaItem> = AsyncListDifferDelegationAdapter(
    MultiViaItemDiff(),
    stepDelegate(onViaItemClick, onRemoveViaItemClick),
    addStepDelegate(onAddViaItemClick)
)

fun stepDelegate(
    onViaItemClick: (MultiViaItem.Step) -> Unit,
    onRemoveViaItemClick: (MultiViaItem.Step) -> Unit
): AdapterDelegate<List<MultiViaItem>> = adapterDelegateViewBinding<MultiViaItem.Step, MultiViaItem, MultiviaStepItemBinding>(
    { inflater, parent -> MultiviaStepItemBinding.inflate(inflater, parent, false) }
) {

    // Listeners are set here, at holder creation, rather than in bind, so rebinding a recycled row
    // never registers them again.
    binding.root.setOnClickListener(MultiViaClickListener(onViaItemClick, this, 1))
    binding.viaRemove.setOnClickListener(MultiViaClickListener(onRemoveViaItemClick, this, 2))

    bind {
        // The label is one-based, so index 0 shows as step 1.
        binding.viaLabel.text =
            getString(R.string.route_edit_multivia_step_label, item.index + 1)

        binding.viaTitle.text = item.title

        // The else branch hides the duration again, because a recycled row may still show the
        // duration of a step it displayed before.
        item.duration?.let { seconds ->
            with(seconds.toInt()) {
                binding.viaDuration.text = CoreFormatTools.formatDurationToDisplay(toLong(), binding.root.resources)
                binding.viaDuration.isVisible = true
            }
        } ?: run { binding.viaDuration.isVisible = false }
    }
}

fun addStepDelegate(
    onClickListener: (MultiViaItem.AddStep) -> Unit
): AdapterDelegate<List<MultiViaItem>> = adapterDelegateViewBinding<MultiViaItem.AddStep, MultiViaItem, MultiviaStepItemBinding>(
    { inflater, parent -> MultiviaStepItemBinding.inflate(inflater, parent, false) }
) {

    binding.root.setOnClickListener(MultiViaClickListener(onClickListener, this, 0))
    bind {
        binding.viaLabel.text = getString(R.string.route_edit_multivia_step_label, item.index + 1)
        binding.viaTitle.text = getString(R.string.route_add_via_step)
        // These view changes are never reset, but RecyclerView only reuses a holder for the same
        // view type, so add rows never lend their dimmed title or hidden remove button to step
        // rows.
        binding.viaTitle.alpha = 0.8f
        binding.viaRemove.isVisible = false
    }
}
