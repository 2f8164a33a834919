/*
 * Button whose background is a StateListDrawable of rounded GradientDrawables and whose text color
 * is a ColorStateList, both built from one pair of colors. Each constructor calls init, which
 * reads color, width, radius and full mode from XML attributes, falling back to 2 dp, 200 dp and
 * white, then calls updateDesign once. In outline mode the text color draws the stroke and the
 * pressed fill. In full mode it fills the enabled shape and the second color strokes the border.
 * setFull alone does not redraw; updateDesign has to run again.
 */
package com.is.android.components.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.Arrays;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.ColorUtils;

import com.is.android.R;

public class BorderedButtonView extends AppCompatButton {

  /**
   * Stroke width in dp, converted in init. Being public and non-final, a change affects only
   * buttons built afterwards.
   */
  public static int DEFAULT_WIDTH = 2;
  public static int DEFAULT_RADIUS = 200;
  /**
   * Both the color list and the drawable list take the first matching entry, so
   * pressed-and-enabled must precede plain enabled. updateDesign indexes this same array for both
   * lists.
   */
  static int[][] States = new int[][]{
      Button.PRESSED_ENABLED_STATE_SET, // PRESSED && ENABLED
      {-android.R.attr.state_enabled}, // DISABLED
      {android.R.attr.state_enabled}, // ENABLED
      {android.R.attr.state_empty} // EMPTY (by default ?)
  };
  /**
   * Read by updateDesign to choose the filled or the outlined style; false means outlined.
   */
  private boolean full = false;

  public BorderedButtonView(Context context) {
    super(context);
    init(context, null);
  }

  public BorderedButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public BorderedButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private float dpToPx(int dp) {
    // Adding 0.5 rounds to nearest when the result is cast to int. For example, 2 dp at density
    // 2.75 gives 5.5 + 0.5 = 6.0, which casts to 6.
    return (dp * getResources().getDisplayMetrics().density) + 0.5f;
  }

  private void init(Context context, AttributeSet attrs) {
    float fStrokeWidth = dpToPx(DEFAULT_WIDTH);
    float fRadius = dpToPx(DEFAULT_RADIUS);

    // Both default to white, so a button without attributes has equal colors, which updateDesign
    // handles in both modes.
    int textColor = context.getResources().getColor(android.R.color.white);
    int backgroundColor = context.getResources().getColor(android.R.color.white);

    if (attrs != null) {
      int[] styleable = R.styleable.BorderedButtonView;
      // This copies the styleable array, appends android textColor and sorts the copy, so each
      // attribute is read at its index in the sorted array.
      int[] attrsToGet = new int[styleable.length + 1];
      int i = 0;
      for (i = 0; i < styleable.length; i++) {
        attrsToGet[i] = styleable[i];
      }
      attrsToGet[i] = android.R.attr.textColor;
      // obtainStyledAttributes expects the attribute ids in ascending order, and binarySearch
      // below relies on the same order to find each index.
      Arrays.sort(attrsToGet);
      TypedArray ta = context.obtainStyledAttributes(attrs, attrsToGet);

      try {
        textColor = ta.getColor(Arrays.binarySearch(attrsToGet, styleable[R.styleable.BorderedButtonView_bbv_color]), textColor);
        // The appended android textColor attribute feeds backgroundColor, not the text color.
        backgroundColor = ta.getColor(Arrays.binarySearch(attrsToGet, android.R.attr.textColor), backgroundColor);
        // getDimension returns pixels, so the dp-based defaults matter only when the attribute is
        // absent.
        fStrokeWidth = ta.getDimension(Arrays.binarySearch(attrsToGet, styleable[R.styleable.BorderedButtonView_bbv_width]), fStrokeWidth);
        fRadius = ta.getDimension(Arrays.binarySearch(attrsToGet, styleable[R.styleable.BorderedButtonView_bbv_radius]), fRadius);
        // full is set here, before updateDesign runs, so the XML value shapes the first design.
        setFull(ta.getBoolean(Arrays.binarySearch(attrsToGet, styleable[R.styleable.BorderedButtonView_bbv_full]), false));
      } finally {
        ta.recycle();
      }
    }

    // The stroke width is truncated to whole pixels, while the radius keeps its fraction.
    updateDesign(context, textColor, backgroundColor, (int) fStrokeWidth, fRadius);
  }

  public boolean isFull() {
    return full;
  }

  public void setFull(boolean p) {
    full = p;
  }

  public void updateDesign(Context context, int textColor, int backgroundColor, int strokeWidth, float radius) {
    int gEnabledFrontColor = ColorUtils.setAlphaComponent(textColor, 127); // 50 %
    int gPressedFrontColor = ColorUtils.setAlphaComponent(textColor, 178); // 70 %

    GradientDrawable gEnabled = new GradientDrawable();
    gEnabled.setShape(GradientDrawable.RECTANGLE);
    gEnabled.setCornerRadius(radius);
    // Copies are taken after shape and radius are set, so they share those values. mutate lets
    // each copy take its own stroke and fill without changing gEnabled.
    GradientDrawable gDisabled = (GradientDrawable) gEnabled.getConstantState().newDrawable().mutate();
    GradientDrawable gPressed = (GradientDrawable) gEnabled.getConstantState().newDrawable().mutate();
    if (this.isFull()) {
      // Equal colors would hide the border against the fill, so the border switches to the network
      // primary color.
      if (backgroundColor == textColor) {
        backgroundColor = context.getResources().getColor(com.calberio.design.R.color.networkPrimaryColor);
      }

      gEnabled.setStroke(strokeWidth, backgroundColor);
      gDisabled.setStroke(strokeWidth, backgroundColor);
      gPressed.setStroke(strokeWidth, backgroundColor);
      gEnabled.setColor(textColor);
      gDisabled.setColor(gEnabledFrontColor);
      gPressed.setColor(gPressedFrontColor);
    } else {
      gEnabled.setStroke(strokeWidth, textColor);
      gDisabled.setStroke(strokeWidth, gEnabledFrontColor);
      gPressed.setColor(textColor);
      // In outline mode backgroundColor becomes textColor, so the check below always makes pressed
      // text white over the filled pressed shape.
      backgroundColor = textColor;
    }

    int gDisabledFrontColor = ColorUtils.setAlphaComponent(backgroundColor, 127); // 50 %
    int backgroundAtEnabled = backgroundColor;
    if (backgroundColor == textColor) {
      backgroundAtEnabled = context.getResources().getColor(android.R.color.white);
    }

    setTextColor(
        new ColorStateList(States, new int[]{
            backgroundAtEnabled, // PRESSED && ENABLED
            gDisabledFrontColor, // DISABLED
            backgroundColor, // ENABLED
            backgroundColor // EMPTY (by default ?)
        }));
    StateListDrawable states = new StateListDrawable();
    states.addState(States[0], gPressed);
    states.addState(States[1], gDisabled);
    states.addState(States[2], gEnabled);
    // Any state not matched earlier falls through to the enabled shape.
    states.addState(States[3], gEnabled);
    setBackgroundDrawable(states);
  }
}
