/*
 * Wires a seek bar row in units of stepper: progress times stepper is the shown value, raised to
 * at least min, and is reported when touch tracking stops.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.widget.SeekBar
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSeekBarBinding

internal object SeekBarDelegateConfig :
    (AdapterDelegateViewBindingViewHolder<SettingsItem.SeekBar, SettingsItemSeekBarBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SettingsItem.SeekBar, SettingsItemSeekBarBinding>) {

        holder.binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // With stepper 5 and min 12, progress 2 gives 10, which is below min, so the label
                // briefly shows 12 and progress jumps to (12+4)/5 = 3, which re-enters this
                // listener and shows 15.
                var realProgress = holder.item.stepper * progress
                if (realProgress < holder.item.min) {
                    realProgress = holder.item.min
                    seekBar.progress = (holder.item.min + holder.item.stepper - 1) / holder.item.stepper
                }
                holder.binding.distance.text = "$realProgress${holder.item.suffix}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                /*NO OP*/
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Reports the stepped value of the min-clamped progress.
                holder.item.trackingDone.invoke(holder.item.stepper * seekBar.progress)
            }
        })

        holder.bind {
            holder.binding.setData(holder.item)
            // Integer division: max 103 with stepper 5 gives 20 steps, so the top value is 100;
            // stepper must not be zero.
            holder.binding.seekBar.max = holder.item.max / holder.item.stepper
        }
    }
}
