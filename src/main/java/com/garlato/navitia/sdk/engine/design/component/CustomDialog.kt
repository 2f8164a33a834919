/*
 * Builds a modal dialog with an optional tinted icon, an optional title, a description, and either
 * one filled button or one or two text buttons. Callers set options on the nested Builder, whose
 * fields start at -1, empty-string or null defaults, and build() passes every field to the private
 * constructor. Nothing is drawn until the dialog is shown. At that point onCreate inflates the
 * layout, applies the cancel rules and listeners, fills the icon, title and description, and then
 * calls one of the two button layout methods. Every button click runs its optional action and then
 * dismisses the dialog.
 */
package com.garlato.navitia.sdk.engine.design.component

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garlato.navitia.sdk.engine.design.UIColor
import com.garlato.navitia.sdk.engine.design.databinding.DialogCustomBinding
import com.garlato.navitia.sdk.engine.design.extension.forceGone
import com.garlato.navitia.sdk.engine.design.extension.forceVisible
import com.garlato.navitia.sdk.engine.toolbox.extension.getColorCompat
import com.garlato.navitia.sdk.engine.toolbox.extension.getDrawableCompat

/**
 * Holds every setting as a read-only value fixed at construction. Because the constructor is
 * private, Builder.build() is the only way to get an instance.
 */
