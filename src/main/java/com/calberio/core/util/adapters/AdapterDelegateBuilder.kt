/*
 * Builds an adapter delegate for one item subtype rendered with a ViewBinding. Each setter stores
 * a lambda and returns the builder so calls chain. build wraps the lambdas in an
 * AbsListItemAdapterDelegate that picks items with the matcher, inflates through the binding
 * factory and runs the bind lambda on every bind. Event handlers are attached once per holder at
 * creation and receive an item provider rather than an item, so a handler looks its item up when
 * it fires.
 */
package com.calberio.core.util.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.log.Timber

class AdapterDelegateBuilder<I : T, T, B : ViewBinding> {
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
     * Called once per holder, not on each bind; its first argument yields the item at the moment
     * it is invoked.
     */
    private var eventBinder: (() -> I, B) -> Unit = { _, _ -> }

    fun whenViewMatches(matcher: (T) -> Boolean) = apply {
        viewTypeMatcher = matcher
    }

    fun bindBinding(bind: (LayoutInflater, ViewGroup) -> B) = apply {
        dataBinding = bind
    }

    fun bindEvents(bind: (() -> I, B) -> Unit) = apply {
        eventBinder = bind
    }

    fun bindLayout(item: (I, B, List<Any>) -> Unit) = apply {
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
                // Stored before binding so the item provider can fall back to it when the holder
                // has no adapter position.
                holder.boundItem = item
                // An exception from the bind lambda is logged as a warning instead of propagating
                // out of onBindViewHolder.
                try {
                    binder(item, holder.binding, payloads)
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        }
    }

    companion object {
        class ViewHolder<I : T, T, B : ViewBinding>(
            val binding: B,
            adapterItems: () -> List<T>,
            eventBinder: (() -> I, B) -> Unit,
        ) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Null until the first onBindViewHolder call sets it.
             */
            internal var boundItem: I? = null

            /**
             * Runs once at construction, so listeners set by the event binder stay in place across
             * every later rebind of this holder.
             */
            init {
                try {
                    // The provider resolves the item at this holder's current position, or the
                    // last bound item while the holder has no position
                    @Suppress("UNCHECKED_CAST")
                    eventBinder({ if (adapterPosition == RecyclerView.NO_POSITION) boundItem as I else adapterItems()[adapterPosition] as I }, binding)
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        }
    }
}
