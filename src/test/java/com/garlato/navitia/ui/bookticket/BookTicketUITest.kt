/*
 * Starts the book-ticket module's singleton from a plain AppCompat activity and checks that its
 * component injects view models into the shop, basket and ticket-list fragments. It then checks
 * three design components: a fragment base that colours the status bar, a clearable text field
 * that takes its text colour from XML or a setter, and a pager indicator's dots. The singleton is
 * reset after each test, so every init starts from scratch.
 */
package com.garlato.navitia.ui.bookticket

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garlato.navitia.sdk.engine.design.R
import com.garlato.navitia.sdk.engine.design.base.BaseFragment
import com.garlato.navitia.sdk.engine.design.component.CircleIndicator
import com.garlato.navitia.sdk.engine.design.component.ClearableEditText
import com.garlato.navitia.ui.bookticket.core.BookTicketColors
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.presentation.ui.book.basket.BookBasketFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.BookShopFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.ticket.TicketListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The book-ticket module started from its host activity, with its Dagger graph behind every screen. */
@RunWith(RobolectricTestRunner::class)
class BookTicketUITest {

    @After
    fun reset() = BookTicketUI.resetInstance()

    @Test
    fun initGivesTheShopBasketAndTicketScreensTheirViewModels() {
        // The theme is set before setup because AppCompatActivity refuses to create its views
        // under a theme that is not AppCompat's.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()

        val ui = BookTicketUI.getInstance()
        // init takes the activity, a customer name and the colours. Every check that follows reads
        // from the singleton's state.
        ui.init(activity, "tcl", BookTicketColors(android.R.color.black))

        assertEquals("TermsConditionsUrl", ui.termsConditionsUrl)
        // The fragment is not attached to any activity, so inject alone must fill the view model
        // that the next line reads.
        val shop = BookShopFragment.newInstance().also { ui.bookTicketComponent.inject(it) }
        // Outside the "ilevia" configuration the offers never time out.
        assertFalse(shop.bookShopViewModel.hasOffersTimedOut())
        // Reading each view model is the check: the test expects injection to have set it and
        // asserts nothing more.
        BookBasketFragment.newInstance().also { ui.bookTicketComponent.inject(it) }.bookBasketViewModel
        TicketListFragment.newInstance().also { ui.bookTicketComponent.inject(it) }.ticketListViewModel
    }

    /** A screen of the module that paints the status bar; setStatusBarColor is for subclasses. */
    class StatusBarScreen : BaseFragment() {
        fun paint(color: Int) = setStatusBarColor(color)
        fun paintDefault() = setStatusBarColor()
    }

    @Test
    fun aScreenAskingForAWhiteStatusBarGetsWhiteAndTheDefaultStaysBlack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = StatusBarScreen()
        // commitNow attaches the fragment at once, so it has its activity, and with it the
        // activity's window, before paint runs.
        activity.supportFragmentManager.beginTransaction().add(screen, "screen").commitNow()

        screen.paint(Color.WHITE)
        assertEquals(Color.WHITE, activity.window.statusBarColor)
        screen.paintDefault()
        // With no colour given, the status bar is expected to turn black rather than keep the
        // white set just before.
        assertEquals(Color.BLACK, activity.window.statusBarColor)
    }

    @Test
    fun aClearableFieldShowsItsTextInTheColorItIsGiven() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The attribute value is in #AARRGGBB form, so #FF0000FF is opaque blue, equal to
        // Color.BLUE.
        val attrs = Robolectric.buildAttributeSet().addAttribute(com.`is`.android.R.attr.cet_textColor, "#FF0000FF").build()
        val field = ClearableEditText(activity, attrs)
        // The colour must reach the inner EditText, which is looked up by its id inside the
        // field's layout.
        val input = field.findViewById<EditText>(R.id.edit_text_clearable_edit_text_input)
        assertEquals(Color.BLUE, input.currentTextColor)

        field.textColor = Color.RED
        assertEquals(Color.RED, input.currentTextColor)
    }

    @Test
    fun aPagerIndicatorGivenWhiteDotsDrawsThemWhite() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pager = pagerOfTwoPages(activity)
        val dots = CircleIndicator(activity)
        dots.configure(pager, selectedColor = Color.WHITE, unselectedColor = Color.WHITE)
        // Both colours are white, so each dot's tint must be white whether it is selected or not,
        // with one dot per page.
        assertEquals(listOf(Color.WHITE, Color.WHITE), (0 until dots.childCount).map { dots.getChildAt(it).backgroundTintList!!.defaultColor })
    }

    @Test
    fun aPagerIndicatorConfiguredAgainShowsOneDotPerPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pager = pagerOfTwoPages(activity)
        val dots = CircleIndicator(activity)
        dots.configure(pager)
        // The count staying at two, not four, means a second configure on the same pager does not
        // add to the dots already there.
        dots.configure(pager)
        assertEquals(2, dots.childCount)
    }

    /**
     * The pages' content plays no part in these tests. Only their count of two matters to the
     * expected dot counts.
     */
    private fun pagerOfTwoPages(activity: Activity) = ViewPager2(activity).apply {
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 2
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
    }
}
