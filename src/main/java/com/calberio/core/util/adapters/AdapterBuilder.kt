/*
 * Turns the recorded delegate builders and diff callback into an AsyncListDifferDelegationAdapter;
 * build registers one delegate per builder, each reading the adapter's current items through a
 * lambda so holders see the list the differ last applied.
 */
package com.calberio.core.util.adapters

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class AdapterBuilder<T> {
    private val _views = mutableListOf<AdapterDelegateBuilder<out T, T, *>>()
    private val _dataViews = mutableListOf<AdapterDelegateDataBuilder<out T, T, *>>()
    /**
     * Must be set through diffCallback before build, or build throws on the uninitialized
     * lateinit.
     */
    private lateinit var _callback: DiffUtil.ItemCallback<T>

    fun <I : T, B : ViewBinding> withView(
        builder: AdapterDelegateBuilder<I, T, B>
    ) = apply {
        _views.add(builder)
    }

    fun <I : T, B : ViewDataBinding> withDataView(
        builder: AdapterDelegateDataBuilder<I, T, B>
    ) = apply {
        _dataViews.add(builder)
    }

    fun diffCallback(cb: DiffUtil.ItemCallback<T>) = apply {
        _callback = cb
    }

    fun build(inflater: LayoutInflater): AsyncListDifferDelegationAdapter<T> {
        return object : AsyncListDifferDelegationAdapter<T>(_callback) {
            init {
                // Data-binding delegates are registered first, and the delegates manager checks
                // delegates in registration order, so an item matched by both kinds goes to the
                // data-binding one.
                _dataViews.forEach {
                    delegatesManager.addDelegate(it.build(inflater) { items })
                }
                _views.forEach {
                    delegatesManager.addDelegate(it.build(inflater) { items })
                }
            }
        }
    }
}
