package com.`is`.android.components.drawable.line

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.calberio.core.util.LineIconLoader

/**
 * The icon of one line, drawn from its id, colours and short name: the line's image when the
 * network has one, else a badge of the short name on the line colour (see [LineIconLoader]).
 */
class LineIconViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ImageView.ScaleType.FIT_START
        adjustViewBounds = true
    }

    fun build(
        id: String?,
        lineColor: Int,
        textColor: Int,
        iconLineName: String?,
        imageTimestamp: String?,
        imageName: String?,
    ) {
        setImageDrawable(null)
        LineIconLoader.instance.loadLineDrawable(
            context,
            id,
            imageTimestamp,
            imageName,
            lineColor,
            textColor,
            iconLineName.orEmpty(),
            this,
        )
    }
}
