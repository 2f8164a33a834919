/*
 * Shows an icon, a title and a description for an NFC failure code passed in the arguments, plus a
 * button that opens the FAQ page. onAttach injects the view model. onViewCreated then subscribes
 * to its result and asks it to compute the model from the code, and handleSuccess writes that
 * model into the views. onDestroyView removes the observers before the binding is cleared.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.nfc.error

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.garlato.navitia.sdk.engine.design.extension.observe
import com.garlato.navitia.sdk.engine.design.extension.parentId
import com.garlato.navitia.sdk.engine.design.navigation.navigateTo
import com.garlato.navitia.sdk.engine.toolbox.io.FailureCode
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseFragment
import com.garlato.navitia.ui.bookticket.databinding.FragmentNfcErrorBinding
import com.garlato.navitia.ui.bookticket.presentation.model.NfcErrorModel
import com.garlato.navitia.ui.bookticket.presentation.ui.common.webview.WebViewFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.NfcFragment
import javax.inject.Inject

/**
 * Dedicated {@link Fragment} to display NFC errors to user.
 */
class NfcErrorFragment : NfcFragment() {

    /**
     * Injected in onAttach, so it is set before onViewCreated uses it.
     */
    @Inject
    lateinit var nfcErrorViewModel: NfcErrorViewModel

    /**
     * Valid only between onCreateView and onDestroyView; the getter throws outside that span.
     */
    private var _binding: FragmentNfcErrorBinding? = null
    private val binding: FragmentNfcErrorBinding
        get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BookTicketUI.getInstance().bookTicketComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setStatusBarColor(colors.primaryColor.darken)
        _binding = FragmentNfcErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The FAQ page opens in the same parent container, using the address from BookTicketUI.
        binding.buttonErrorFaq.setOnClickListener {
            parentFragmentManager.navigateTo(
                view.parentId(),
                WebViewFragment.newInstance(BookTicketUI.getInstance().faqUrl)
            )
        }

        // Observing before computeErrorCode is called lets handleSuccess receive the result that
        // call produces.
        observe(nfcErrorViewModel.result, ::handleSuccess)

        // A missing arguments bundle or key gives a null code, which is handed to computeErrorCode
        // unchanged.
        nfcErrorViewModel.computeErrorCode(view.context, arguments?.getParcelable(ERROR_CODE))
    }

    override fun onDestroyView() {
        // Removing the observers first keeps handleSuccess from touching the binding after it is
        // set to null below.
        nfcErrorViewModel.removeObservers(this)
        super.onDestroyView()
        _binding = null
    }

    private fun handleSuccess(model: NfcErrorModel?) {
        // With a null model, the title and description texts are set to null.
        binding.imageViewErrorIcon.setImageResource(model?.iconResId ?: -1)
        binding.textViewErrorTitle.text = model?.title
        binding.textViewErrorDescription.text = model?.description
    }

    companion object {

        private const val ERROR_CODE = "error_code"

        const val TAG = "NfcErrorFragment"

        @JvmStatic
        fun newInstance(code: FailureCode?) = NfcErrorFragment().apply {
            arguments = bundleOf(ERROR_CODE to code)
        }
    }
}
