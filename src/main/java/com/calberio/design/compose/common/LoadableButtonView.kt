/*
 * Wraps the Compose LoadableButton in a classic Android View, so it can be inflated from XML and
 * driven through View-style setters. Each XML attribute and setter writes into a Compose
 * MutableState field. Content reads those fields, so any change recomposes the button. Layout
 * params are converted from pixels to dp and become the button's height and minimum width. The
 * theme comes from a ComposeViewModel fetched lazily from the host activity's or view tree's
 * ViewModelStore, so one of those must be reachable before Content first runs.
 */
package com.calberio.design.compose.common

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.calberio.design.compose.R
import com.calberio.design.compose.ui.ComposeViewModel
import com.calberio.design.compose.ui.InstantTheme
import com.calberio.design.compose.ui.composeViewModelFactory
import com.calberio.design.compose.util.lighten

class LoadableButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val _loading = mutableStateOf(false)
    /**
     * Defaults to a no-op, so taps do nothing until setOnClickListener replaces it.
     */
    internal val _onClick = mutableStateOf<() -> Unit>({})
    private val _text = mutableStateOf<String?>(null)
    private val _flatStart = mutableStateOf(false)
    private val _flatEnd = mutableStateOf(false)
    /**
     * Null means no width constraint until layout params arrive; otherwise it holds a width in dp,
     * or -1 or -2 passed through from the layout params.
     */
    private val _minButtonSize = mutableStateOf<Int?>(null)
    private val _enabled = mutableStateOf(true)
    /**
     * Height in dp, with 48 used until setHeight or layout params change it.
     */
    private val _height = mutableStateOf(48)

    /**
     * Lazy, so the store lookup waits until Content first reads the view model; the !! throws if
     * neither an activity ancestor nor a view tree owner supplies a store.
     */
    private val viewModel: ComposeViewModel by lazy {
        val store = (getActivity()?.viewModelStore
            ?: findViewTreeViewModelStoreOwner()?.viewModelStore)!!
        val factory = composeViewModelFactory(context)
        ViewModelProvider(store, factory)[ComposeViewModel::class.java]
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.LoadableButtonView, 0, 0)
        _loading.value = array.getBoolean(R.styleable.LoadableButtonView_loading, false)
        // The text is assigned only when the attribute is present, so without it the button shows
        // no label.
        array.getString(R.styleable.LoadableButtonView_android_text)?.let { _text.value = it }
        _flatEnd.value = array.getBoolean(R.styleable.LoadableButtonView_flatEnd, false)
        _flatStart.value = array.getBoolean(R.styleable.LoadableButtonView_flatStart, false)
        _enabled.value = array.getBoolean(R.styleable.LoadableButtonView_android_enabled, true)
        array.recycle()
    }

    var hasFlatStart: Boolean
        get() = _flatStart.value
        set(value) {
            _flatStart.value = value
        }

    var hasFlatEnd: Boolean
        get() = _flatEnd.value
        set(value) {
            _flatEnd.value = value
        }

    var text
        get() = _text.value
        set(value) {
            _text.value = value
        }

    var loading
        get() = _loading.value
        set(value) {
            _loading.value = value
        }

    /**
     * Mirrors the flag into state so the button recomposes, while super keeps the View's own
     * enabled flag in step.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        _enabled.value = enabled
    }

    override fun isEnabled() = _enabled.value

    fun setHeight(height: Int) {
        _height.value = height
    }

    /**
     * Positive sizes are pixels divided by density, truncated: 288 px at density 3.0 gives 96 dp.
     * MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass through unchanged for Content to match on.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        if (params != null) {
            _minButtonSize.value =
                if (params.width > 0) (params.width / resources.displayMetrics.density).toInt() else params.width
            _height.value =
                if (params.height > 0) (params.height / resources.displayMetrics.density).toInt() else params.height
        }
    }

    /**
     * The listener is stored and called from the Compose click handler with this view as argument,
     * instead of being handed to super.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        _onClick.value = { l?.onClick(this) }
    }

    /**
     * Follows the baseContext chain until it finds a FragmentActivity, and returns null when the
     * chain ends without one.
     */
    private fun getActivity(): FragmentActivity? {
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is FragmentActivity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

    @Composable
    override fun Content() {
        // The current theme is the initial value, so the first frame is themed before the flow
        // emits.
        InstantTheme(
            viewModel.getThemeFlow(context).collectAsState(
                viewModel.getTheme(context)
            ).value
        ) {

            val shapes = MaterialTheme.shapes.small
            val loading = this.loading
            // A flat start squares both start corners and a flat end squares both end corners;
            // every other corner keeps the theme's small shape.
            val shape = RoundedCornerShape(
                if (hasFlatStart) CornerSize(0) else shapes.topStart,
                if (hasFlatEnd) CornerSize(0) else shapes.topEnd,
                if (hasFlatEnd) CornerSize(0) else shapes.bottomEnd,
                if (hasFlatStart) CornerSize(0) else shapes.bottomStart
            )

            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values
            var buttonModifier: Modifier = Modifier
            // Any other value becomes a minimum height in dp, with wrapContentHeight letting
            // taller content grow past it.
            when (val height = _height.value) {
                -1 -> buttonModifier = buttonModifier.fillMaxHeight()
                -2 -> buttonModifier = buttonModifier.wrapContentHeight()
                else -> buttonModifier =
                    buttonModifier.sizeIn(minHeight = height.dp).wrapContentHeight()
            }

            // Null adds no width modifier, leaving the button at its own width.
            when (_minButtonSize.value) {
                null -> {}
                -1 -> buttonModifier = buttonModifier.fillMaxWidth()
                -2 -> buttonModifier = buttonModifier.wrapContentWidth()
                else -> buttonModifier =
                    buttonModifier.sizeIn(minWidth = _minButtonSize.value!!.dp).wrapContentWidth()
            }

            // A disabled button keeps the primary colour, lightened by 0.6.
            val buttonBackground = if (isEnabled) {
                MaterialTheme.colors.primary
            } else {
                MaterialTheme.colors.primary.lighten(.6f)
            }

            val colors = ButtonDefaults.buttonColors(
                backgroundColor = buttonBackground
            )

            // The click is also checked against isEnabled, so a disabled view ignores taps even
            // though the handler is still passed in.
            LoadableButton(
                loading = loading,
                onClick = { if (isEnabled) _onClick.value() },
                modifier = buttonModifier,
                shape = shape,
                colors = colors
            ) {
                if (text != null) {
                    Text(text = text!!)
                }
            }
        }
    }

}
