/*
 * Builds a popup dialog that shows a single banner. It inflates the banner item layout and
 * restyles it for a dialog with a square background and the see-more link hidden. It fills in the
 * icon, title, description and link button from the Banner. Divider visibility is settled after
 * layout, and link clicks are recorded through the tag manager. The function returns the alert
 * builder with the view as its custom content, not a shown dialog.
 */
package com.calberio.homearoundme.ui.home.adapter

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.calberio.core.R
import com.calberio.design.tools.AlertBuilder
import com.calberio.design.tools.alert
import com.calberio.homearoundme.databinding.BannersItemBannerBinding
import com.calberio.model.core.data.transport.Banner
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.`is`.android.helper.CoilImageGetterHelper
import com.`is`.android.sharedextensions.linkifyHtml
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.tools.Tools

internal fun bannerAlertDialog(
    context: Context,
    banner: Banner,
    tagManager: SDKTagManager
): AlertBuilder<DialogInterface> {
    val inflater = LayoutInflater.from(context)
    // The view is inflated with no parent and is not attached, because its root becomes the
    // dialog's custom view at the end.
    val binding = BannersItemBannerBinding.inflate(inflater, null, false)
    val icon = banner.iconDrawable(context)
    val iconDescriptionId = banner.iconDescription()

    // Remove corners and set background to rectangular
    binding.bannerRootLayout.background = GradientDrawable().apply {
        cornerRadius = 0f
    }

    // Set the icon visibility and description
    binding.bannerIcon.apply {
        isVisible = icon != null
        setImageDrawable(icon)
        // Without an icon description id the content description stays null, and no string is
        // looked up.
        contentDescription = iconDescriptionId?.let { context.getString(it) }
    }

    // Bind banner title and title color
    binding.bannerTitle.apply {
        text = banner.title
        val priorityMessage = context.resources.getString(R.string.priority_message)
        contentDescription =  "$priorityMessage ${banner.title}"
        // The color is built from the banner's title color and black_light, which is resolved from
        // the root view's context.
        setTextColor(
            ColorStateList.valueOf(
                banner.titleColor.parseColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        com.calberio.design.R.color.black_light
                    )
                )
            )
        )
    }

    // Link description to the text view with custom image support
    val coilImageGetterHelper = CoilImageGetterHelper(context, binding.bannerDescription)
    val descriptionMaxLines = 10
    binding.bannerDescription.apply {
        // A null description leaves the text empty.
        text = banner.description?.let {
            it.linkifyHtml(
                Linkify.ALL,
                coilImageGetterHelper
            )
        } ?: ""
        maxLines = descriptionMaxLines
        // Enable scrolling when text exceeds one page
        isVerticalScrollBarEnabled = true
        // This makes the linkified spans clickable and lets the text scroll inside the ten-line
        // limit.
        movementMethod = LinkMovementMethod()
        // Show the dividers only once the description is laid out and long enough to scroll
        post {
            // lineCount is only reliable after layout, so this runs in post. For example, a
            // description that wraps to 12 lines gives 12 >= 10, so both dividers show, and the
            // top one shows only when the title is not blank.
            val isScrollible = binding.bannerDescription.lineCount >= descriptionMaxLines
            binding.topDivider.isVisible = isScrollible && !banner.title.isNullOrBlank()
            binding.bottomDivider.isVisible = isScrollible
        }
    }

    // Setup button click listener
    binding.bannerLinkButton.apply {
        // The button is hidden when the link is null or blank.
        isVisible = banner.link.isNullOrBlank().not()
        text = banner.buttonText ?: context.getString(R.string.more_info)
        setOnClickListener {
            // Other link types open nothing, but the click is still tracked below.
            when (banner.linkType) {
                1, 2 -> {
                    Tools.openExternalViewInBrowser(context, banner.link)
                }
            }

            tagManager.track {
                xiti(XitiEvents.BANNER_PAGE_DETAIL.value) {
                    click()
                    chapter1 = XitiChapters.INFO.value
                }
            }
        }
    }

    // Remove seeMoreTextView in Popup
    binding.bannerLink.isVisible = false

    return context.alert {
        customView = binding.root
        // The empty lambda adds no work of its own when the close button is pressed.
        negativeButton(R.string.close) {
        }
    }
}
