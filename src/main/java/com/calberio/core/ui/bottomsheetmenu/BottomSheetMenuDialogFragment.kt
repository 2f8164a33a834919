package com.calberio.core.ui.bottomsheetmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calberio.core.databinding.BottomSheetMenuFragmentBinding
import com.calberio.sdk.result.observeEvent
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Reads title, items and hide requests from the shared view model; it never sets them itself.
 */
class BottomSheetMenuDialogFragment : BottomSheetDialogFragment() {

    /**
     * Shared with the activity, so the values BottomSheetMenu sets after showing are the ones
     * observed here.
     */
    private val viewModel: BottomSheetMenuViewModel by sharedViewModel()
    private lateinit var binding: BottomSheetMenuFragmentBinding
    private lateinit var adapter: BottomSheetMenuAdapter

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * [.onCreate] and [.onViewCreated].
     *
     *
     *
     * If you return a View from here, you will later be called in
     * [.onDestroyView] when the view is being released.
     *
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the fragment,
     * @param container If non-null, this is the parent view that the fragment's
     * UI should be attached to.  The fragment should not add the view itself,
     * but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     *
     * @return Return the View for the fragment's UI, or null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Kept in a field because the title observer below updates it.
        this.binding = BottomSheetMenuFragmentBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.adapter = BottomSheetMenuAdapter(viewModel)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter

        // Observing with the view lifecycle stops updates once the view is destroyed, even if the
        // fragment lives on.
        viewModel.items.observe(this.viewLifecycleOwner) {
            adapter.update(it)
        }

        // Fired by BottomSheetMenu.hide; handled as a one-time event so a recreated view does not
        // dismiss again.
        this.viewModel.hideEvent.observeEvent(this.viewLifecycleOwner) {
            dismiss()
        }

        viewModel.title.observe(viewLifecycleOwner) {
            // A null title hides the header entirely rather than showing an empty line.
            this.binding.title.visibility = if (it != null) View.VISIBLE else View.GONE
            this.binding.title.text = it
        }
    }
}
