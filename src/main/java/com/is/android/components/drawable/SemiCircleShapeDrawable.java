/*
 * Draws a white filled circle, the ShapeDrawable's oval, and then a coloured 4-pixel arc stroke
 * spanning 45 degrees, inset 8 pixels from each edge of the bounds. The constructor's angle is
 * shifted by −90 because canvas angles start at three o'clock, so an angle of 0 centres the arc at
 * the top.
 */
package com.is.android.components.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class SemiCircleShapeDrawable extends ShapeDrawable {

  public enum Direction {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
  }

  private Paint paint;
  private int padding = 4;
  private RectF rectF;
  private int angle;
  private int color;


  public SemiCircleShapeDrawable() {
    this(Color.BLUE, 0);
  }

  public int getColor() {
    return color;
  }

  public SemiCircleShapeDrawable(int color, int angle) {
    this.color = color;
    // Worked example: an angle of 90 is stored as 0, which centres the arc at three o'clock.
    this.angle = angle - 90;
    super.setShape(new OvalShape());
    paint = new Paint();
    paint.setColor(color);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(4f);
    rectF = new RectF();
    getPaint().setColor(Color.WHITE);
    getPaint().setStyle(Paint.Style.FILL);
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    canvas.save();
    Rect bounds = copyBounds();
    // The 8-pixel inset on every side keeps the 4-pixel stroke inside the white circle.
    bounds.left += 8;
    bounds.top += 8;

    bounds.bottom -= 8;
    bounds.right -= 8;
    rectF.set(bounds);
    paint.setAntiAlias(true);
    Path myPath = new Path();
    // Starting 22.5 degrees before the angle and sweeping 45 degrees centres the arc on that
    // angle, for example from −112.5 to −67.5 for a constructor angle of 0.
    myPath.arcTo(rectF, angle - (45f/2), 45f);
    canvas.drawPath(myPath, paint);

  }
}
