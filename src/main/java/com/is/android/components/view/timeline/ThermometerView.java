/*
 * Draws one vertical segment of a timeline inside a narrow cell: a coloured line at a fixed x
 * column, styled as solid, dashed, hollow or with a circle marker according to a mode string. init
 * derives the top, middle and bottom anchor points, the paints, the dash effect and the paths from
 * the cell height and screen density. setMode and setCellHeight rerun init so the change reaches
 * the geometry, while setColor and updatePosition only store a value and redraw. onDraw chooses
 * what to draw from the mode and position, and onMeasure sizes the view around the line.
 */
package com.is.android.components.view.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.is.android.tools.Tools;

public class ThermometerView extends View {
	public static final String MODE_NORMAL = "MODE_NORMAL";
	public static final String MODE_TIMETABLE = "MODE_TIMETABLE";
	public static final String MODE_FLIGHT = "MODE_FLIGHT";
	public static final String MODE_PR = "MODE_PR";
	public static final String MODE_ROADMAP_TC = "MODE_ROADMAP";
	public static final String MODE_ROADMAP_TC_CHILD = "MODE_ROADMAP_CHILD";
	public static final String MODE_ROADMAP_WALK = "MODE_WALK";
	/**
	 * Only positions 0 and 3 change drawing in onDraw: 0 omits the upper half of the line and 3
	 * omits the lower half, while any other value draws both halves.
	 */
	public static final int THERMOMETER_IMAGE_POSITION_FIRST_DEPARTURE = 0;
	public static final int THERMOMETER_IMAGE_POSITION_INTERMEDIATE = 2;
	public static final int THERMOMETER_IMAGE_POSITION_END = 3;
	public static final int THERMOMETER_IMAGE_POSITION_TC_CHILD = 4;

	protected Point startPoint;
	protected Point middlePoint;
	protected Point endPoint;

	protected String DEFAULT_MODE = MODE_NORMAL;

	protected int strokeWidth = 4;
	protected int arrowLineWidth = 2;
	protected int position;
	protected int colorBg;
	protected int offset = 16;
	protected int colorInner;

	/**
	 * DENSITY and BASE_WIDTH are static, so they are shared by every instance and overwritten each
	 * time any instance runs init.
	 */
	public static float DENSITY = 1F;
	/**
	 * Cell height in density-independent units; every use multiplies it by DENSITY to get pixels.
	 */
	public float cellHeight = CELL_HEIGHT_BASE;

	public static float BASE_WIDTH;
	public static final float CELL_HEIGHT_BASE = 60;

	protected Paint paint;
	protected Paint innerPaint;
	private Path path;
	private DashPathEffect effects;
	private Path pathPr;
	protected Paint arrowPaint;
	protected Path arrowPath;

	public ThermometerView(Context context) {
		super(context);
		init();
	}

	public ThermometerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ThermometerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void reset() {

	}

