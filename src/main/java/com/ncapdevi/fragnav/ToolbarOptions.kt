/*
 * Holds the settings for one toolbar. Every option defaults to null or false, so an option that
 * was not given can be told apart from one that was. It implements NavComponentOptions, so it can
 * be passed wherever that interface is taken. Values declared val are fixed by the constructor.
 * The var ones can be filled in later, which is what the nested Builder does: each setter writes
 * into one shared instance and returns the Builder for chaining.
 */
package com.ncapdevi.fragnav

import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import com.google.android.material.tabs.TabLayout

/**
 * The resource annotations only tell lint what kind of id each Int holds; a null in any of them
 * means the option was not given.
 */
class ToolbarOptions(
    @DrawableRes val logo: Int? = null,
    var logoView: View? = null,
    var logoDescription: String? = null,
    var title: String? = null,
    val titleLogo: FrameLayout? = null,
    var subTitle: String? = null,
    var customView: View? = null,
    var abovePagerView: View? = null,
    @DimenRes val abovePagerViewHeight: Int? = null,
    val scrollableAbovePagerView: Boolean = false,
    @ColorInt val color: Int? = null,
    @AttrRes val colorAttr: Int? = null,
    @ColorInt val iconColor: Int? = null,
    @ColorRes val iconColorResource: Int? = null,
    @ColorInt val bgColor: Int? = null,
    @ColorRes val backgroundResource: Int? = null,
    @DrawableRes val overflowIcon: Int? = null,
    var overFlowIconTint: Int? = null,
    @DrawableRes val defaultMenuIcon: Int? = null,
    @DrawableRes val defaultBackIcon: Int? = null,
    @DrawableRes var navigationIcon: Int? = null,
    @StringRes val navigationIconDescription: Int? = null,
    var navigationClickListener: View.OnClickListener? = null,
    @MenuRes private val menu: Int? = null,
    private val tabLayout: TabLayout? = null,
    val hideNavigationIcon: Boolean = false,
    val elevation: Float? = null,
    val searchListener: ((CharSequence) -> Unit)? = null,
    val searchAlwaysVisible: Boolean = false,
    /** The navigation (back) icon takes the toolbar's foreground (title) colour. */
    val backArrowOnForegroundColor: Boolean = false
) : NavComponentOptions {

    class Builder {
        /**
         * Created once with all defaults, so any option the Builder never sets keeps its default.
         */
        private var toolbarOptions: ToolbarOptions = ToolbarOptions()

        fun setCustomView(customView: View?) = this.apply { toolbarOptions.customView = customView }
        /**
         * The view and its description are always set together.
         */
        fun setLogoView(logoView: View, logoDescription: String) = this.apply {
            this.toolbarOptions.logoView = logoView
            this.toolbarOptions.logoDescription = logoDescription
        }

        fun setNavigationClickListener(clickListener: View.OnClickListener) = this.apply {
            this.toolbarOptions.navigationClickListener = clickListener
        }

        /**
         * Accepts null as well, which clears an icon set earlier.
         */
        fun setNavigationIcon(@DrawableRes navigationIcon: Int?) = this.apply {
            this.toolbarOptions.navigationIcon = navigationIcon
        }

        fun setOverflowIconTint(@ColorInt tint: Int) = this.apply {
            this.toolbarOptions.overFlowIconTint = tint
        }

        fun setSubTitle(subTitle: String) = this.apply {
            this.toolbarOptions.subTitle = subTitle
        }

        fun setTitle(title: String) = this.apply {
            this.toolbarOptions.title = title
        }

        /**
         * Returns the same instance the setters wrote to, so setters called on this Builder after
         * build still change the returned object.
         */
        fun build(): ToolbarOptions = toolbarOptions
    }
}
