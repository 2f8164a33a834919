package com.calberio.core.utilities.uicomponents.data

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.widget.CompoundButton
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.StringResource

/**
 * The rows of a settings list; each kind has its own layout in the settings adapter. id tells the
 * rows apart when the list changes.
 */
sealed class SettingsItem {
    abstract val id: String

    /** A section title. */
    data class Header(override val id: String, val title: StringResource) : SettingsItem() {
        val titleRes: StringResource
            get() = title
    }

    /** A row that opens something; subtitle under the title when given. */
    data class Default(
        override val id: String,
        val title: String,
        val subtitle: String? = null,
        val action: (Default) -> Unit = {},
    ) : SettingsItem() {
        val valueDescription: String?
            get() = subtitle
    }

    /** A row showing the chosen value (valueTitle) of a setting; a tap asks for another one. */
    data class Value<T>(
        override val id: String,
        val title: String,
        val value: T,
        val valueTitle: String?,
        val action: (Value<T>) -> Unit = {},
    ) : SettingsItem() {
        val valueDescription: String?
            get() = valueTitle
    }

    /** A row with a switch, and the icon of a transport mode, a drawable or an image address. */
    data class Switch(
        override val id: String,
        val title: String,
        val description: String? = null,
        val checked: Boolean,
        val enabled: Boolean = true,
        val mode: Modes? = null,
        val icon: Icon? = null,
        val iconUrl: String? = null,
        val onCheck: (Switch, CompoundButton) -> Unit = { _, _ -> },
    ) : SettingsItem() {
        val valueDescription: String?
            get() = description
        val modeIcon: Modes?
            get() = mode
        val action: (Switch, CompoundButton) -> Unit
            get() = onCheck
    }

    /** A switch row that also opens the choices behind it (value lists them). */
    data class SwitchValue(
        override val id: String,
        val title: String,
        val checked: Boolean,
        val enabled: Boolean = true,
        val mode: Modes? = null,
        val icon: Icon? = null,
        val value: String? = null,
        val onCheck: (SwitchValue, CompoundButton) -> Unit = { _, _ -> },
        val onClick: (SwitchValue) -> Unit = {},
    ) : SettingsItem() {
        val valueDescription: String?
            get() = value
        val modeIcon: Modes?
            get() = mode
        val switchAction: (SwitchValue, CompoundButton) -> Unit
            get() = onCheck
        val clickAction: (SwitchValue) -> Unit
            get() = onClick
    }

    /** A row with a title and description, and an icon that has its own action. */
    data class IconValue(
        override val id: String,
        val title: String,
        val description: String?,
        @DrawableRes val icon: Int,
        val iconAction: (IconValue) -> Unit,
        val clickAction: (IconValue) -> Unit,
    ) : SettingsItem()

    /** A slider from min to max by steps of stepper, the value shown with its suffix. */
    data class SeekBar(
        override val id: String,
        val title: String,
        val value: Int,
        val min: Int,
        val max: Int,
        val stepper: Int,
        val suffix: String,
        val trackingDone: (Int) -> Unit,
    ) : SettingsItem()

    /** A round button of a group of which one or several are checked. */
    data class CheckableCircleButton(
        override val id: String,
        val groupId: String,
        val icon: Icon?,
        val text: String,
        val selected: Boolean,
        val brandLogoUrl: String?,
        val disabled: Boolean = false,
        val onClicked: (CheckableCircleButton) -> Unit = {},
    ) : SettingsItem() {
        val title: String
            get() = text
        val iconUrl: String?
            get() = brandLogoUrl
        val checked: Boolean
            get() = selected
        val clickAction: (CheckableCircleButton) -> Unit
            get() = onClicked

        companion object {
            const val BUNDLE_CHECKED = "BUNDLE_CHECKED"
        }
    }

    /** A row of the round buttons of one group. */
    data class CheckableCircleList(
        override val id: String,
        val groupId: String,
        val items: List<CheckableCircleButton>,
    ) : SettingsItem()

    /** A drawable tinted with tint, over a background drawable tinted with tintBackground (0: none). */
    data class Icon(
        @DrawableRes val drawable: Int,
        @ColorRes val tint: Int,
        @DrawableRes val background: Int,
        @ColorRes val tintBackground: Int,
    ) {
        val icon: Int
            get() = drawable

        fun getDrawable(context: Context): Drawable? {
            val front = tinted(context, drawable, tint) ?: return null
            val back = tinted(context, background, tintBackground) ?: return front
            return LayerDrawable(arrayOf(back, front))
        }

        private fun tinted(context: Context, @DrawableRes res: Int, @ColorRes tint: Int): Drawable? {
            if (res == 0) return null
            val drawable = ContextCompat.getDrawable(context, res)?.mutate() ?: return null
            if (tint != 0) DrawableCompat.setTint(drawable, ContextCompat.getColor(context, tint))
            return drawable
        }
    }
}
