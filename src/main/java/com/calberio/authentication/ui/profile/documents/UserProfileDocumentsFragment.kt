/*
 * Shows the user's profile documents in a list and routes each item's actions to navigation, a
 * confirmed IBAN deletion or the identity-proof flow. The layout is inflated in onCreateView. Then
 * registerUI, run with the view model as receiver, builds the adapter, attaches it to the recycler
 * and binds the loading flag and the document list to the view's lifecycle.
 */
package com.calberio.authentication.ui.profile.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.authentication.R
import com.calberio.authentication.data.profile.UserDocument
import com.calberio.authentication.databinding.UserProfileDocumentsFragmentBinding
import com.calberio.core.util.CoreFragment
import com.calberio.design.tools.alert
import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep
class UserProfileDocumentsFragment : CoreFragment<UserProfileDocumentsFragmentBinding,
        UserProfileDocumentViewModel>(toolbarTitleRes = R.string.user_documents) {

    override val viewModel: UserProfileDocumentViewModel by viewModel()

    /**
     * Set in registerUI before the documents observer is registered, so that observer never
     * reaches it uninitialised.
     */
    private lateinit var adapter: AsyncListDifferDelegationAdapter<UserDocument>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FrameLayout {
        // The binding is not attached to the container, following the usual fragment convention.
        binding = UserProfileDocumentsFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun UserProfileDocumentViewModel.registerUI() {
        adapter = userProfileDocumentsAdapter(
            onClickIban = {
                findNavController().navigate(InputIbanFragment())
            },
            onDeleteIban = { ibanId ->
                // Ask for confirmation before deleting the IBAN
                activity?.alert(null) {
                    setMessageResource(R.string.user_profile_delete_iban_confirmation)
                    positiveButton(android.R.string.ok) {
                        // Runs only on the positive button; cancel closes the dialog without
                        // deleting.
                        deleteIban(ibanId)
                    }
                    negativeButton(android.R.string.cancel) {}
                }?.show()
            },
            onClickProof = {
                findBottomSheetFlowController().addToCurrentFlow(AddIdentityProofFragment())
            }
        )

        binding.recycler.adapter = adapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding isn't touched afterwards.
        loading.observe(viewLifecycleOwner) { isLoading ->
            binding.loader.isVisible = isLoading
        }
        documents.observe(viewLifecycleOwner) { documents ->
            adapter.items = documents
        }
    }
}
