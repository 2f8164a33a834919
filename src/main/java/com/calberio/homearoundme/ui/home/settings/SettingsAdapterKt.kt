/*
 * Builds a RecyclerView adapter for a settings list that mixes enabled rows, divider rows and
 * disabled rows, choosing each row's layout from the item's subtype.
 * AsyncListDifferDelegationAdapter compares a new list with the old one on a background thread,
 * using DiffCallback. Enabled rows show the title, a remove button and a reorder handle that hands
 * the row to OnStartDragListener when pressed. Disabled rows send taps on their add button to a
 * callback. handleReorderTouch applies the same handle logic outside the adapter.
 */
package com.calberio.homearoundme.ui.home.settings

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.util.adapters.DiffCallback
import com.calberio.core.util.views.setOnClickListenerDebounced
import com.calberio.homearoundme.data.model.settings.SettingsHomeItem
import com.calberio.homearoundme.databinding.BottomSheetSettingsItemDisabledBinding
import com.calberio.homearoundme.databinding.BottomSheetSettingsItemDividerBinding
import com.calberio.homearoundme.databinding.BottomSheetSettingsItemEnabledBinding

/**
 * The same onRemoveClicked callback serves the remove button on enabled rows and the add button on
 * disabled rows, so it may receive either subtype.
 */
fun enabledSettingsAdapter(
    dragListener: OnStartDragListener,
    onRemoveClicked: ((SettingsHomeItem) -> Unit),
) = AsyncListDifferDelegationAdapter(
    DiffCallback<SettingsHomeItem>(),
    enabledAdapterDelegate(dragListener, onRemoveClicked),
    dividerAdapterDelegate(),
    disabledAdapterDelegate(onRemoveClicked),

)

@SuppressLint("ClickableViewAccessibility")
fun enabledAdapterDelegate(
    dragListener: OnStartDragListener,
    onRemoveClicked: ((SettingsHomeItem) -> Unit),
) =
    adapterDelegateViewBinding<SettingsHomeItem.Enabled, SettingsHomeItem, BottomSheetSettingsItemEnabledBinding>(
        {layoutInflater, root-> BottomSheetSettingsItemEnabledBinding.inflate(layoutInflater,root,false) },
            {item, _, _ -> item is SettingsHomeItem.Enabled },
    ) {
                // The listener is set once per created holder, outside bind, and reads item when
                // clicked, so it acts on whichever item is bound at that moment.
                binding.delete.setOnClickListenerDebounced {
                    onRemoveClicked(item)
                }
            bind {
                binding.header.text = item.title.getString(context)
                // Rows that cannot be removed hide the delete button.
                binding.delete.isVisible = item.canBeRemoved
                // Start dragging as soon as the reorder handle is touched
                binding.reorder.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // Inside bind, this is the delegate's view holder, so the drag starts for
                        // the row that is touched.
                        dragListener.onStartDrag(this)
                    }
                    // Returning false leaves the touch unconsumed, so other handlers still receive
                    // it.
                    false
                }
            }
            }

/**
 * Divider rows carry no data to bind, so the delegate body is empty.
 */
fun dividerAdapterDelegate() =
    adapterDelegateViewBinding<SettingsHomeItem.Divider, SettingsHomeItem, BottomSheetSettingsItemDividerBinding>(
        {layoutInflater, root->BottomSheetSettingsItemDividerBinding.inflate(layoutInflater, root,false)},
        {item, _, _ -> item is SettingsHomeItem.Divider },
    ) {}

fun disabledAdapterDelegate(
    onAddClicked: ((SettingsHomeItem.Disabled) -> Unit),
) =
    adapterDelegateViewBinding<SettingsHomeItem.Disabled, SettingsHomeItem, BottomSheetSettingsItemDisabledBinding>(
        {layoutInflater, root->BottomSheetSettingsItemDisabledBinding.inflate(layoutInflater, root, false) },
        {item, _, _ -> item is SettingsHomeItem.Disabled },
    ) {
                binding.add.setOnClickListenerDebounced {
                    onAddClicked(item)
                }
            bind {
                binding.header.text = item.title.getString(context)
            }
            }

/**
 * The reorder handle's touch, as DragTouchListener passes it: a press starts dragging the row at
 * once; the touch is left unconsumed.
 */
fun handleReorderTouch(
    dragListener: OnStartDragListener,
    holder: RecyclerView.ViewHolder,
    view: View,
    event: MotionEvent
): Boolean {
    // Only a press starts a drag. Moves and releases pass through without effect.
    if (event.action == MotionEvent.ACTION_DOWN) {
        dragListener.onStartDrag(holder)
    }
    return false
}
