/*
 * Turns an ordered list of tabs into pager pages and titles. The page count and order follow that
 * list. The payment page is looked up at runtime by class name, and an error page is shown if it
 * cannot be found.
 */
package com.calberio.authentication.ui.profile.display

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calberio.authentication.ui.profile.display.UserProfileTabFragment.Tab
import com.calberio.core.ui.generic.GenericErrorFragment
import com.calberio.core.util.getFragmentWithFullName
import com.calberio.core.utilities.fragment.ViewPagerTabFragment
import com.ncapdevi.fragnav.NavigationFragment
import java.util.Locale

open class UserProfilePagerAdapter(
    fm: FragmentManager,
    private val tabs: List<Tab>,
    private val context: Context,
) : ViewPagerTabFragment.NavigationAdapter(fm) {

    override fun getCount() = tabs.size

    /**
     * There is no else branch, so the compiler requires a branch for every Tab case.
     */
    override fun getItem(position: Int): Fragment = when (tabs[position]) {
        Tab.USER -> UserProfileFragment()
        Tab.WALLET -> UserBankingFragment()
        // The payment fragment is looked up by its full class name instead of being referenced
        // directly. When the lookup yields null, the elvis falls back to an error page that
        // carries that name.
        Tab.PAYMENT -> getFragmentWithFullName("com.calberio.android.eticketing.ui.cards.UserCreditCardFragment")?.newInstance() as NavigationFragment?
            ?: GenericErrorFragment.newInstance("com.calberio.android.eticketing.ui.cards.UserCreditCardFragment : Not found")
        Tab.LOYALTY -> LoyaltyPointsFragment()
    }

    override fun getPageTitle(position: Int): CharSequence {
        // The title comes from the tab's string resource and is upper-cased using the device's
        // default locale.
        return context.getString(tabs[position].resId).uppercase(Locale.getDefault())
    }
}
