/*
 * A horizontal LinearLayout inflates a layout holding an EditText and a clear ImageView, reads
 * styled attributes into its properties, then wires the two children once. Each text change goes
 * through a TextWatcher to a default listener that copies the text into fieldValue, pops the clear
 * button in or out and refreshes the field's content description. Gaining focus runs the same show
 * or hide check. Callers can attach their own after-text and focus callbacks, which run after
 * these defaults. Property setters reach the children only once they exist, so init applies the
 * attribute values itself after finding the views.
 */
package com.garlato.navitia.sdk.engine.design.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.garlato.navitia.sdk.engine.design.R
import com.garlato.navitia.sdk.engine.design.UIColor
import com.garlato.navitia.sdk.engine.design.extension.addContentDescription
import com.garlato.navitia.sdk.engine.design.extension.hideAnim
import com.garlato.navitia.sdk.engine.design.extension.selectHandleColor
import com.garlato.navitia.sdk.engine.design.extension.showAnim
import com.garlato.navitia.sdk.engine.design.extension.showKeyboard
import com.garlato.navitia.sdk.engine.design.util.afterTextChangedWatcher

class ClearableEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0)
    : LinearLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * When true, the next text change hides the clear button even if the text is non-blank, and
     * the flag then resets to false; setText's clearHidden argument sets it.
     */
    var clearHiddenOnNewText: Boolean = false
    @ColorInt
    var clearButtonColor: Int = Color.BLACK
        set(value) {
            field = value
            clear?.imageTintList = ColorStateList.valueOf(value)
        }
    private var contentDescription: String = ""
    /**
     * Holds a copy of the field's text, refreshed on every change; it starts from the cet_text
     * attribute.
     */
    var fieldValue: String = ""
    var hint: String = ""
        set(value) {
            field = value
            editText?.hint = value
        }
    @ColorInt
    var textColor: Int = UIColor.gray().value
        set(value) {
            field = value
            editText?.apply {
                setTextColor(value)
                UIColor.from(value).let {
                    highlightColor = it.transparent
                    selectHandleColor(it.value)
                }
            }
        }

    /**
     * In pixels; 0 keeps the layout's own size, because init applies it only when above zero.
     */
    var textSize: Float = 0f
        set(value) {
            field = value
            editText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }
    var textStyle: Int = -1

    private var editText: EditText? = null
    private var clear: ImageView? = null
    /**
     * Makes the child lookup and wiring in init happen once.
     */
    private var areComponentsInit = false

    private var textWatcher: TextWatcher
    private var defaultAfterTextChangedListener: () -> Unit
    private var defaultFocusChangeListener: (hasFocus: Boolean) -> Unit

    init {
        // For example, typing "a" with the flag false shows the button, and erasing back to ""
        // hides it. A call to setText("x", true) takes the else branch: the button hides once, the
        // flag resets, and the next non-blank edit shows it again.
        defaultAfterTextChangedListener = {
            editText?.apply {
                fieldValue = text.toString()

                if (fieldValue.isNotBlank() && !clearHiddenOnNewText) {
                    clear?.showAnim(R.anim.pop_in)
                } else {
                    clearHiddenOnNewText = false
                    clear?.hideAnim(R.anim.pop_out)
                }
                updateAccessibilityAfterTextChange()
            }
        }
        // Reacts only to gaining focus; losing focus leaves the button as it is.
        defaultFocusChangeListener = { gainFocus ->
            if (gainFocus) {
                if (fieldValue.isNotBlank()) {
                    clear?.showAnim(R.anim.pop_in)
                } else {
                    clear?.hideAnim(R.anim.pop_out)
                }
            }
        }
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                defaultAfterTextChangedListener.invoke()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        // The layout is attached to this view, so it has to be inflated before the findViewById
        // calls below.
        inflate(context, R.layout.clearable_edit_text, this)
        orientation = HORIZONTAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.ClearableEditText)

        clearButtonColor = a.getColor(R.styleable.ClearableEditText_cet_clearButtonColor, Color.BLACK)
        contentDescription = a.getString(R.styleable.ClearableEditText_cet_contentDescription) ?: ""
        fieldValue = a.getString(R.styleable.ClearableEditText_cet_text) ?: ""
        hint = a.getString(R.styleable.ClearableEditText_cet_hint) ?: ""
        textColor = a.getColor(R.styleable.ClearableEditText_cet_textColor, UIColor.gray().value)
        textSize = a.getDimensionPixelSize(R.styleable.ClearableEditText_cet_textSize, 0).toFloat()
        textStyle = a.getInt(R.styleable.ClearableEditText_cet_textStyle, Typeface.NORMAL)

        a.recycle()
        // editText is still null while the attributes above are read, so the setters' updates to
        // it do nothing; this block applies those values directly.
        if (!areComponentsInit) {
            editText = findViewById(R.id.edit_text_clearable_edit_text_input)
            editText?.apply {
                setTextColor(textColor)
                UIColor.from(textColor).let {
                    highlightColor = it.transparent
                    selectHandleColor(it.darken)
                }
                // The watcher is added further down, so this initial text does not run the
                // after-text listener, and the clear button stays unchanged until an edit or a
                // focus gain.
                setText(fieldValue)
                if (this@ClearableEditText.textSize > 0f) setTextSize(TypedValue.COMPLEX_UNIT_PX, this@ClearableEditText.textSize)
                // Keeps the current font family and applies the style from the attribute,
                // Typeface.NORMAL by default.
                setTypeface(typeface, textStyle)
                setHint(this@ClearableEditText.hint)
                inputType = EditorInfo.TYPE_CLASS_TEXT
                maxLines = 1
                addTextChangedListener(textWatcher)
                setOnFocusChangeListener { _, gainFocus -> defaultFocusChangeListener(gainFocus) }
            }

            clear = findViewById(R.id.image_view_clearable_edit_text_clear)
            clear?.apply {
                imageTintList = ColorStateList.valueOf(clearButtonColor)
                contentDescription = "${context.getString(R.string.clear)} $hint"
                setOnClickListener { clearText() }
            }

            // Called directly because the initial setText ran before the watcher was attached.
            updateAccessibilityAfterTextChange()

            areComponentsInit = true
        }
    }

    /**
     * Yields null when there is no EditText, otherwise Unit.
     */
    fun askFocus(): Unit? = editText?.run {
        requestFocusFromTouch()
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        showKeyboard()
    }

    fun clearText() {
        // Clearing fires the watcher, which empties fieldValue and hides the button.
        editText?.setText(null)
    }

    fun hideClearButton() {
        clear?.hideAnim(R.anim.pop_out)
    }

    /**
     * Swaps out the current watcher, so only the last callback given here stays active; the
     * default listener still runs before it.
     */
    fun setAfterTextChangedListener(afterTextChanged: (String) -> Unit) {
        editText?.run {
            removeTextChangedListener(textWatcher)
            textWatcher = afterTextChangedWatcher {
                defaultAfterTextChangedListener.invoke()
                afterTextChanged.invoke(it)
            }
            addTextChangedListener(textWatcher)
        }
    }

    /**
     * Replaces the focus listener set in init; the default show or hide check still runs first.
     */
    fun setOnFocusChangeListener(onFocusChange: (hasFocus: Boolean) -> Unit) {
        editText?.setOnFocusChangeListener { _, gainFocus ->
            defaultFocusChangeListener(gainFocus)
            onFocusChange.invoke(gainFocus)
        }
    }

    fun setSelection(position: Int) {
        editText?.setSelection(position)
    }

    /**
     * Passing clearHidden as true keeps the button hidden for this one change.
     */
    fun setText(text: String, clearHidden: Boolean = false) {
        clearHiddenOnNewText = clearHidden
        editText?.setText(text)
    }

    /**
     * Announces the text when present, otherwise the hint; whitespace-only text counts as blank.
     */
    private fun updateAccessibilityAfterTextChange() {
        if (fieldValue.isNotBlank()) {
            editText?.addContentDescription(fieldValue)
        } else {
            editText?.addContentDescription(hint)
        }
    }
}
