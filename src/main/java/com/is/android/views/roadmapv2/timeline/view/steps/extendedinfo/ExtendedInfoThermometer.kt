/*
 * Draws a seek bar whose track is split into coloured sections, one per section info, laid left to
 * right in proportion to each section's percentage. initData stores the infos and builds a Paint
 * and an empty Rect at each matching index. Every constructor calls it with an empty list, so the
 * lateinit fields exist before any draw. onDraw then fills each Rect, paints it through the
 * rounded-path helper and finally lets the seek bar draw.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.extendedinfo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.calberio.instantbase.model.trip.results.pathinfo.cyclability.SectionInfo
import com.`is`.android.R

class ExtendedInfoThermometer : AppCompatSeekBar {


    private lateinit var sectionInfos: List<SectionInfo>
    private lateinit var sectionPaints: MutableList<Paint>
    private lateinit var sectionRects: MutableList<Rect>
    private var padding = 0

    /**
     * Fills drawingRect with a path traced clockwise from the top edge: a straight line to each
     * corner, then a quarter arc inside a box of twice that corner's radius. A radius of 0 gives a
     * zero-size arc box and so a square corner.
     */
    private fun drawPartialRoundedRect(drawingRect: Rect,
                                       topLeftRadius: Int = 0,
                                       bottomLeftRadius: Int = 0,
                                       topRightRadius: Int = 0,
                                       bottomRightRadius: Int = 0,
                                       canvas: Canvas,
                                       paint: Paint,
    ) {

        val path = Path()
        val topLeftRect = RectF()
        val topRightRect = RectF()
        val bottomLeftRect = RectF()
        val bottomRightRect = RectF()

        val topRightX = drawingRect.right
        val topRightY = drawingRect.top
        // The indexed assignment is RectF.set(left, top, right, bottom), so this box spans the
        // top-right corner.
        topRightRect[topRightX - topRightRadius * 2f, topRightY.toFloat(), topRightX.toFloat()] = topRightY + topRightRadius * 2f

        val bottomRightX = drawingRect.right
        val bottomRightY = drawingRect.bottom
        bottomRightRect[bottomRightX - bottomRightRadius * 2f, bottomRightY - bottomRightRadius * 2f, bottomRightX.toFloat()] = bottomRightY.toFloat()

        val bottomLeftX = drawingRect.left
        val bottomLeftY = drawingRect.bottom
        bottomLeftRect[bottomLeftX.toFloat(), bottomLeftY - bottomLeftRadius * 2f, bottomLeftX + bottomLeftRadius * 2f] = bottomLeftY.toFloat()

        val topLeftX = drawingRect.left
        val topLeftY = drawingRect.top
        topLeftRect[topLeftX.toFloat(), topLeftY.toFloat(), topLeftX + bottomLeftRadius * 2f] = topLeftY + bottomLeftRadius * 2f

        path.reset()

        val topLeftArcCenterX = drawingRect.left + topLeftRadius
        val topLeftArcCenterY = drawingRect.top
        path.moveTo(topLeftArcCenterX.toFloat(), topLeftArcCenterY.toFloat())

        val horizontal = drawingRect.right - topRightRadius
        val vertical = drawingRect.top
        path.lineTo(horizontal.toFloat(), vertical.toFloat())
        // Android angles run clockwise from the positive x axis because y grows downward, so
        // starting at -90 and sweeping 90 turns from the top edge onto the right edge.
        path.arcTo(topRightRect, -90f, 90f)

        val rightHorizontal = drawingRect.right
        val rightVertical = drawingRect.bottom - bottomRightRadius
        path.lineTo(rightHorizontal.toFloat(), rightVertical.toFloat())
        path.arcTo(bottomRightRect, 0f, 90f)

        val bottomHorizontal = drawingRect.left + bottomLeftRadius
        val bottomVertical = drawingRect.bottom
        path.lineTo(bottomHorizontal.toFloat(), bottomVertical.toFloat())
        path.arcTo(bottomLeftRect, 90f, 90f)

        val leftHorizontal = drawingRect.left
        val leftVertical = topLeftArcCenterY + topLeftRadius
        path.lineTo(leftHorizontal.toFloat(), leftVertical.toFloat())
        path.arcTo(topLeftRect, 180f, 90f)

        path.close()

        paint.style = Paint.Style.FILL

        canvas.drawPath(path, paint)

    }

    fun initData(sectionInfos: List<SectionInfo>) {
        // The same padding insets all four sides of the drawn track: left and top start at it, and
        // right and bottom stop that far short of width and height.
        padding = this.resources.getDimensionPixelSize(R.dimen.cyclability_thermo_padding)

        this.sectionInfos = sectionInfos
        sectionPaints = ArrayList()
        sectionRects = ArrayList()
        for (section in sectionInfos) {
            val paint = Paint()
            var colorCode: String = section.color
            // Color.parseColor needs a leading hash, so bare hex such as ff0000 becomes #ff0000.
            // An unparsable code makes parseColor throw.
            colorCode = if (colorCode.startsWith("#")) colorCode else "#$colorCode"
            paint.color = Color.parseColor(colorCode)
            sectionPaints.add(paint)
            sectionRects.add(Rect())
        }
    }

    constructor(context: Context) : super(context) {
        initData(ArrayList())
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initData(ArrayList())
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initData(ArrayList())
    }

    override fun onDraw(canvas: Canvas) {
        // With no sections nothing at all is drawn, not even the seek bar itself, since
        // super.onDraw sits inside this check.
        if (sectionInfos.isNotEmpty()) {
            val maxWidth = width - padding
            val maxHeight = height - padding
            val firstPercent = padding
            val lastPercent = maxWidth

            var lastAppliedPercent = firstPercent

            val size = sectionInfos.size
            for ((index, section) in sectionInfos.withIndex()) {
                // each section starts where the previous one ended
                var currentPercent = section.percentage * maxWidth / 100 + lastAppliedPercent
                // The last section is forced to end exactly at maxWidth, so in the example 210
                // becomes 200.
                if (index == size - 1 && currentPercent != lastPercent) {
                    currentPercent = lastPercent
                }
                sectionRects[index].set(lastAppliedPercent, padding, currentPercent, maxHeight)
                lastAppliedPercent = currentPercent
                // Only the outer ends are rounded, with a 5 px radius. With a single section this
                // first branch wins, so only its left side is rounded.
                if (index == 0) {
                    drawPartialRoundedRect(
                            drawingRect = sectionRects[index],
                            topLeftRadius = 5,
                            bottomLeftRadius = 5,
                            canvas = canvas,
                            paint = sectionPaints[index]
                    )
                } else if (index == sectionInfos.size - 1) {
                    drawPartialRoundedRect(
                            drawingRect = sectionRects[index],
                            topRightRadius = 5,
                            bottomRightRadius = 5,
                            canvas = canvas,
                            paint = sectionPaints[index]
                    )
                } else {
                    drawPartialRoundedRect(
                            drawingRect = sectionRects[index],
                            canvas = canvas,
                            paint = sectionPaints[index]
                    )
                }
            }
            // Called after the sections, so the seek bar's own drawing lands on top of them.
            super.onDraw(canvas)
        }
    }

}