class CustomDialog private constructor(
    context: Context,
    @DrawableRes private val icon: Int,
    @ColorInt private val iconTint: Int,
    private val title: String,
    @ColorInt private val titleColor: Int,
    private val description: String,
    private val buttonLayout: ButtonLayout,
    @ColorInt private val primaryButtonColor: Int,
    private val primaryButtonText: String?,
    private val secondaryButtonText: String?,
    private val primaryAction: ((View) -> Unit)?,
    private val secondaryAction: ((View) -> Unit)?,
    private val typefaceTitle: Typeface?,
    private val typefaceDescription: Typeface?,
    private val typefaceActions: Typeface?,
    private val cancelable: Boolean = false,
    private val cancelableOnTouchOutside: Boolean = false,
    private val onDismissAction: ((DialogInterface) -> Unit)?,
    private val onCancelAction: ((DialogInterface) -> Unit)?
) : Dialog(context) {

    /**
     * Assigned in onCreate and read by both button layout methods, so those methods may only run
     * after inflation.
     */
    private lateinit var binding: DialogCustomBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is added, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Cancel-on-touch-outside needs a cancelable dialog, so either flag enables cancelling.
        // For example, calling only cancelableOnTouchOutside() makes both back and outside touches
        // cancel, while calling only cancelable() lets back cancel but ignores outside touches.
        setCancelable(cancelable or cancelableOnTouchOutside)
        setCanceledOnTouchOutside(cancelableOnTouchOutside)
        // Cancelling a dialog also dismisses it, so onDismissAction runs after button clicks and
        // after cancels. onCancelAction runs only for back presses and outside touches.
        setOnDismissListener { onDismissAction?.invoke(it) }
        setOnCancelListener { onCancelAction?.invoke(it) }

        // A transparent window background means only the inflated layout's own background is
        // drawn, not the default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // A color value of -1 means no custom color was set
        with(binding.imageViewDialogIcon) {
            // The Builder default of -1 hides the icon. If the drawable lookup returns null, the
            // view stays visible with no image and no tint is applied.
            if (icon >= 0) {
                val drawable = context.getDrawableCompat(icon)?.also {
                    // An unset tint falls back to the gray from UIColor.
                    val tint =
                        if (iconTint == -1) UIColor.gray().value else iconTint
                    it.setTint(tint)
                }
                setImageDrawable(drawable)
            } else {
                visibility = View.GONE
            }
        }

        with(binding.textViewDialogTitle) {
            // A null-free title that is empty or only whitespace counts as blank and removes the
            // title view from the layout.
            if (title.isBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = title
                if (titleColor != -1) {
                    setTextColor(titleColor)
                }
                // When no title typeface was given this assigns null, which leaves the text view
                // on its default typeface.
                typeface = typefaceTitle
            }
        }

        // The description is never hidden; with the Builder default it shows as empty text.
        with(binding.textViewDialogDescription) {
            text = description
            typeface = typefaceDescription
        }

        // SHORT is chosen only when Builder.shortButton() was called; otherwise the Builder
        // default of LONG applies.
        when (buttonLayout) {
            ButtonLayout.SHORT -> shortButtonLayout()
            ButtonLayout.LONG -> longButtonLayout()
        }
    }

    /**
     * Only the primary button is used here, so any secondary text or secondary action set on the
     * Builder is ignored in this layout.
     */
    private fun shortButtonLayout() {
        with(binding.buttonDialogPrimaryShortButton) {
            visibility = View.VISIBLE
            // Null or blank text falls back to the platform's "OK" string.
            text = if (primaryButtonText.isNullOrBlank()) {
                context.getString(android.R.string.ok)
            } else {
                primaryButtonText
            }
            // In this layout the color fills the button background, and the text takes UIColor's
            // contrast value for that same color so the two stay paired.
            if (primaryButtonColor == -1) {
                setBackgroundColor(UIColor.gray().value)
                setTextColor(UIColor.gray().contrast)
            } else {
                setBackgroundColor(primaryButtonColor)
                setTextColor(UIColor.from(primaryButtonColor).contrast)
            }
            typeface = typefaceActions
            // The action runs before dismiss(). Because this path dismisses rather than cancels,
            // onDismissAction fires and onCancelAction does not.
            setOnClickListener {
                primaryAction?.invoke(it)
                dismiss()
            }
        }
    }

    /**
     * The primary text button and its divider are always shown. The secondary button and its
     * divider appear only when secondary text is set.
     */
    private fun longButtonLayout() {
        with(binding.buttonDialogPrimaryLongButton) {
            binding.viewDialogPrimaryDivider.forceVisible()
            forceVisible()
            text = if (primaryButtonText.isNullOrBlank()) {
                context.getString(android.R.string.ok)
            } else {
                primaryButtonText
            }
            // Unlike the short layout, the primary color is applied to the text only and the
            // button background is left as inflated.
            setTextColor(if (primaryButtonColor == -1) UIColor.gray().value else primaryButtonColor)
            typeface = typefaceActions
            setOnClickListener {
                primaryAction?.invoke(it)
                dismiss()
            }
        }

        // A secondaryAction set without secondary text can never be triggered, because the button
        // that would run it stays gone.
        if (secondaryButtonText.isNullOrBlank()) {
            binding.viewDialogSecondaryDivider.forceGone()
            binding.buttonDialogSecondaryLongButton.forceGone()
        } else {
            binding.viewDialogSecondaryDivider.forceVisible()
            binding.buttonDialogSecondaryLongButton.forceVisible()
            binding.buttonDialogSecondaryLongButton.text = secondaryButtonText
            binding.buttonDialogSecondaryLongButton.typeface = typefaceActions
            binding.buttonDialogSecondaryLongButton.setOnClickListener {
                secondaryAction?.invoke(it)
                dismiss()
            }
        }
    }

    /**
     * Private, so callers choose a layout only through Builder.shortButton() or by leaving the
     * LONG default.
     */
    private enum class ButtonLayout {
        SHORT,
        LONG
    }

    /**
     * Each setter overwrites one field and returns this same Builder for chaining, so the last
     * call for a field wins.
     */
    class Builder(val context: Context) {
        /**
         * -1 is the "no icon" value that onCreate tests with icon >= 0.
         */
        @DrawableRes
        private var icon = -1

        @ColorInt
        private var iconTint = -1

        private var title = ""

        @ColorInt
        private var titleColor = -1

        private var description = ""
        /**
         * LONG is the default; shortButton() is the only setter for this field.
         */
        private var buttonLayout = ButtonLayout.LONG

        @ColorInt
        private var primaryButtonColor = -1

        private var primaryButtonText: String? = null
        private var secondaryButtonText: String? = null
        private var primaryAction: ((View) -> Unit)? = null
        private var secondaryAction: ((View) -> Unit)? = null
        private var typefaceTitle: Typeface? = null
        private var typefaceDescription: Typeface? = null
        private var typefaceActions: Typeface? = null
        private var cancelable = false
        private var cancelableOnTouchOutside = false
        private var onDismissAction: ((DialogInterface) -> Unit)? = null
        private var onCancelAction: ((DialogInterface) -> Unit)? = null

        fun icon(@DrawableRes icon: Int): Builder {
            this.icon = icon
            return this
        }

        fun iconTint(@ColorInt iconTint: Int): Builder {
            this.iconTint = iconTint
            return this
        }

        /**
         * The resource is resolved immediately against the Builder's context, and the resolved
         * color is stored as if iconTint had been called.
         */
        fun iconTintRes(@ColorRes iconTintRes: Int): Builder {
            this.iconTint = context.getColorCompat(iconTintRes)
            return this
        }

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        /**
         * The string is looked up now, so later configuration changes do not update an already
         * configured Builder.
         */
        fun title(@StringRes title: Int): Builder {
            this.title = context.getString(title)
            return this
        }

        fun titleColor(@ColorInt titleColor: Int): Builder {
            this.titleColor = titleColor
            return this
        }

        fun titleColorRes(@ColorRes titleColorRes: Int): Builder {
            this.titleColor = context.getColorCompat(titleColorRes)
            return this
        }

        fun description(description: String): Builder {
            this.description = description
            return this
        }

        fun description(@StringRes description: Int): Builder {
            this.description = context.getString(description)
            return this
        }

        /**
         * There is no setter back to LONG, so once this is called the Builder keeps producing
         * short-layout dialogs.
         */
        fun shortButton(): Builder {
            this.buttonLayout = ButtonLayout.SHORT
            return this
        }

        fun primaryButtonColor(@ColorInt primaryButtonColor: Int): Builder {
            this.primaryButtonColor = primaryButtonColor
            return this
        }

        fun primaryButtonColorRes(@ColorRes primaryButtonColorRes: Int): Builder {
            this.primaryButtonColor = context.getColorCompat(primaryButtonColorRes)
            return this
        }

        fun primaryButtonText(primaryButtonText: String): Builder {
            this.primaryButtonText = primaryButtonText
            return this
        }

        fun primaryButtonText(@StringRes primaryButtonText: Int): Builder {
            this.primaryButtonText = context.getString(primaryButtonText)
            return this
        }

        fun secondaryButtonText(secondaryButtonText: String): Builder {
            this.secondaryButtonText = secondaryButtonText
            return this
        }

        fun secondaryButtonText(@StringRes secondaryButtonText: Int): Builder {
            this.secondaryButtonText = context.getString(secondaryButtonText)
            return this
        }

        fun primaryAction(primaryAction: (View) -> Unit): Builder {
            this.primaryAction = primaryAction
            return this
        }

        fun secondaryAction(secondaryAction: (View) -> Unit): Builder {
            this.secondaryAction = secondaryAction
            return this
        }

        fun typefaceTitle(typefaceTitle: Typeface): Builder {
            this.typefaceTitle = typefaceTitle
            return this
        }

        fun typefaceDescription(typefaceDescription: Typeface): Builder {
            this.typefaceDescription = typefaceDescription
            return this
        }

        fun typefaceActions(typefaceActions: Typeface): Builder {
            this.typefaceActions = typefaceActions
            return this
        }

        /**
         * Can only switch cancelling on. onCreate combines this flag with
         * cancelableOnTouchOutside, so back-button cancelling also follows from that other flag.
         */
        fun cancelable(): Builder {
            this.cancelable = true
            return this
        }

        /**
         * Because onCreate ORs the two flags, this alone also makes the dialog cancelable with the
         * back button.
         */
        fun cancelableOnTouchOutside(): Builder {
            this.cancelableOnTouchOutside = true
            return this
        }

        fun onDismissAction(onDismissAction: (DialogInterface) -> Unit): Builder {
            this.onDismissAction = onDismissAction
            return this
        }

        fun onCancelAction(onCancelAction: (DialogInterface) -> Unit): Builder {
            this.onCancelAction = onCancelAction
            return this
        }

        /**
         * Each call creates a new dialog from the current field values. The caller must still call
         * show(), which triggers onCreate and the view setup.
         */
        fun build(): CustomDialog =
            CustomDialog(
                context = context,
                icon = icon,
                iconTint = iconTint,
                title = title,
                titleColor = titleColor,
                description = description,
                buttonLayout = buttonLayout,
                primaryButtonColor = primaryButtonColor,
                primaryButtonText = primaryButtonText,
                secondaryButtonText = secondaryButtonText,
                primaryAction = primaryAction,
                secondaryAction = secondaryAction,
                typefaceTitle = typefaceTitle,
                typefaceDescription = typefaceDescription,
                typefaceActions = typefaceActions,
                cancelable = cancelable,
                cancelableOnTouchOutside = cancelableOnTouchOutside,
                onDismissAction = onDismissAction,
                onCancelAction = onCancelAction
            )
    }
}
