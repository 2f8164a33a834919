/*
 * Shows one launch news item full-screen and dismisses it. Each item emitted by the view model's
 * singleNews is stored through LaunchNewsManager.insert, its picture is loaded, its buttons are
 * wired, and a delayed close is posted. The handler and runnable fields are shared between
 * registerUI, which posts the close, and onDestroy, which cancels it. Every exit goes through
 * close(), which pops the fragment off the navigation stack.
 */
package com.`is`.android.views.launchnews

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.calberio.core.util.CoreFragment
import com.`is`.android.R
import com.`is`.android.data.launchnews.datasource.LaunchNewsManager
import com.`is`.android.data.launchnews.model.LaunchNews
import com.`is`.android.databinding.LaunchNewsFragmentBinding
import com.`is`.android.sharedextensions.visibleOrGone
import com.`is`.android.views.base.BaseContentWebViewActivity
import com.ncapdevi.fragnav.ToolbarOptions
import com.ncapdevi.fragnav.fragnavcontroller.FragNavTransactionOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class LaunchNewsFragment : CoreFragment<LaunchNewsFragmentBinding, LaunchNewsViewModel>() {
    override val viewModel: LaunchNewsViewModel by viewModel()
    /**
     * Bound to the main looper, so the delayed close runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One Runnable instance is reused, so removeCallbacks in onDestroy matches every postDelayed
     * call made with it.
     */
    private var runnable = Runnable { close() }

    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LaunchNewsFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        // Drops any pending auto-close, so popBack is not run after the fragment is destroyed.
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

    /**
     * Enter animations are 0, so the screen appears without animation and slides down when it
     * leaves.
     */
    override fun transactionOptions() = FragNavTransactionOptions.Builder()
        .customAnimations(
            enter = 0,
            exit = R.anim.slide_down,
            popEnter = 0,
            popExit = R.anim.slide_down
        )
        .build()

    override fun LaunchNewsViewModel.registerUI() {
        // Every emission posts another delayed close on the same Handler, so onDestroy can cancel
        // callbacks posted by earlier emissions too.
        singleNews.observe(viewLifecycleOwner) { launchNews ->
            LaunchNewsManager.insert(launchNews)

            // Hidden when moreInfoLink is null, its url is null, or the url is empty.
            binding.moreInfoButton.visibleOrGone(!launchNews.moreInfoLink?.url.isNullOrEmpty())

            // Listeners are set again on each emission, replacing the earlier ones, so they act on
            // the latest item.
            binding.closeButton.setOnClickListener {
                close()
            }
            binding.moreInfoButton.setOnClickListener {
                onMoreInfoClicked(launchNews)
            }

            binding.imgAds.load(launchNews.picture)
            // Close the screen automatically once the display time (in seconds) has elapsed
            // displayTime is in seconds; 5 gives 5000 ms. Zero closes on the next main-loop pass.
            handler.postDelayed(runnable, launchNews.displayTime * 1000L)
        }
    }


    private fun onMoreInfoClicked(launchNews: LaunchNews) {
        // Passes the link URL under INTENT_HTML, with OPEN_EXTERNAL set to false.
        val i = Intent(context, BaseContentWebViewActivity::class.java)
        i.putExtra(
            "INTENT_HTML",
            launchNews.moreInfoLink?.url
        )
        i.putExtra("OPEN_EXTERNAL", false)
        startActivity(i)
        close()
    }

    private fun close() {
        findNavController().popBack()
    }
}
