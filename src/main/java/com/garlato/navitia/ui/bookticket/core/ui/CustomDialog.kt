/*
 * A dialog with an icon, an optional title, a description and up to two buttons, assembled through
 * the nested Builder. The Builder stores each value and passes it to the private constructor.
 * onCreate inflates the layout and tints the icon, title and primary button with the primary color
 * from the BookTicketUI singleton. It hides any title or button whose text is blank. Each visible
 * button runs its optional action and then dismisses the dialog, so callers only create it and
 * call show().
 */
package com.garlato.navitia.ui.bookticket.core.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.extension.background
import com.garlato.navitia.ui.bookticket.databinding.DialogCustomBinding

internal class CustomDialog private constructor(
    context: Context,
    private val icon: Int,
    private val title: String,
    private val description: String,
    private val primaryButton: String?,
    private val secondaryButton: String?,
    private val primaryAction: ((View) -> Unit)?,
    private val secondaryAction: ((View) -> Unit)?,
    private val cancelable: Boolean = false,
    private val canceledOnTouchOutside: Boolean = false
) : Dialog(context) {
    private lateinit var binding: DialogCustomBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Either flag makes the dialog cancelable. With canceledOnTouchOutside(true) alone, both
        // the back key and a touch outside close it. With cancelable(true) alone, only the back
        // key does.
        setCancelable(cancelable || canceledOnTouchOutside)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val bookTicketColors = BookTicketUI.getInstance().bookTicketColors

        binding.imageViewDialogIcon.apply {
            // A negative id falls back to the notice icon. The Builder starts at -1, so a dialog
            // built without icon() shows ic_notice.
            val iconId = if (icon >= 0) icon else R.drawable.ic_notice
            val iconDrawable = ContextCompat.getDrawable(context, iconId)
            // getDrawable can return null. In that case tinting is skipped and the image is
            // cleared.
            iconDrawable?.setTint(bookTicketColors.primaryColor.value)
            setImageDrawable(iconDrawable)
        }

        binding.textViewDialogTitle.apply {
            // The Builder defaults the title to an empty string, so dialogs built without title()
            // show no title row.
            if (title.isBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = title
                setTextColor(bookTicketColors.primaryColor.value)
            }
        }

        binding.textViewDialogDescription.text = description

        binding.buttonDialogPrimaryButton.apply {
            // A null or blank label hides the button, so an action set without a label can never
            // run.
            if (primaryButton.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = primaryButton
                setTextColor(bookTicketColors.primaryColor.contrast)
                background(bookTicketColors.primaryColor.value)
                setOnClickListener {
                    // The dialog is dismissed after the action even when no action was given. The
                    // button then acts as a plain close button.
                    primaryAction?.let { it1 -> it1(it) }
                    this@CustomDialog.dismiss()
                }
            }
        }

        // Unlike the primary button, this one gets no color from bookTicketColors and keeps the
        // layout's own styling.
        binding.buttonDialogSecondaryButton.apply {
            if (secondaryButton.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = secondaryButton
                setOnClickListener {
                    secondaryAction?.let { it1 -> it1(it) }
                    this@CustomDialog.dismiss()
                }
            }
        }
    }

    /**
     * Collects the dialog settings through chained calls, each returning the same Builder. The Int
     * overloads resolve string resources at once through the Builder's context.
     */
    class Builder(val context: Context) {
        private var icon = -1
        private var title = ""
        /**
         * Has no default, so build() throws UninitializedPropertyAccessException unless one of the
         * description overloads was called first.
         */
        private lateinit var description: String
        private var primaryButton: String? = null
        private var secondaryButton: String? = null
        private var primaryAction: ((View) -> Unit)? = null
        private var secondaryAction: ((View) -> Unit)? = null
        private var cancelable: Boolean = false
        private var canceledOnTouchOutside: Boolean = false

        fun icon(icon: Int): Builder {
            this.icon = icon
            return this
        }

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun title(title: Int): Builder {
            this.title = context.getString(title)
            return this
        }

        fun description(description: String): Builder {
            this.description = description
            return this
        }

        fun description(description: Int): Builder {
            this.description =context.getString(description)
            return this
        }

        fun primaryButton(primaryButton: String): Builder {
            this.primaryButton = primaryButton
            return this
        }

        fun primaryButton(primaryButton: Int): Builder {
            this.primaryButton = context.getString(primaryButton)
            return this
        }

        fun secondaryButton(secondaryButton: String): Builder {
            this.secondaryButton = secondaryButton
            return this
        }

        fun secondaryButton(secondaryButton: Int): Builder {
            this.secondaryButton = context.getString(secondaryButton)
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

        fun cancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun canceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        fun build(): CustomDialog {
            return CustomDialog(
                context,
                icon,
                title,
                description,
                primaryButton,
                secondaryButton,
                primaryAction,
                secondaryAction,
                cancelable,
                canceledOnTouchOutside,
            )
        }
    }
}
