package com.calberio.navigation.bottomsheet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The bottom sheet's flow of steps, its fragments shown in an activity's content. */
@RunWith(RobolectricTestRunner::class)
class BottomSheetNavigationTest {

    class First : Fragment()
    class Second : Fragment()
    class Third : Fragment()
    class Added : Fragment()
    class AddedNext : Fragment()

    /** A flow of three steps, gone forward to the second and back to the first. */
    private fun backToTheFirstStep(): BottomSheetNavigation {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return BottomSheetNavigation(activity.supportFragmentManager, android.R.id.content).apply {
            startFlow(listOf(First(), Second(), Third()))
            forward()
            back()
        }
    }

    @Test
    fun aFragmentAddedToTheFlowAfterGoingBackIsTheOneShown() {
        val navigation = backToTheFirstStep()
        val added = Added()
        assertSame(added, navigation.addToCurrentFlow(added))
    }

    @Test
    fun fragmentsAddedToTheFlowAfterGoingBackShowTheFirstOfThem() {
        val navigation = backToTheFirstStep()
        val added = Added()
        assertSame(added, navigation.addListToCurrentFlow(listOf(added, AddedNext())))
    }
}
