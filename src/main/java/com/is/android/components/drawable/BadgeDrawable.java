/*
 * Draws a notification-count badge in the top-right area of its bounds: a white circle under a
 * slightly smaller circle in the network primary colour, with the count centred in white text.
 * setCount stores the text, decides whether anything is drawn and invalidates so the host redraws.
 * draw reads only the bounds and that state. Counts longer than two characters get slightly larger
 * circles and show "99+" in place of the text.
 */
package com.is.android.components.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.is.android.R;

public class BadgeDrawable extends Drawable {

    /**
     * Stays false until setCount is called with anything other than "0", so a new badge draws
     * nothing.
     */
    private boolean mWillDraw;
    private Paint mBadgePaint;
    /**
     * Fill for the white circle drawn under the coloured one; the difference in radii leaves a
     * white ring about 2 pixels wide.
     */
    private Paint mBadgePaint1;
    private Paint mTextPaint;
    private Rect mTxtRect = new Rect();

    private String mCount = "";

    public BadgeDrawable(Context context) {
        float textSize = context.getResources().getDimension(R.dimen.badge_text_size);
        mBadgePaint = new Paint();
        mBadgePaint.setColor(context.getResources().getColor(com.calberio.design.R.color.networkPrimaryColor));
        mBadgePaint.setAntiAlias(true);
        mBadgePaint.setStyle(Paint.Style.FILL);

        mBadgePaint1 = new Paint();
        mBadgePaint1.setColor(Color.WHITE);
        mBadgePaint1.setAntiAlias(true);
        mBadgePaint1.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTypeface(Typeface.DEFAULT);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mWillDraw) {
            return;
        }

        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // Position the badge in the top-right quadrant of the icon.
        float radius = ((Math.max(width, height) / 2)) / 2;
        float centerX = (width - radius - 1) + 5;

        float centerY = radius - 5;
        // In that example, up to two characters gives radii of 19 (white) and 17 (coloured);
        // longer text gives 20 and 18, to fit "99+".
        if (mCount.length() <= 2) {
            // Draw badge circle.
            canvas.drawCircle(centerX, centerY,
                    (int) ((radius + 7.5)), mBadgePaint1);
            // Drawn second, so it covers the middle of the white circle and leaves only its rim.
            canvas.drawCircle(centerX, centerY,
                    (int) ((radius + 5.5)), mBadgePaint);
        } else {
            // Draw badge circle.
            canvas.drawCircle(centerX, centerY,
                    (int) ((radius + 8.5)), mBadgePaint1);

            canvas.drawCircle(centerX, centerY,
                    (int) ((radius + 6.5)), mBadgePaint);
        }

        // Draw badge count text inside the circle.
        mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTxtRect);
        float textHeight = mTxtRect.bottom - mTxtRect.top;
        // Adding half the measured text height to centerY puts the baseline below the centre, so
        // the glyphs appear vertically centred. Horizontal centring comes from the CENTER
        // alignment set in the constructor.
        float textY = centerY + (textHeight / 2f);
        if (mCount.length() > 2) {
            // Any count of three or more characters, such as "150", is shown as "99+".
            canvas.drawText("99+", centerX, textY, mTextPaint);
        } else {
            canvas.drawText(mCount, centerX, textY, mTextPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return new Drawable.ConstantState() {
            @Override
            public int getChangingConfigurations() {
                return 0;
            }

            @Override
            public Drawable newDrawable() {
                return BadgeDrawable.this.mutate();
            }
        };
    }

    /**
     * Sets the count (i.e notifications) to display.
     */
    public void setCount(String count) {
        // count must not be null, because the equalsIgnoreCase call below dereferences it.
        mCount = count;

        // Only draw a badge if there are notifications.
        mWillDraw = !count.equalsIgnoreCase("0") ;
        // Only the exact text "0" hides the badge; "" or "00" still draw a circle.
        invalidateSelf();
    }
}
