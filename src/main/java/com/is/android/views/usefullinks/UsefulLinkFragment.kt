/*
 * Shows the useful links screen in the navigation framework, under a toolbar titled with the
 * useful links string. The view inflates a data-bound layout whose RecyclerView is given a linear
 * layout manager and a UsefulLinkAdapter. The binding gets the view model and this fragment as
 * lifecycle owner, so LiveData in the layout's expressions is observed while the fragment lives.
 */
package com.`is`.android.views.usefullinks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.`is`.android.R
import com.`is`.android.databinding.UsefulLinkListFragmentBinding
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The network's useful links, opened from the menu.
 */
class UsefulLinkFragment : NavigationFragment() {

    private var binding: UsefulLinkListFragmentBinding? = null

    /**
     * Resolved lazily by Koin and scoped to this fragment.
     */
    private val viewModel by viewModel<UsefulLinkViewModel>()

    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.nav_useful_links))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = UsefulLinkListFragmentBinding.inflate(inflater, container, false).also {
            it.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
            it.recyclerView.adapter = UsefulLinkAdapter()
            it.viewModel = viewModel
            // Without a lifecycle owner, LiveData used in the layout's binding expressions would
            // never update the views.
            it.lifecycleOwner = this@UsefulLinkFragment
        }
        // The binding was set just above, so it is not null here.
        return binding!!.root
    }
}
