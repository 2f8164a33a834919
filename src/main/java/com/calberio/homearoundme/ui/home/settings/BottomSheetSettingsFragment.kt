/*
 * Shows the home settings items in a RecyclerView whose enabled rows the user can reorder by
 * dragging. onViewCreated builds the adapter and an ItemTouchHelper. The adapter gets this
 * fragment as its OnStartDragListener, so a row can call onStartDrag to begin a drag. Each
 * accepted move goes to the view model first and then to the adapter. registerUI passes every list
 * emitted by the view model's items to the adapter.
 */
package com.calberio.homearoundme.ui.home.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.settings.SettingsHomeItem
import com.calberio.homearoundme.databinding.BottomSheetSettingsFragmentBinding
import com.calberio.log.Timber
import com.calberio.sdk.tools.fragment.AutoClearedValue
import com.`is`.android.sharedextensions.dp2px
import com.ncapdevi.fragnav.ToolbarOptions
import com.rubensousa.decorator.LinearMarginDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomSheetSettingsFragment :
    CoreFragment<BottomSheetSettingsFragmentBinding, BottomSheetSettingsViewModel>(),
    OnStartDragListener {

    private var adapter: AsyncListDifferDelegationAdapter<SettingsHomeItem> by AutoClearedValue()
    /**
     * Set in onViewCreated; onStartDrag uses it, so a drag can only start after that setup.
     */
    private var itemTouchHelper: ItemTouchHelper by AutoClearedValue()
    override val viewModel: BottomSheetSettingsViewModel by viewModel()

    override fun hasToolbar(): ToolbarOptions =
        ToolbarOptions(title = getString(R.string.home_cards_settings_title))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetSettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Null holders are ignored. This call is the only way a drag starts, because
     * isLongPressDragEnabled returns false.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.let { itemTouchHelper.startDrag(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = enabledSettingsAdapter(this) { type -> viewModel.onItemClicked(type, requireContext()) }
        binding.recyclerView.adapter = adapter
        // Adds a 16 dp vertical margin, converted to pixels with the view's context.
        binding.recyclerView.addItemDecoration(LinearMarginDecoration.createVertical(view.context.dp2px(16)))

        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            // Only read in onMove, where it is compared with the target's itemViewType; nothing
            // changes it.
            private var ENABLED_ITEM_TYPE = 0

            override fun isLongPressDragEnabled(): Boolean {
                return false
            }

            // Every row reports up and down drag and no swipe, so onSwiped is never needed. Which
            // moves are allowed is decided per target in onMove.
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                val drag = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                val swipe = 0
                return makeMovementFlags(drag, swipe)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Positions are within this adapter; dragging row 2 onto row 1 gives from 2 and to
                // 1.
                val from = viewHolder.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                // Only enabled items can be reordered among themselves
                if (target.itemViewType == ENABLED_ITEM_TYPE) {
                    Timber.d("from : $from - to : $to")
                    // The view model is swapped before the adapter is notified, so the stored
                    // order matches the shown order. Returning true lets the drag continue.
                    viewModel.swapEnabledItems(from, to)
                    adapter.notifyItemMoved(from, to)
                    return true
                }
                // Returning false for any other target view type leaves both rows where they are.
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        })
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

    override fun BottomSheetSettingsViewModel.registerUI() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
        items.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }
    }


}
