/*
 * Shows the around-me list in a bottom sheet and keeps it in step with the map and home screen.
 * The list comes from this fragment's own view model. The home and map view models are shared with
 * the parent fragment. Stable map positions rebuild the list, and list updates can draw a shape on
 * the map. Category and item clicks go to both view models, and scroll direction is reported back
 * to the home view model. The adapter must be built in onCreate before onViewCreated attaches it
 * and registers the observers.
 */
package com.calberio.homearoundme.ui.aroundme

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.VerticalScrollDisableLinearLayoutManager
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem
import com.calberio.homearoundme.databinding.AroundMeBottomSheetFragmentBinding
import com.calberio.homearoundme.ui.aroundme.adapter.aroundMeAdapter
import com.calberio.homearoundme.ui.home.HomeInterface
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.sdk.result.observeEvent
import com.`is`.android.sharedextensions.invisible
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.sharedextensions.visible
import com.ncapdevi.fragnav.NavigationFragment
import kotlin.math.sign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AroundMeBottomSheetFragment : NavigationFragment() {

    private val viewModel: AroundMeBottomSheetViewModel by viewModel()
    private lateinit var binding: AroundMeBottomSheetFragmentBinding

    /**
     * Resolved lazily from the parent fragment's scope, so the parent shares the same instance;
     * the first access must come after the fragment is attached to its parent.
     */
    private val homeViewModel: HomeViewModel by lazy {
        requireParentFragment().getViewModel<HomeViewModel>()
    }

    private val mapViewModel: HomeMapViewModel by lazy {
        requireParentFragment().getViewModel<HomeMapViewModel>()
    }

    private lateinit var adapter: AsyncListDifferDelegationAdapter<ListItem>

    private var listUpdateRequested = false

    /**
     * Stays null until onViewCreated installs it on the recycler view.
     */
    var linearLayoutManager: VerticalScrollDisableLinearLayoutManager? = null
        private set

    init {
        navigationEventsEnabled = false
    }

    /**
     * The list view model filters even for a null category, but only a non-null category reaches
     * the home view model.
     */
    private fun onCategoryClicked(category: ProximityFilters.Category?) {
        viewModel.filterListFromCategoryChange(category)
        category?.let { homeViewModel.categoryChanged(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {
        binding = AroundMeBottomSheetFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun HomeMapViewModel.registerUI() {
        // Each stable map position rebuilds the list for that position; the observer is tied to
        // the view lifecycle, so it stops when the view is destroyed.
        mapPositionStableEvent.observeEvent(viewLifecycleOwner) {
            viewModel.setAroundMeListFromPosition(it)
        }
    }

    /**
     * Returns without doing anything if there is no list, no CategoryItem row, or that row's
     * holder is not currently laid out.
     */
    private fun selectAndScrollCategoryItemImmediate(category: ProximityFilters.Category) {
        val list = viewModel.aroundMeList.value ?: return
        val categoryPos = list.indexOfFirst { it is CategoryItem }
        if (categoryPos < 0) return
        val holder = binding.aroundMeRecyclerView.findViewHolderForAdapterPosition(categoryPos) ?: return
        val rv = holder.itemView.findViewById<RecyclerView>(R.id.category_recycler_view) ?: return
        val items = viewModel.aroundMeList.value?.filterIsInstance<CategoryItem>()?.firstOrNull()?.items ?: return
        val selectedPos = items.indexOfFirst { it.category == category }
        // The filter is applied before the delayed scroll, so it still takes effect if the view
        // goes away during the delay.
        onCategoryClicked(category)
        lifecycleScope.launch(Dispatchers.Main) {
            // Scroll after a short delay, only while the fragment still has a view
            delay(600)
            view?.let {
                rv.smoothScrollToPosition(selectedPos)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One pool is made per fragment instance and handed to the adapter; the first lambda
        // handles category clicks and the second sends item clicks to both view models.
        val categoryAdapterPool = RecyclerView.RecycledViewPool()
        adapter = aroundMeAdapter({
            onCategoryClicked(it)
        }, {
            viewModel.onAroundMeItemClicked(it)
            homeViewModel.listItemClicked(it)
        }, categoryAdapterPool)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.aroundMeRecyclerView
        linearLayoutManager = VerticalScrollDisableLinearLayoutManager(view.context).also {
            recyclerView.layoutManager = it
        }
        ((parentFragment) as? HomeInterface)?.setAroundMeRecyclerView(recyclerView)
        recyclerView.adapter = this.adapter
        // Downward scrolls add to scrollAmount, and once it is above 200 the home view model is
        // told true once. Upward scrolls add to scrollToShowAmount, and once it is below -40 false
        // is reported once, only if true was reported before. For example, dy values of 80, 80 and
        // 80 give 240, and the fourth downward callback reports true, because the check runs
        // before the add. A dy of 0 counts as downward.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var scrollAmount: Int = 0
            private var scrollToShowAmount: Int = 0
            private var scrolledTopOnce: Boolean = false
            private val SCROLL_TO_TOP_THRESHOLD = 200
            private val SCROLL_TO_BOTTOM_THRESHOLD = -40

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy.sign == -1) {
                    if (scrollToShowAmount < SCROLL_TO_BOTTOM_THRESHOLD) {
                        if (scrolledTopOnce) {
                            scrolledTopOnce = false
                            homeViewModel.recyclerScrolledTop(false)
                        }
                    } else {
                        scrollToShowAmount += dy
                    }
                    // A change of direction restarts the opposite accumulator, so only continuous
                    // movement in one direction crosses a threshold.
                    if (scrollAmount != 0) scrollAmount = 0
                } else {
                    if (scrollAmount > SCROLL_TO_TOP_THRESHOLD) {
                        if (!scrolledTopOnce) {
                            scrolledTopOnce = true
                            homeViewModel.recyclerScrolledTop(true)
                        }
                    } else {
                        scrollAmount += dy
                        if (scrollToShowAmount != 0) scrollToShowAmount = 0
                    }
                }

            }
        })
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Observers are registered only after the adapter and layout manager are attached, so the
        // first emission has somewhere to render.
        mapViewModel.registerUI()
        viewModel.registerUI()
    }

    /**
     * Polls every 200 ms until the list is non-empty. If 5 s pass, withTimeout throws a
     * cancellation, which ends this coroutine and skips the selection.
     */
    fun selectAndScrollCategoryItem(category: ProximityFilters.Category) {
        // Waiting for at least one updated list has been process to scroll category item
        lifecycleScope.launch {
            var listUpdated = !viewModel.aroundMeList.value.isNullOrEmpty()
            withTimeout(5000L) {
                while (!listUpdated) {
                    listUpdated = !viewModel.aroundMeList.value.isNullOrEmpty()
                    delay(200)
                }
            }
            selectAndScrollCategoryItemImmediate(category)
        }
    }

    private fun AroundMeBottomSheetViewModel.registerUI() {

        // setItems diffs on a background thread. The empty-state view shows whenever the list has
        // at most one row.
        aroundMeList.observe(viewLifecycleOwner) {
            listUpdateRequested = true
            adapter.setItems(it)

            binding.aroundMeNoItems.isVisible = it.size <= 1

            // Only the first shape is drawn, and only in START mode; a colour that cannot be
            // parsed falls back to black.
            aroundMeShapesList.firstOrNull()?.let { shape ->
                if (homeViewModel.currentMode == HomeViewModel.HomeMode.START) {
                    mapViewModel.drawShape(shape.shape, shape.color.parseColor(Color.BLACK))
                }
            }
        }
        // The bar fades in on every event. A value of 0 resets it at once with no animation. Other
        // values animate from the current progress over 500 ms, and reaching 100 hides the bar
        // when the animation ends. For example, going from 40 to 100 animates upward and then
        // fades out.
        progressCount.observeEvent(viewLifecycleOwner) { animationInt ->
            binding.apply {
                itemProgress.visible(true, 150L)
                if (animationInt == 0) {
                    itemProgress.progress = 0
                    return@observeEvent
                }
                ValueAnimator.ofInt(itemProgress.progress, animationInt).apply {
                    addUpdateListener {
                        itemProgress.progress = it.animatedValue as Int
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {}
                        override fun onAnimationRepeat(p0: Animator) {}
                        override fun onAnimationCancel(p0: Animator) {}
                        override fun onAnimationEnd(p0: Animator) {
                            if (animationInt == 100) {
                                itemProgress.invisible(true, 150L)
                            }
                        }
                    })
                    interpolator = DecelerateInterpolator()
                    setDuration(500).start()
                }
            }
        }
    }
}
