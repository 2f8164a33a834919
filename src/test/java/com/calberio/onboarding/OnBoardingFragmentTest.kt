/*
 * Adds the onboarding fragment to a bare activity and walks its pager with the next button. The
 * pager holds as many pages as the configured item count, and previous starts out invisible. After
 * count minus one clicks, the last page is current, next shows the start label and skip is
 * invisible.
 */
package com.calberio.onboarding

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.calberio.onboarding.ui.OnBoardingFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first-launch pages: one per configured item, walked through with next, ending on start. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingFragmentTest {

    @Test
    fun nextWalksToTheLastPageWhichOffersStartAndNoSkip() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = OnBoardingFragment()
        // commitNow makes the view exist before requireView is called.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val pager = root.findViewById<ViewPager>(R.id.viewPager)!!
        val next = root.findViewById<TextView>(R.id.action_next)!!

        assertEquals(activity.resources.getInteger(R.integer.on_boarding_items_count), pager.adapter!!.count)
        assertEquals(View.INVISIBLE, root.findViewById<View>(R.id.action_previous)!!.visibility)

        // With 4 pages, 3 clicks move from page 0 to page 3; the looper idles after each click so
        // that each page change takes effect.
        repeat(pager.adapter!!.count - 1) {
            next.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(pager.adapter!!.count - 1, pager.currentItem)
        assertEquals(activity.getString(R.string.onboarding_start_button), next.text.toString())
        assertEquals(View.INVISIBLE, root.findViewById<View>(R.id.action_skip)!!.visibility)
    }
}
