package com.`is`.android.views.base.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.`is`.android.R

/**
 * Utility class to create Dialog fragment.
 *
 * Do not create the Dialog using [Builder] but using
 *    [newInstance] method and pass the result to the
 *    [show] method.
 */
/**
 * Constructor
 *
 * Use [newInstance] instead.
 */
class GenericDialogFragment : DialogFragment() {

    interface OnDialogSubmitListener {

        /**
         * Callback called when the dialog view is created but not yet submitted
         */
        fun onDialogCreated(which: Int, root: View?)

        /**
         * Callback called when the click on the submit button has been received
         *
         * @return true if we can dismiss the dialog
         */
        fun onSubmit(which: Int, root: View?) : Boolean

        /**
         * onCancel dialog callback
         */
        fun onDismiss(which: Int, root: View?)
    }

    private var _listener: OnDialogSubmitListener? = null
    var listener: OnDialogSubmitListener?
        get() { // On get, we must check if the activity has overrode the listener fun
            return if (activity is OnDialogSubmitListener) {
                activity as OnDialogSubmitListener
            } else {
                _listener
            }
        }
        set(value) { _listener = value }

    private var isFullscreen = false

    private var layoutId: Int = 0
    private var dialogView : View? = null

    /**
     * Returns the view inflated in onCreateView, or null when no layout id was given.
     */
    override fun getView() : View? {
        return dialogView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bundle = arguments
        if (bundle != null) {

            // Get the layout resource
            @Suppress("KotlinConstantConditions")
            layoutId = bundle.getInt(DIALOG_LAYOUT_RESOURCE)
            // A zero id means no custom layout, so the default dialog content is used.
            if (layoutId != 0) {
                // Passing container without false lets the inflater attach to it when it is
                // non-null.
                dialogView = inflater.inflate(layoutId, container)
            }
        }

        if (dialogView != null) {
            return dialogView
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The size is applied in onStart because the window is laid out only once shown; earlier
        // calls are overridden.
        if (isFullscreen && dialog?.window != null) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configure the arguments
        val bundle = arguments
        if (bundle != null) {
            configureArguments(bundle, view)
        }

        val dialog = dialog
        if (dialog != null) {
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            // Cancelling is off, so back is caught by the key listener and dismissal goes through
            // the listener.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    listener?.onDismiss(layoutId, getView())
                    // Returning false lets the back key still be handled normally after the
                    // listener is told.
                    return@OnKeyListener false
                }
                false
            })
            dialog.setOnDismissListener {
                // onDismiss can fire twice: once from back or the negative button, and again when
                // the dialog is really dismissed.
                onDismiss(it)
                onDialogDismissed(this, it)
            }
        }

        // Runs after arguments are applied, so the listener sees titles and buttons already set.
        listener?.onDialogCreated(layoutId, view)
    }

    /** The positive button: submits, and closes the dialog when the listener accepts. */
    fun onPrimaryViewClick(view: View) {
        if (listener?.onSubmit(layoutId, getView()) == true) {
            dismiss()
        }
    }

    /** The negative button: tells the listener. */
    fun onSecondaryViewClick(view: View) {
        listener?.onDismiss(layoutId, getView())
    }

    private fun configureArguments(args: Bundle, view: View) {
        // Dialog title
        val title = args.getString(DIALOG_TITLE, "")
        // The title of this dialog
        val dialogTitle = view.findViewById<View>(com.calberio.sdk.R.id.title)
        // Without a title TextView in the layout, the text goes to the dialog's own title bar.
        if (dialogTitle is TextView) {
            dialogTitle.text = title
        } else {
            val dialog: Dialog? = dialog
            if (dialog != null) {
                dialog.setTitle(title)
            }
        }

        // Dialog message
        val message = args.getString(DIALOG_MESSAGE, "")
        val dialogMessage = view.findViewById<View>(R.id.message)
        if (dialogMessage is TextView) {
            dialogMessage.text = message
        }

        // Positive button
        val positiveButtonId = args.getInt(DIALOG_POSITIVE_BUTTON_ID)
        val negativeButtonId = args.getInt(DIALOG_NEGATIVE_BUTTON_ID)

        getView()?.let {
            val positiveButton = it.findViewById<MaterialButton>(positiveButtonId)
            if (positiveButton != null) {
                positiveButton.visibility = View.VISIBLE

                // Add the click listener
                positiveButton.setOnClickListener {
                    if (listener?.onSubmit(layoutId, getView()) == true) {
                        dismiss()
                    }
                }

                // Add the text if defined
                val positiveButtonText = args.getInt(DIALOG_POSITIVE_BUTTON_TEXT)
                // Zero means no text resource, so the layout's own label is kept.
                if (positiveButtonText != 0) {
                    positiveButton.setText(positiveButtonText)
                }
            }
        }

        getView()?.let {
            val negativeButton = it.findViewById<MaterialButton>(negativeButtonId)
            if ( negativeButton != null) {
                negativeButton.visibility = View.VISIBLE

                // Add the click listener
                negativeButton.setOnClickListener {
                    listener?.onDismiss(layoutId, getView())
                }

                // Add the text if defined
                val negativeButtonText  = args.getInt(DIALOG_NEGATIVE_BUTTON_TEXT)
                if (negativeButtonText != 0) {
                    negativeButton.setText(negativeButtonText);
                }
            }
        }

        // Read here but used in onStart, so it must be set before the dialog is shown.
        isFullscreen = args.getBoolean(DIALOG_IS_FULLSCREEN, false)
    }

    companion object {
        /** Tells the listener that the dialog went away. */
        @JvmStatic
        fun onDialogDismissed(fragment: GenericDialogFragment, dialog: DialogInterface) {
            fragment.listener?.onDismiss(fragment.layoutId, fragment.view)
        }

        private const val DIALOG_TITLE = "DIALOG_TITLE"
        private const val DIALOG_MESSAGE = "DIALOG_MESSAGE"
        /**
         * The key string differs from the constant name; changing it breaks reading of already
         * saved arguments.
         */
        private const val DIALOG_IS_FULLSCREEN = "DIALOG_HAS_CUSTOM_VIEWS"
        private const val DIALOG_POSITIVE_BUTTON_ID = "DIALOG_POSITIVE_BUTTON_ID"
        private const val DIALOG_NEGATIVE_BUTTON_ID = "DIALOG_NEGATIVE_BUTTON_ID"
        private const val DIALOG_NEGATIVE_BUTTON_TEXT = "DIALOG_NEGATIVE_BUTTON_TEXT"
        private const val DIALOG_POSITIVE_BUTTON_TEXT = "DIALOG_POSITIVE_BUTTON_TEXT"
        private const val DIALOG_LAYOUT_RESOURCE = "DIALOG_LAYOUT_RESOURCE"

        /**
         * Create a new instance of a dialog, using the dialogBuilder to prepare the fragment
         */
        fun newInstance(dialogBuilder: Builder) : GenericDialogFragment {
            // The only intended way in, so every instance carries the builder's arguments.
            return dialogBuilder.build()
        }
    }

    /**
     * Builder that allows to configure the generic dialog fragment
     *
     * Default values are set on intialization.:
     * - fullscreen is false
     * - negative button id is -1
     * - positive button id is -1
     */
    class Builder {
        /**
         * Each build shares this one bundle, so later builder calls also alter dialogs built
         * earlier.
         */
        private val args = Bundle()

        init {
            // Defaults go in first so later calls on the builder overwrite them.
            fullscreen(false)
                .positiveButton(-1)
                .negativeButton(-1)
        }

        fun title(title: String): Builder {
            args.putString(DIALOG_TITLE, title)
            return this
        }

        fun message(message: String): Builder {
            args.putString(DIALOG_MESSAGE, message)
            return this
        }

        fun fullscreen(fullscreen: Boolean): Builder {
            args.putBoolean(DIALOG_IS_FULLSCREEN, fullscreen)
            return this
        }

        fun layoutId(layoutId: Int): Builder {
            args.putInt(DIALOG_LAYOUT_RESOURCE, layoutId)
            return this
        }

        /**
         * A text of 0 keeps the label from the layout.
         */
        fun positiveButton(id: Int, text: Int = 0): Builder {
            args.putInt(DIALOG_POSITIVE_BUTTON_ID, id)
            args.putInt(DIALOG_POSITIVE_BUTTON_TEXT, text)
            return this
        }

        fun negativeButton(id: Int, text: Int = 0): Builder {
            args.putInt(DIALOG_NEGATIVE_BUTTON_ID, id)
            args.putInt(DIALOG_NEGATIVE_BUTTON_TEXT, text)
            return this
        }

        internal fun build(): GenericDialogFragment {
            val dialog = GenericDialogFragment()
            dialog.arguments = args
            return dialog
        }
    }
}
