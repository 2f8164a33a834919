/*
 * Shows the user's profile as a list of cards. The view model comes from the parent fragment, so
 * this page shares its state with that parent. Once the view exists, the fragment builds an
 * adapter from delegates the view model supplies and attaches it, then starts card collection. The
 * observer registered in registerUI pushes every emitted card list into that adapter.
 */
package com.calberio.authentication.ui.profile.display

import android.os.Bundle
import android.view.View
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationProfileFragmentBinding
import com.calberio.authentication.ui.common.AuthenticationBaseFragment
import com.calberio.model.authentication.data.profile.ProfileCard
import com.calberio.sdk.tools.setBottomScrollingInsets
import org.koin.androidx.viewmodel.ext.android.getViewModel

class UserProfileFragment : AuthenticationBaseFragment<AuthenticationProfileFragmentBinding, UserProfileViewModel>(
    layoutRes = R.layout.authentication_profile_fragment,
    isParentVisible = true
) {

    /**
     * Resolved lazily through Koin against the parent fragment. It is only looked up on first
     * access, and requireParentFragment throws if there is no parent by then.
     */
    override val viewModel: UserProfileViewModel by lazy { requireParentFragment().getViewModel<UserProfileViewModel>() }

    private lateinit var adapter: AsyncListDifferDelegationAdapter<ProfileCard>
    override fun UserProfileViewModel.registerUI() {
        // The observer is bound to the view lifecycle, so updates stop when the view is destroyed.
        // It reads the lateinit adapter, which must already be assigned when the first list
        // arrives.
        viewModel.profileCards.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rootScrollView.setBottomScrollingInsets()

        // The view model decides which card delegates exist, with this fragment passed in. The
        // list is spread into the vararg builder.
        adapter = profileCardAdapter(
            *viewModel.getProfileDelegates(this).toTypedArray()
        )
        binding.profileCardsRecycler.adapter = adapter
        // Collection starts only after the adapter is attached to the recycler.
        viewModel.collectProfileCards()
    }

}
