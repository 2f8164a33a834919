package com.`is`.android.views.passwordreset.passwordchanged

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calberio.core.util.Feature
import com.calberio.sdk.result.observeEvent
import com.`is`.android.databinding.PasswordChangedFragmentBinding
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordChangedFragment : NavigationFragment() {

    /**
     * Nullable because the binding is created in onCreateView; it is not cleared here.
     */
    private var binding: PasswordChangedFragmentBinding? = null

    private val viewModel by viewModel<PasswordChangedViewModel>()

    override fun hasToolbar() = ToolbarOptions()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PasswordChangedFragmentBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            // Without a lifecycle owner, data-binding expressions would not follow LiveData
            // changes.
            it.lifecycleOwner = this@PasswordChangedFragment
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Event wrapper lets each click be handled at most once, so a rotation or re-created
        // view re-observing the LiveData does not navigate again.
        viewModel.connectAction.observeEvent(viewLifecycleOwner) {
            // The login screen class is looked up from the Authentication feature at runtime and
            // built with its no-arg constructor, so that class must have one. It takes this screen's
            // place, so leaving the account screens returns where the user was before the reset.
            findNavController().replace(
                Feature.Authentication.getMainClass(requireContext()).java.newInstance() as Fragment
            )
        }
    }

}
