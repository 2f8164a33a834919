package com.garlato.navitia.sdk.engine.design.extension

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Add a specific [contentDescription] for the [EditText]
 *
 * @param contentDescription Description to add to the [EditText]
 */
fun EditText.addContentDescription(contentDescription: String) {
    // This replaces any accessibility delegate already set on the field.
    this.accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Sets the node text rather than the content description, so accessibility services
            // read the given string. A null info is skipped.
            info?.text = contentDescription
        }
    }
}

/**
 * Change the cursor color of the [EditText]
 *
 * @param color [ColorInt] Color to apply to the cursor
 */
@Throws(IllegalAccessException::class, NoSuchFieldException::class)
fun EditText.cursorColor(@ColorInt color: Int) {
    // textCursorDrawable is public from Q. If it is null, it stays null and no tint is applied.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        textCursorDrawable = textCursorDrawable?.apply { setTint(color) }
    } else {
        // Before Q the cursor drawable is only reachable through the hidden editor fields
        val editorField = TextView::class.java.getDeclaredField("mEditor")
            .apply { isAccessible = true }.get(this)
        val cursorDrawableResField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            .apply { isAccessible = true }

        // A new drawable is loaded from the cursor resource id and tinted. If it cannot be loaded,
        // null is stored in the editor field.
        val cursorDrawable = context.getDrawable(cursorDrawableResField.getInt(this))
            ?.apply { setTint(color) }
        // From P the editor holds a single cursor drawable. Before P it holds a two-element array,
        // which is filled here with the same drawable twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val drawableForCursorField = editorField.javaClass.getDeclaredField("mDrawableForCursor")
                .apply { isAccessible = true }
            drawableForCursorField.set(editorField, cursorDrawable)
        } else {
            val arrayDrawable = arrayOf(cursorDrawable, cursorDrawable)
            val cursorDrawableField = editorField.javaClass.getDeclaredField("mCursorDrawable")
                .apply { isAccessible = true }
            cursorDrawableField.set(editorField, arrayDrawable)
        }
    }
}

/**
 * Change mSelectHandles' Drawable color when click TextView
 *
 * @param color [ColorInt] color for Drawable
 */
@Throws(IllegalAccessException::class, NoSuchFieldException::class)
fun EditText.selectHandleColor(@ColorInt color: Int) {
    // The public handle setters exist only from Q; older versions go through the editor fields.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        setTextSelectHandle(textSelectHandle?.apply { setTint(color) } as Drawable)
        setTextSelectHandleLeft(textSelectHandleLeft?.apply { setTint(color) } as Drawable)
        setTextSelectHandleRight(textSelectHandleRight?.apply { setTint(color) } as Drawable)
    } else {
        val editorField = TextView::class.java.getDeclaredField("mEditor")
            .apply { isAccessible = true }.get(this)
        
        // Each pair maps a TextView field holding the handle resource id to the editor field
        // holding that handle's drawable.
        listOf(
            "mTextSelectHandleRes" to "mSelectHandleCenter",
            "mTextSelectHandleLeftRes" to "mSelectHandleLeft",
            "mTextSelectHandleRightRes" to "mSelectHandleRight"
        ).forEach { (resField, drawableField) ->
            val handleDrawableIdField = TextView::class.java.getDeclaredField(resField)
                .apply { isAccessible = true }
            val handleDrawable = context
                .getDrawable(handleDrawableIdField.getInt(this))
                ?.apply { setTint(color) }
            val handleDrawableField = editorField.javaClass.getDeclaredField(drawableField)
                .apply { isAccessible = true }
            handleDrawableField.set(editorField, handleDrawable)
        }
    }
}

/**
 * Listens to a specific editor action through an "OnEditorActionListener"
 *
 * @param id Editor action id to listen to
 * @param onAction Called when the editor action [id] is performed
 */
fun EditText.onAction(
    id: Int = EditorInfo.IME_NULL,
    onAction: (View) -> Unit
) {
    // Returns true only for the matching action, so other actions keep their default handling.
    setOnEditorActionListener { view, actionId, _ ->
        (actionId == id).also { if (it) onAction.invoke(view) }
    }
}