	private void init() {
		// While the constructor runs, DEFAULT_MODE still holds MODE_NORMAL, so the width of 6 only
		// takes effect after setMode(MODE_TIMETABLE) reruns init.
		if (DEFAULT_MODE.equals(MODE_TIMETABLE)) {
			strokeWidth = 6;
		} else {
			strokeWidth = 4;
		}
		DENSITY = Tools.getDensity(getContext());
		BASE_WIDTH = strokeWidth * DENSITY;

		colorInner = getContext().getResources()
				.getColor(android.R.color.white);
		paint = new Paint();
		paint.setStrokeWidth(BASE_WIDTH);
		paint.setAntiAlias(true);
		innerPaint = new Paint();
		// The inner paint is 3 units thinner than the main stroke, so at width 4 and density 2 it
		// is 2 px wide over an 8 px line.
		innerPaint.setStrokeWidth((strokeWidth - 3) * DENSITY);
		innerPaint.setAntiAlias(true);
		innerPaint.setColor(Color.WHITE);
		// All three points share x = offset * DENSITY. At density 2 and a cell height of 60, that
		// gives x = 32, with y = 0 at the top, 60 in the middle and 120 at the bottom.
		startPoint = new Point(Math.round(offset * DENSITY), 0);
		endPoint = new Point(Math.round(offset * DENSITY),
				Math.round(getHeightCell() * DENSITY));
		middlePoint = new Point(Math.round(offset * DENSITY),
				Math.round(getHeightCell() * DENSITY / 2));
		float[] intervals = new float[] { 20, 20 };
		// Dashes are 20 px drawn and 20 px skipped, with the pattern starting 5 px into its cycle.
		effects = new DashPathEffect(intervals, 5);

		arrowPaint = new Paint();
		arrowPaint.setStyle(Paint.Style.STROKE);
		arrowPaint.setStrokeWidth(arrowLineWidth * DENSITY);
		arrowPaint.setStrokeCap(Paint.Cap.ROUND);
		arrowPaint.setAntiAlias(true);
		arrowPaint.setStrokeJoin(Paint.Join.ROUND);
		// At density 2, delta is 4 and BASE_WIDTH is 8. endArrow y = (int)(60 - 8 + 4) = 56,
		// centerArrow y = 64, leftArrow x = 32 - 8 + 4 = 28 and rightArrow x = 36, both at y = 60.
		// The path is a short stem ending in a downward chevron at the middle point.
		float deltaPolyline = 0;
		if (DENSITY > 1) {
			deltaPolyline = DENSITY * 2;
		}

		Point endArrow = new Point(startPoint.x, (int) (getHeightCell() * DENSITY / 2
				- BASE_WIDTH * DENSITY / 2.0 + deltaPolyline));

		Point centerArrow = new Point(startPoint.x,
				(int) (getHeightCell() * DENSITY / 2 + BASE_WIDTH * DENSITY / 2.0 - deltaPolyline));
		Point leftArrow = new Point((int) (startPoint.x - (int) (BASE_WIDTH * DENSITY / 2.0)
				+ deltaPolyline), (int) (getHeightCell() * DENSITY / 2));
		Point rightArrow = new Point((int) (startPoint.x + (int) (BASE_WIDTH * DENSITY / 2.0)
				- deltaPolyline), (int) (getHeightCell() * DENSITY / 2));

		arrowPath = new Path();
		arrowPath.moveTo(endArrow.x, endArrow.y);
		arrowPath.lineTo(centerArrow.x, centerArrow.y);
		arrowPath.lineTo(leftArrow.x, leftArrow.y);
		arrowPath.lineTo(centerArrow.x, centerArrow.y);
		arrowPath.lineTo(rightArrow.x, rightArrow.y);

		// path covers the full cell height and is used by the walk mode; pathPr covers only the
		// lower half and is used by the PR mode.
		path = new Path();
		path.moveTo(startPoint.x, startPoint.y);
		path.lineTo(endPoint.x, endPoint.y);
		pathPr = new Path();
		pathPr.moveTo(
				middlePoint.x,
				middlePoint.y); // used for first point
		pathPr.lineTo(
				endPoint.x,
				endPoint.y); // created our first contour
	}

	public void setCellHeight(float height) {
		cellHeight = height;
		init();
	}

	public float getHeightCell() {
		return cellHeight;
	}

	public void setColor(int color) {
		this.colorBg = color;
		invalidate();
	}

	public void setMode(String mode) {
		this.DEFAULT_MODE = mode;
		init();
		invalidate();
	}

