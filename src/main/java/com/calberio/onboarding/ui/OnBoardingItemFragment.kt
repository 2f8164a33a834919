/*
 * Shows one onboarding page from the OnBoardingItem that newInstance stores in its arguments;
 * onCreateView reads the item back, and each field fills one view.
 */
package com.calberio.onboarding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.calberio.onboarding.data.OnBoardingItem
import com.calberio.onboarding.databinding.OnBoardingItemFragmentBinding

/**
 * One onboarding page: its image, optional bottom decoration, title and description.
 */
class OnBoardingItemFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OnBoardingItemFragmentBinding.inflate(inflater, container, false)
        // BundleCompat reads the parcelable the same way on every API level; when no item is
        // found, the inflated layout is returned as it is.
        val item = BundleCompat.getParcelable(requireArguments(), ARG_ITEM, OnBoardingItem::class.java)
        if (item != null) {
            // A 0 id means the resource name was not found, so the view keeps its layout default.
            if (item.icon != 0) binding.image.setImageResource(item.icon)
            val decoration = item.imageBottomDecoration
            if (decoration != null) {
                binding.imageDecoration.setImageResource(decoration)
            } else {
                // GONE rather than INVISIBLE, so a missing decoration takes no space.
                binding.imageDecoration.visibility = View.GONE
            }
            if (item.title != 0) binding.title.setText(item.title)
            if (item.description != 0) binding.description.setText(item.description)
        }
        return binding.root
    }

    companion object {
        private const val ARG_ITEM = "on_boarding_item"

        fun newInstance(item: OnBoardingItem) = OnBoardingItemFragment().apply {
            arguments = bundleOf(ARG_ITEM to item)
        }
    }
}
