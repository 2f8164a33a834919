/*
 * Supplies the pages of a seven-page tutorial carousel for an Android ViewPager, building each
 * page on demand from one shared layout. When the pager asks for a position, instantiateItem
 * inflates the layout, colors the title with the primary color from the BookTicketUI singleton,
 * and fills in the title, description and image for that position. It then attaches the page to
 * the container and returns the page view itself as its key. destroyItem later receives that same
 * key and detaches it, and isViewFromObject matches a view to its key by equality, so all three
 * methods rely on the key being the view.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.nfc.installation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI

/**
 * The given context serves both inflation and resource lookup (strings and drawables) for every
 * page.
 */
class NfcTutorialPagerAdapter(val context: Context) : PagerAdapter() {
    companion object {
        /**
         * Page count reported to the pager, so positions run from 0 to 6; position 0 has no case
         * of its own in instantiateItem and falls to the else branch.
         */
        const val COUNT = 7
    }

    /**
     * Because instantiateItem returns the inflated view as the key object, a page view and its key
     * are the same instance, and this check holds for exactly that pair.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false so the container only supplies layout parameters; the view is
        // added by hand after its content is set, and passing true as well would add it twice.
        val view = inflater.inflate(R.layout.fragment_nfc_tutorial, container, false)
        // The non-null assertions make instantiation throw if the layout lacks any of these three
        // ids.
        val textViewTitle = view.findViewById<TextView>(R.id.text_view_tutorial_title)!!
        val textViewDescription =
            view.findViewById<TextView>(R.id.text_view_tutorial_description)!!
        val imageView = view.findViewById<ImageView>(R.id.image_view_tutorial_image)!!

        val colors = BookTicketUI.getInstance().bookTicketColors
        textViewTitle.setTextColor(colors.primaryColor.value)

        // Positions 1 to 6 each map to one title, description and mipmap; everything else, which
        // within COUNT means only position 0, shows the mticket page, so position 0 yields
        // installation_tutorial_mticket_title.
        when (position) {
            1 -> {
                textViewTitle.text =
                    context.getString(R.string.installation_tutorial_buy_tickets_title)
                textViewDescription.text =
                    context.getString(R.string.installation_tutorial_buy_tickets_description)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(context, R.mipmap.installation_tutorial_buy_tickets)
                )
            }
            2 -> {
                textViewTitle.text =
                    context.getString(R.string.installation_tutorial_find_your_tickets_title)
                textViewDescription.text =
                    context.getString(R.string.installation_tutorial_find_your_tickets_description)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.installation_tutorial_find_your_tickets
                    )
                )
            }
            3 -> {
                textViewTitle.text =
                    context.getString(R.string.installation_tutorial_remember_to_validate_title)
                textViewDescription.text =
                    context.getString(R.string.installation_tutorial_remember_to_validate_description)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.installation_tutorial_remember_to_validate
                    )
                )
            }
            4 -> {
                textViewTitle.text =
                    context.getString(R.string.installation_tutorial_customize_your_account_title)
                textViewDescription.text =
                    context.getString(R.string.installation_tutorial_customize_your_account_description)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.installation_tutorial_customize_your_account
                    )
                )
            }
            5 -> {
                textViewTitle.text =
                    context.getString(R.string.installation_tutorial_stored_in_secure_element_title)
                textViewDescription.text =
                    context.getString(R.string.installation_tutorial_stored_in_secure_element_description)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.installation_tutorial_stored_in_secure_element
                    )
                )
            }
            6 -> {
                textViewTitle.text =
                    context.getString(R.string.installation_tutorial_ticket_check_title)
                textViewDescription.text =
                    context.getString(R.string.installation_tutorial_ticket_check_description)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.installation_tutorial_ticket_check
                    )
                )
            }
            else -> {
                textViewTitle.text =
                    context.getString(R.string.installation_tutorial_mticket_title)
                textViewDescription.text =
                    context.getString(R.string.installation_tutorial_mticket_description)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(context, R.mipmap.installation_tutorial_mticket)
                )
            }
        }
        // PagerAdapter expects instantiateItem to add the page to the container itself before
        // returning its key.
        container.addView(view)
        return view
    }

    /**
     * The cast relies on instantiateItem having returned the view as the key; removing it lets the
     * pager discard pages outside the range it keeps.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        container.removeView(view)
    }

    override fun getCount(): Int {
        return COUNT
    }
}