	public void updatePosition(int position) {
		this.position = position;
		super.invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A colour of -1 suppresses all drawing for this cell.
		if (colorBg == -1) {
			return;
		}
		// The colour is reset here on every draw because the normal and timetable branches leave
		// the paint set to colorInner after drawing the inner circle.
		paint.setColor(colorBg);
		if (DEFAULT_MODE.equals(MODE_ROADMAP_WALK)) {
			paint.setPathEffect(effects);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(path, paint);
		} else

			if (DEFAULT_MODE.equals(MODE_PR)) {
				// PR mode draws a dashed lower half and a solid upper half. The path effect must
				// be cleared before the solid line, or the dash pattern would carry over to it.
				paint.setPathEffect(effects);
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawPath(pathPr, paint);

				paint.setPathEffect(null);
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				canvas.drawLine(startPoint.x, startPoint.y, middlePoint.x,
						middlePoint.y, paint);
			} else if (DEFAULT_MODE.equals(MODE_FLIGHT)) {
				// Flight mode draws the full coloured line, then a thinner white line over it, so
				// the line looks hollow.
				paint.setPathEffect(null);
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y,
						paint);
				innerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
				canvas.drawLine(middlePoint.x, startPoint.y, middlePoint.x,
						endPoint.y, innerPaint);
			} else {
				paint.setPathEffect(null);
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				// Each half is drawn separately, so the first cell has no line above its marker
				// and the last has none below it.
				if (position != THERMOMETER_IMAGE_POSITION_FIRST_DEPARTURE) {

					canvas.drawLine(startPoint.x, startPoint.y, middlePoint.x,
							middlePoint.y, paint);
				}

				if (position != THERMOMETER_IMAGE_POSITION_END) {

					canvas.drawLine(middlePoint.x, middlePoint.y, endPoint.x,
							endPoint.y, paint);
				}

				// At width 4 and density 2, a child cell gets a filled dot of radius round(9.6) =
				// 10. Normal and timetable cells get a disc of radius 16 overdrawn by a colorInner
				// disc of radius round(15.2) = 15, which leaves a thin coloured ring. Other modes
				// draw no marker.
				if (DEFAULT_MODE.equals(MODE_ROADMAP_TC_CHILD)) {
					canvas.drawCircle(middlePoint.x, middlePoint.y,
							Math.round(strokeWidth * DENSITY * 1.2), paint);
				} else if (DEFAULT_MODE.equals(MODE_NORMAL)
						|| DEFAULT_MODE.equals(MODE_TIMETABLE)) {
					// outside
					canvas.drawCircle(middlePoint.x, middlePoint.y,
							Math.round(strokeWidth * DENSITY * 2.0), paint);

					// inside, Inner color
					paint.setColor(colorInner);
					canvas.drawCircle(middlePoint.x, middlePoint.y,
							Math.round(strokeWidth * 1.9 * DENSITY), paint);
				}

			}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// The width is always twice the offset, 64 px at density 2, which places the line at x =
		// offset in the centre.
		int desiredWidth = Math.round(offset * DENSITY * 2);
		int desiredHeight = Math.round(getHeightCell() * DENSITY);

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// Measure Width: always the desired width
		if (widthMode != MeasureSpec.EXACTLY && widthMode == MeasureSpec.AT_MOST) {
			Math.min(desiredWidth, widthSize);
		}

		// Unspecified height falls back to cellHeight * DENSITY, while EXACTLY and AT_MOST both
		// take the size offered by the parent.
		int height = desiredHeight;

		// Measure Height
		if (heightMode == MeasureSpec.EXACTLY) {
			// Must be this size
			height = heightSize;
		} else if (heightMode == MeasureSpec.AT_MOST) {
			Math.min(desiredHeight, heightSize);
			height = heightSize;
		}

		// MUST CALL THIS
		setMeasuredDimension(desiredWidth, height);
	}

	/**
	 * Simple integer pixel coordinate holder; the fields are package-private and mutable.
	 */
	public class Point {
		int x;
		int y;

		public Point(int x, int y) {
			this.x = x;
			this.y = y;
		}

		@Override
		public String toString() {
			return "POINT: [x: " + x + " y: " + y + "]";
		}

	}
}
