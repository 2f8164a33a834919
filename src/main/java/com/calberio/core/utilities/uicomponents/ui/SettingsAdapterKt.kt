/*
 * Builds adapter delegates that each pair a view-binding inflater, a type check on the
 * SettingsItem and a bind block, then gathers them into one AsyncListDifferDelegationAdapter for
 * settings lists. For each position the adapter asks the delegates' predicates which one owns the
 * item. setSwitchIcon is a shared helper that picks one icon source for an ImageView.
 * settingsAdapter can pass a RecycledViewPool down to the circle-list delegate.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemCheckableCircleBinding
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemCheckableCircleListBinding
import com.calberio.model.core.data.transport.Modes

/**
 * Unlike the other delegates, this one sets the layout inflater explicitly, from the parent view's
 * context.
 */
internal fun checkableCircleDelegate(): AdapterDelegate<List<SettingsItem>> = adapterDelegateViewBinding(
   viewBinding = { inflater, parent -> SettingsItemCheckableCircleBinding.inflate(inflater, parent, false) },
   on = { item, _, _ -> item is SettingsItem.CheckableCircleButton },
   layoutInflater = { parent -> LayoutInflater.from(parent.context) },
   block = checkableCircleDelegateBlock
)

/**
 * The optional pool goes straight into CheckableCircleListBinder. It is created per bound view
 * holder, so every circle-list row gets the same pool instance.
 */
private fun checkableCircleListDelegate(recyclerViewPool: RecyclerView.RecycledViewPool?): AdapterDelegate<
   List<SettingsItem>> = adapterDelegateViewBinding<SettingsItem.CheckableCircleList, SettingsItem, SettingsItemCheckableCircleListBinding>(
   viewBinding = checkableCircleListInflater,
   on = { item, _, _ -> item is SettingsItem.CheckableCircleList },
   block = { bind(CheckableCircleListBinder(this, recyclerViewPool)) }
)

fun defaultDelegate(): AdapterDelegate<List<SettingsItem>> {
   return adapterDelegateViewBinding(
      viewBinding = defaultDelegateInflater,
      on = { item, _, _ -> item is SettingsItem.Default },
      block = defaultDelegateBlock
   )
}

fun dividerDelegate(): AdapterDelegate<List<SettingsItem>> {
   return adapterDelegateViewBinding(
      viewBinding = dividerDelegateInflater,
      on = { _, _, _ -> false },
      block = dividerDelegateBlock
   )
}

fun headerDelegate(): AdapterDelegate<List<SettingsItem>> {
   return adapterDelegateViewBinding(
      viewBinding = headerDelegateInflater,
      on = { item, _, _ -> item is SettingsItem.Header },
      block = headerDelegateBlock
   )
}

fun iconValueDelegate(): AdapterDelegate<List<SettingsItem>> {
   return adapterDelegateViewBinding(
      viewBinding = IconValueBindingFactory,
      on = { item, _, _ -> item is SettingsItem.IconValue },
      block = IconValueDelegateConfig
   )
}

fun seekBarDelegate(): AdapterDelegate<List<SettingsItem>> = adapterDelegateViewBinding(
   viewBinding = SeekBarBindingFactory,
   on = { item, _, _ -> item is SettingsItem.SeekBar },
   block = SeekBarDelegateConfig
)

/**
 * Picks exactly one source, in priority order: modeIcon, then icon, then iconUrl. The view stays
 * visible when a source is found and becomes GONE when all three are null.
 */
internal fun ImageView.setSwitchIcon(
   icon: SettingsItem.Icon?,
   modeIcon: Modes?,
   iconUrl: String?
) {
   val view = this
   if (modeIcon != null) {
      view.visibility = View.VISIBLE
      view.setImageDrawable(modeIcon.getDrawableCircle(view.context))
   } else if (icon != null) {
      view.visibility = View.VISIBLE
      view.setImageDrawable(icon.getDrawable(view.context))
   } else if (iconUrl?.let {
         view.visibility = View.VISIBLE
         view.context.imageLoader.enqueue(ImageRequest.Builder(view.context).data(iconUrl).target(view).apply {
            // Null fallback and error drawables mean Coil has no replacement image to show when
            // the data is null or the load fails.
            fallback(null)
            error(null)
         }.build())
      } == null) {
      view.visibility = View.GONE
   }
}

/**
 * Pass a pool only when several adapters should reuse the nested circle-list views. With the
 * default null, no shared pool is given to the binder. Items are diffed through
 * AroundMeDiffCallback, so list updates animate per item instead of rebinding the whole list.
 */
fun settingsAdapter(
   recyclerViewPool: RecyclerView.RecycledViewPool? = null,
): AsyncListDifferDelegationAdapter<SettingsItem> = AsyncListDifferDelegationAdapter(
   AroundMeDiffCallback,
   headerDelegate(),
   dividerDelegate(),
   defaultDelegate(),
   valueDelegate(),
   switchDelegate(),
   iconValueDelegate(),
   switchValueDelegate(),
   seekBarDelegate(),
   checkableCircleDelegate(),
   checkableCircleListDelegate(recyclerViewPool)
)

fun switchDelegate(): AdapterDelegate<List<SettingsItem>> = adapterDelegateViewBinding(
   viewBinding = SwitchBindingFactory,
   on = { item, _, _ ->
      item is SettingsItem.Switch
   },
   block = SwitchDelegateBinder
)

fun switchValueDelegate(): AdapterDelegate<List<SettingsItem>> = adapterDelegateViewBinding(
   viewBinding = SwitchValueBindingFactory,
   on = { item, _, _ -> item is SettingsItem.SwitchValue },
   block = SwitchValueDelegateBinder
)

/**
 * The star projection makes any Value item match, whatever its type argument.
 */
fun valueDelegate(): AdapterDelegate<List<SettingsItem>> = adapterDelegateViewBinding(
   viewBinding = ValueBindingFactory,
   on = { item, _, _ -> item is SettingsItem.Value<*> },
   block = ValueDelegateBinder
)
