/*
 * Draws a centred single-line label on an optionally bordered, rounded background, configured
 * through the nested Builder. The constructor copies builder values, trims and optionally
 * upper-cases the text, prepares the text, background and border paints and, when asked, widens
 * the drawable to fit the text. draw then insets the bounds, paints border and background, and
 * places the text in a coordinate space shifted to the bounds origin.
 */
package com.calberio.core.util.drawables;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.Locale;

public class ShapeTextDrawable extends Drawable {

    /**
     * A negative value, the builder default, makes draw use half the smaller of width and height.
     */
    private final int textSize;
    private final String text;
    private final Paint textPaint;
    private final Paint bgPaint;
    private final Paint borderPaint;
    private final boolean hasBorder;
    private final int borderSize;
    /**
     * Width and height stay -1 unless set; draw then falls back to the bounds, and the intrinsic
     * size getters report -1, meaning no intrinsic size. width can grow in setWidthBasedOnText.
     */
    private int width;
    private int height;
    private int cornerRadius;
    private int widthInnerPadding;
    private int outsideMargins;
    /**
     * Reused by every draw call, so drawing allocates no rect.
     */
    private RectF drawingRect;

    private ShapeTextDrawable(Builder builder) {
        width = builder.width;
        height = builder.height;
        cornerRadius = builder.cornerRadius;
        widthInnerPadding = builder.widthPadding;
        outsideMargins = builder.outsideMargins;
        // shape properties
        String localText = builder.text;
        // builder.text must be non-null here. Text longer than 14 characters keeps its first 14
        // plus an ellipsis, so a 20-character name becomes 15 characters.
        int textLginth = builder.text.length();
        if (textLginth > 14) {
            localText = builder.text.substring(0, 14) + "…";
        }
        // Upper-casing uses the device default locale, so results can differ between locales.
        text = builder.toUpperCase ? localText.toUpperCase(Locale.getDefault()) : localText;
        textSize = builder.textSize;
        // text paint settings
        textPaint = new Paint();
        if (builder.textColor == Color.WHITE) {
            textPaint.setColor(Color.WHITE);
        } else {
            textPaint.setColor(builder.textColor);
        }
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(builder.isBold);
        textPaint.setStyle(Style.FILL);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        textPaint.setTextAlign(Align.CENTER);
        textPaint.setTextSize(textSize);
        // background paint settings
        bgPaint = new Paint();
        bgPaint.setColor(builder.bgColor);
        bgPaint.setAntiAlias(true);
        // border paint settings
        borderPaint = new Paint();
        // A white border colour is the no-border marker, so a white border can never be drawn;
        // borderPaint then keeps its default colour and is not used.
        if (builder.borderColor != Color.WHITE)
            borderPaint.setColor(builder.borderColor);
        hasBorder = builder.borderColor != Color.WHITE;
        borderSize = builder.borderSize;
        // Must run after textPaint has its size, since the text measurement depends on it.
        if (builder.autoSetWidth) {
            setWidthBasedOnText();
        }

        // drawable properties
        drawingRect = new RectF();
    }

    private void setWidthBasedOnText() {
        String localText = this.text;
        if (localText == null) {
            localText = "";
        }

        int textWidth = Math.round(textPaint.measureText(localText));
        // The width is the larger of the measured text and the configured width, plus padding on
        // both sides: with width -1, text measuring 80 and padding 10, this gives 100.
        if(textWidth < width){
            textWidth = width;
        }

        textWidth += widthInnerPadding * 2;

        final Rect rect = getBounds();
        // Bounds and width change only when this exceeds the current width, so with no padding a
        // text narrower than width leaves both alone. The right edge is set to textWidth itself,
        // so width equals textWidth only when left is 0.
        if (width < textWidth) {
            rect.set(rect.left, rect.top, textWidth, height);
            this.setBounds(rect);
            this.width = rect.width();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        drawingRect.set(bounds.left + outsideMargins, bounds.top + outsideMargins, bounds.right - outsideMargins, bounds.bottom - outsideMargins);
        if (hasBorder) {
            // The border is a full rounded rect; shrinking the rect by borderSize and painting the
            // background over it leaves a ring borderSize wide.
            canvas.drawRoundRect(drawingRect, cornerRadius, cornerRadius, borderPaint);
            drawingRect.set(drawingRect.left + borderSize, drawingRect.top + borderSize,
                drawingRect.right - borderSize, drawingRect.bottom - borderSize);
        }
        canvas.drawRoundRect(drawingRect, cornerRadius, cornerRadius, bgPaint);

        int count = canvas.save();
        // Text coordinates below are relative to the bounds origin; restoreToCount undoes this
        // shift.
        canvas.translate(bounds.left, bounds.top);

        // draw text
        int width = this.width < 0 ? bounds.width() : this.width;
        int height = this.height < 0 ? bounds.height() : this.height;
        // With textSize unset, a 40 by 30 area gives a font size of 15.
        int fontSize = textSize < 0 ? (Math.min(width, height) / 2) : textSize;
        textPaint.setTextSize(fontSize);
        // ascent is negative, so subtracting the mean of descent and ascent moves the baseline
        // down until the glyphs sit centred on half the height.
        float yPos = (height / 2f) - ((textPaint.descent() + textPaint.ascent()) / 2f);
        String localText = text;
        if (localText == null) {
            localText = "";
        }
        canvas.drawText(localText, width / 2f, yPos, textPaint);
        canvas.restoreToCount(count);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the text paint takes alpha and colour filters; background and border draw
        // unchanged.
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        textPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String text;
        private int bgColor;
        private int borderColor;
        private int textColor;
        private int borderSize;
        private int cornerRadius;
        private int widthPadding;
        private int outsideMargins;
        private int width;

        private int height;
        private int textSize;
        private boolean isBold;
        private boolean toUpperCase;
        private boolean autoSetWidth;

        /**
         * Defaults: grey background, white border meaning none, white text, and -1 for width,
         * height and textSize, which defers those to the bounds at draw time.
         */
        private Builder() {
            text = "";
            bgColor = 0xff444444;
            borderColor = Color.WHITE;
            textColor = Color.WHITE;
            borderSize = 1;
            width = -1;
            height = -1;
            cornerRadius = 0;
            textSize = -1;
            isBold = false;
            toUpperCase = false;
            autoSetWidth = false;
            widthPadding = 0;
            outsideMargins = 0;
        }

        public Builder autoSetWidth(boolean autoSetWidth) {
            this.autoSetWidth = autoSetWidth;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder bold() {
            this.isBold = true;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder borderColor(int color) {
            this.borderColor = color;
            return this;
        }

        public Builder borderSize(int size) {
            this.borderSize = size;
            return this;
        }

        public Builder bgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder roundRect(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder widthPadding(int innerPadding) {
            this.widthPadding = innerPadding;
            return this;
        }

        /**
         * Each call builds a new drawable from the builder's current settings, so one builder can
         * make several labels.
         */
        public ShapeTextDrawable build(String text) {
            this.text = text;
            return new ShapeTextDrawable(this);
        }
    }
}
