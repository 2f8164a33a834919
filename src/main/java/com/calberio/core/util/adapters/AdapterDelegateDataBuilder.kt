/*
 * Builds an adapter delegate like AdapterDelegateBuilder, but for ViewDataBinding layouts. Its
 * setters return Unit, so they are called as separate statements rather than chained. build yields
 * a delegate that matches items with the stored predicate, inflates through the binding factory,
 * runs the bind lambda and then flushes pending data bindings. Event lambdas are attached once per
 * holder with a provider that reads the item by adapter position.
 */
package com.calberio.core.util.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.log.Timber

class AdapterDelegateDataBuilder<I : T, T, B : ViewDataBinding> {
    /**
     * The default matches every item, so a delegate without whenViewMatches claims all items that
     * no earlier delegate claimed.
     */
    private var viewTypeMatcher: (T) -> Boolean = { true }
    /**
     * bindBinding must be called before the first holder is created, since onCreateViewHolder
     * calls this factory.
     */
    private lateinit var dataBinding: (LayoutInflater, ViewGroup) -> B
    private var binder: (I, B, List<Any>) -> Unit = { _, _, _ -> }
    /**
     * Invoked once per holder at creation, not on each bind.
     */
    private var eventBinder: (() -> I, B) -> Unit = { _, _ -> }

    fun whenViewMatches(matcher: (T) -> Boolean) {
        viewTypeMatcher = matcher
    }

    fun bindBinding(bind: (LayoutInflater, ViewGroup) -> B) {
        dataBinding = bind
    }

    fun bindEvents(bind: (() -> I, B) -> Unit) {
        eventBinder = bind
    }

    fun bindLayout(item: (I, B, List<Any>) -> Unit) {
        binder = item
    }


    @Suppress("UNCHECKED_CAST")
    internal fun build(inflater: LayoutInflater, adapterItems: () -> List<T>): AbsListItemAdapterDelegate<I, T, ViewHolder<I, T, B>> {
        return object : AbsListItemAdapterDelegate<I, T, ViewHolder<I, T, B>>() {
            override fun isForViewType(item: T & Any, items: MutableList<T>, position: Int): Boolean {
                return viewTypeMatcher.invoke(item)
            }

            override fun onCreateViewHolder(parent: ViewGroup): ViewHolder<I, T, B> {
                val b = dataBinding(inflater, parent)
                return ViewHolder(b, adapterItems, eventBinder)
            }

            override fun onBindViewHolder(item: I & Any, holder: ViewHolder<I, T, B>, payloads: List<Any>) {
                try {
                    binder(item, holder.binding, payloads)
                    // Applies binding expressions immediately instead of on the next frame, so the
                    // row shows the new values before RecyclerView lays it out; skipped if the
                    // bind lambda throws.
                    holder.binding.executePendingBindings()
                } catch (e: Exception) {
                    // The exception is logged as a warning instead of propagating out of
                    // onBindViewHolder.
                    Timber.w(e)
                }
            }
        }
    }

    companion object {
        class ViewHolder<I : T, T, B : ViewDataBinding>(
            val binding: B,
            adapterItems: () -> List<T>,
            eventBinder: (() -> I, B) -> Unit,
        ) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Runs once at construction; the provider reads adapterItems() at adapterPosition each
             * time it is called, so it follows moves made by list updates.
             */
            init {
                try {
                    // The provider resolves the item at this holder's current position
                    @Suppress("UNCHECKED_CAST")
                    eventBinder({ adapterItems()[adapterPosition] as I }, binding)
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        }
    }
}
