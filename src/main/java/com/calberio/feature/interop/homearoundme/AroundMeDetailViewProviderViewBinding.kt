/*
 * Bundles the views of the around-me detail card into one value that each detail view provider
 * receives in add. Providers can then fill the same card layout without looking up its views
 * themselves. Blocks and lines are laid out in wrapping FlowLayouts, while line details use a
 * RecyclerView.
 */
package com.calberio.feature.interop.homearoundme

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import org.apmem.tools.layouts.FlowLayout

/**
 * Views do not override equals, so two bindings compare equal only when they hold the very same
 * view instances.
 */
data class AroundMeDetailViewProviderViewBinding(
    val cardView: MaterialCardView,

    val constraintLayout: ConstraintLayout,

    val progress: ProgressBar,

    val icon: AppCompatImageView,

    val moreInfoClickZone: View,

    val title: TextView,

    val type: TextView,

    val headerDivider: View,

    val moreInfoButton: ImageView,

    val addAsAFavoriteButton: ImageView,

    val distance: TextView,

    val address: TextView,

    val description: TextView,

    val flowLayoutBlocks : FlowLayout,

    val lineDetailRecycler : RecyclerView,

    val flowLayoutLines: FlowLayout,

    val secondaryButtonsDivider : View,

    val secondaryButtonsLayout : LinearLayout,

    val root: ViewGroup

)
