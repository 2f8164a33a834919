package com.`is`.android.views.othermodes

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.instantbase.model.Place
import com.calberio.log.Timber
import com.`is`.android.data.local.ManagerInterface
import com.`is`.android.views.base.adapter.GenericRecycleViewAdapter
import com.`is`.android.views.base.fragments.GenericRecyclerViewFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A page of the other modes screen: the places of its [tab]'s mode, which the network's manager of
 * those places loads. It shares the screen's [OtherModeViewModel]: the places it shows go under its
 * mode in [OtherModeViewModel.observableData] (the screen puts them on the map), and it shows only
 * those whose name holds the search field's text.
 */
abstract class OtherModeListFragment<T : Place> : GenericRecyclerViewFragment<T>(), ManagerInterface {

    private val viewModel: OtherModeViewModel by viewModel(owner = { requireParentFragment() })

    private val shown = MutableLiveData<List<T>>()

    /** Set when the manager has answered, from whichever thread its answer comes on. */
    private val answered = MutableLiveData<Unit>()

    private val adapter = PlacesAdapter()

    /** The tab that this page fills. */
    protected abstract val tab: OtherModesTab

    /** The message of an empty list. */
    @get:StringRes
    protected abstract val emptyMessage: Int

    /** The layout of a row. */
    @get:LayoutRes
    protected abstract val itemLayout: Int

    /** The places that the manager holds. */
    protected abstract fun places(): List<T>?

    /** Asks the manager for the places; it answers through this page's [ManagerInterface]. */
    protected abstract fun load()

    /** Shows [place] in a row's [view]. */
    protected abstract fun bind(view: View, place: T)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.observableData[tab.mode] = shown
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(context)
        buildAdapter(adapter)
        viewModel.filterQuery(tab.mode).observe(viewLifecycleOwner) { show() }
        answered.observe(viewLifecycleOwner) {
            stopSpinner()
            show()
        }
        startSpinner()
        load()
    }

    override fun onDataReady() = answered.postValue(Unit)

    override fun onDataEmpty() = answered.postValue(Unit)

    override fun onDataError(e: Exception) {
        Timber.w(e)
        answered.postValue(Unit)
    }

    private fun show() {
        val query = viewModel.filterQuery(tab.mode).value
        val places = places().orEmpty().filter { query == null || it.name?.contains(query, ignoreCase = true) == true }
        adapter.update(places)
        shown.value = places
        (emptyView as? TextView)?.run {
            setText(adapter.emptyListMessage)
            isVisible = places.isEmpty() && answered.value != null
        }
    }

    private inner class PlacesAdapter : GenericRecycleViewAdapter<T>(null) {
        override fun getEmptyListMessage(): Int = emptyMessage

        override fun getHolderView(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

        override fun getLayoutItem(viewType: Int): Int = itemLayout

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(holder.itemView, getItem(position))
    }

    companion object {
        /** The page of [fragmentClass], for the pages of [parent] (the other modes screen). */
        fun newInstance(context: Context?, parent: Fragment, fragmentClass: Class<out OtherModeListFragment<*>>): Fragment =
            parent.childFragmentManager.fragmentFactory.instantiate((context ?: parent.requireContext()).classLoader, fragmentClass.name)
    }
}
