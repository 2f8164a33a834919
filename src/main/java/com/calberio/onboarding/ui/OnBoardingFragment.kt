/*
 * Shows the onboarding pages in a ViewPager with a linked tab layout and next, skip and previous
 * buttons, and closes itself through the navigation controller when the user goes past the last
 * page or skips. The page list is built once, lazily, from numbered resources in onBoardingItems,
 * and the pager adapter turns each item into an OnBoardingItemFragment. Every page change runs
 * updateActions, which sets the buttons for that position. The binding is held only between
 * onCreateView and onDestroyView, and the helpers return early while it is null.
 */
package com.calberio.onboarding.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calberio.onboarding.R
import com.calberio.onboarding.data.OnBoardingItem
import com.calberio.onboarding.databinding.OnBoardingFragmentBinding
import com.ncapdevi.fragnav.NavigationFragment

/**
 * The pages shown at the first launch, one per configured item, with next, previous and skip
 * actions. Leaving the last page, or skipping, closes it and lets the start flow go on.
 */
class OnBoardingFragment : NavigationFragment() {

    private var binding: OnBoardingFragmentBinding? = null

    /**
     * Built on first read, which happens in onViewCreated, so requireContext() runs while the
     * fragment is attached; the list is then kept for the fragment's lifetime.
     */
    private val items: List<OnBoardingItem> by lazy { onBoardingItems(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        OnBoardingFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The pages are child fragments of this one, so they use childFragmentManager and are
        // saved and removed with it.
        binding.viewPager.adapter = OnBoardingPagerAdapter(childFragmentManager, items)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateActions(position)
            }
        })
        binding.actionNext.setOnClickListener { onViewClicked(this, it) }
        binding.actionSkip.setOnClickListener { onViewClicked(this, it) }
        binding.actionPrevious.setOnClickListener { onBindingViewClicked(binding, it) }
        // The page listener fires only on later changes, so the buttons for the starting page are
        // set here.
        updateActions(binding.viewPager.currentItem)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun updateActions(position: Int) {
        val binding = binding ?: return
        // With 3 items lastIndex is 2, so position 2 counts as last: next shows the start label
        // and skip hides. With no items lastIndex is -1, so position 0 already counts as last.
        val isLast = position >= items.lastIndex
        binding.actionNext.setText(if (isLast) R.string.onboarding_start_button else R.string.onboarding_next_button)
        binding.actionSkip.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        // Previous never shows on the first page; on the last page a boolean resource decides.
        val showPrevious = position > 0 &&
            (!isLast || resources.getBoolean(R.bool.on_boarding_display_previous_action_last_page))
        binding.actionPrevious.visibility = if (showPrevious) View.VISIBLE else View.INVISIBLE
    }

    private fun showNextOrClose() {
        val pager = binding?.viewPager ?: return
        // Example with 3 items: next on page 1 moves to page 2; next on page 2 closes instead.
        if (pager.currentItem < items.lastIndex) {
            pager.currentItem = pager.currentItem + 1
        } else {
            close()
        }
    }

    private fun close() {
        findNavController().popBack()
    }

    private class OnBoardingPagerAdapter(fragmentManager: FragmentManager, private val items: List<OnBoardingItem>) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = items.size

        /**
         * The item travels in the page's arguments, so a page recreated from saved state still has
         * it.
         */
        override fun getItem(position: Int): Fragment = OnBoardingItemFragment.newInstance(items[position])
    }

    companion object {
        /**
         * Pages come from the app's resources by index: on_boarding_image_N, on_boarding_title_N,
         * on_boarding_description_N and, when present, on_boarding_image_decoration_N.
         */
        fun onBoardingItems(context: Context): List<OnBoardingItem> {
            val resources = context.resources
            val packageName = context.packageName
            fun id(name: String, type: String) = resources.getIdentifier(name, type, packageName)
            // Example: a count of 3 looks up on_boarding_*_1 to _3 and yields items at positions 0
            // to 2. getIdentifier gives 0 for a missing name; only the decoration turns 0 into
            // null, while the other ids stay 0 and the page skips them. A count of 0 gives an
            // empty list.
            return (1..resources.getInteger(R.integer.on_boarding_items_count)).map { index ->
                OnBoardingItem(
                    index - 1,
                    id("on_boarding_image_$index", "drawable"),
                    id("on_boarding_image_decoration_$index", "drawable").takeIf { it != 0 },
                    id("on_boarding_title_$index", "string"),
                    id("on_boarding_description_$index", "string"),
                )
            }
        }

        @JvmStatic
        fun onViewClicked(fragment: OnBoardingFragment, view: View) {
            when (view.id) {
                R.id.action_next -> fragment.showNextOrClose()
                R.id.action_skip -> fragment.close()
            }
        }

        @JvmStatic
        fun onBindingViewClicked(binding: OnBoardingFragmentBinding, view: View) {
            val pager = binding.viewPager
            if (pager.currentItem > 0) {
                pager.currentItem = pager.currentItem - 1
            }
        }
    }
}
