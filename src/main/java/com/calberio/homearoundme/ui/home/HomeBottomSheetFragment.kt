package com.calberio.homearoundme.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import com.calberio.core.util.features.launchSearch
import com.calberio.core.utilities.option.Option
import com.calberio.feature.interop.maaspro.LogoSet
import com.calberio.homearoundme.databinding.HomeBottomSheetFragmentBinding
import com.ncapdevi.fragnav.NavigationFragment

/**
 * The home bottom sheet shown when the home widgets are off: the "go now" card opens the search,
 * and the company watermark, when the user's company has one, sits behind the list.
 */
class HomeBottomSheetFragment : NavigationFragment() {

    private var binding: HomeBottomSheetFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HomeBottomSheetFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.goNow.setOnClickListener { onButtonClick(this, it) }
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Shows the company watermark of [option]; None, or a set without a watermark, hides it.
     */
    fun setCompanyLogo(option: Option<LogoSet>) {
        val logo = binding?.bottomSheetRecyclerViewBackgroundLogo ?: return
        val url = (option as? Option.Some<LogoSet>)?.data?.companyWatermarkUrl
        logo.isVisible = url != null
        if (url != null) logo.load(url)
    }

    companion object {

        /** The "go now" card: opens the search. */
        @JvmStatic
        fun onButtonClick(fragment: HomeBottomSheetFragment, view: View) {
            fragment.launchSearch()
        }
    }
}
