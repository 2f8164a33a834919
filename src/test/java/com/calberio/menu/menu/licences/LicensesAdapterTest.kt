/*
 * Creates a LicensesAdapter view holder inside a bare FrameLayout, binds one LicenseModel to it,
 * and checks which texts the row shows and which view holds which link.
 */
package com.calberio.menu.menu.licences

import android.widget.FrameLayout
import android.widget.TextView
import com.calberio.menu.R
import com.`is`.android.koin.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The licences screen: each row shows the licence's title and copyright, and its links, which its clicks then open. */
@RunWith(RobolectricTestRunner::class)
class LicensesAdapterTest {

    @Test
    fun rowShowsTheLicenceTitleCopyrightAndLinks() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val adapter = LicensesAdapter()
        val holder = adapter.onCreateViewHolder(parent, 0)

        holder.bind(LicenseModel("Lib", "(c) Someone", "https://lib.example", "Licensed under", "https://licence.example"))

        // The fourth argument is not among the shown texts. Both URLs are shown as given.
        assertEquals(listOf("Lib", "(c) Someone", "https://lib.example", "https://licence.example"), shownTexts(holder.itemView))
        // The first URL goes to the link view.
        assertEquals("https://lib.example", holder.itemView.findViewById<TextView>(R.id.link).text.toString())
        // The second URL goes to licenseLink.
        assertEquals("https://licence.example", holder.itemView.findViewById<TextView>(R.id.licenseLink).text.toString())
    }
}
