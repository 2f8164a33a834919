/*
 * Shows the licence list under a fixed toolbar title. The adapter and view model are created in
 * onCreate, so they outlive any view that is recreated. Once the view exists, the adapter is
 * attached to the recycler and given the view model's list.
 */
package com.calberio.menu.menu.licences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calberio.menu.R
import com.`is`.android.sharedextensions.inflate
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

class LicensesFragment : NavigationFragment() {
    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions(
            title = "Open Source Libraries"
        )
    }
    /**
     * Both fields are lateinit and must be set in onCreate before onViewCreated reads them.
     */
    private lateinit var adapter: LicensesAdapter
    private lateinit var viewModel: LicensesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = LicensesAdapter()
        // Scoped to this fragment, so the same instance is returned after configuration changes.
        viewModel = ViewModelProvider(this)[LicensesViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null container the safe call gives null, so no view is created.
        return container?.inflate(R.layout.licenses_fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            adapter = this@LicensesFragment.adapter
        }
        // Runs even if the recycler view was not found, and getLicences builds a new list each
        // time.
        adapter.submitList(viewModel.getLicences())
    }
}
