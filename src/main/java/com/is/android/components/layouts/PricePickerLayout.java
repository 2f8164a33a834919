/*
 * Lets the user step a price up and down between set bounds. The price is held in whole cents and
 * shown in the default locale's currency. The host sets min, max, step and current value through
 * setters, then calls refreshText to show them. Plus and minus clicks go through onClick to
 * valueAfter or valueBefore, which clamp the value, redraw the text and hide the arrow at a bound.
 * disablePicker and enablePicker switch the click handling and the text color.
 */
package com.is.android.components.layouts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calberio.instantbase.model.trip.results.pathinfo.RoadInfos;
import com.is.android.R;

import java.text.NumberFormat;

public class PricePickerLayout extends LinearLayout implements View.OnClickListener {

	private TextView valueNumber;
	private ImageButton iconPlus;
	private ImageButton iconMinus;

	private RoadInfos roadInfos;

	private View mConvertView;
	private Context mContext;

	/**
	 * All four are in cents and stay zero until the setters run. The setters neither clamp nor
	 * redraw.
	 */
	private int valueMax;
	private int valueMin;
	private int valueStep;
	private int currentValue;
	private TextView recommendedPrice;

	public PricePickerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;
		mConvertView = LayoutInflater.from(context).inflate(R.layout.price_picker_view, this);
		valueNumber = (TextView) mConvertView.findViewById(R.id.value);
		recommendedPrice = (TextView) mConvertView.findViewById(R.id.priceRecommanded);

		iconMinus = (ImageButton) findViewById(R.id.ic_minus);
		iconMinus.setOnClickListener(this);
		iconMinus.setBackgroundColor(Color.TRANSPARENT);

		iconPlus = (ImageButton) findViewById(R.id.ic_plus);
		iconPlus.setOnClickListener(this);
		iconPlus.setBackgroundColor(Color.TRANSPARENT);

		initValue();
	}

	/**
	 * Both arrows are shown first, then at most one is hidden. If min equals max and the value
	 * sits at both, only minus hides, because of the else-if.
	 */
	private void changeArrowPosition() {
		iconMinus.setVisibility(View.VISIBLE);
		iconPlus.setVisibility(View.VISIBLE);

		if (currentValue == valueMin)
			iconMinus.setVisibility(View.INVISIBLE);
		else if (currentValue == valueMax)
			iconPlus.setVisibility(View.INVISIBLE);
	}

	/**
	 * With every value at zero, the text shows zero in the default currency until the setters and
	 * refreshText run.
	 */
	private void initValue() {
		valueMax = 0;
		valueMin = 0;
		currentValue = 0;
		updateTextView();
	}

	private void updateTextView() {
		NumberFormat nf = NumberFormat.getCurrencyInstance();
		// Divides by 100 as a float, so 1250 shows as 12.50 in the locale's currency format.
		valueNumber.setText(nf.format(currentValue/(float)100));
	}

	/**
	 * Value 900 with step 200 and max 1000 becomes 1100, is clamped to 1000, and the plus arrow
	 * hides.
	 */
	private void valueAfter() {
		currentValue +=valueStep;
		if (currentValue > valueMax)
			currentValue = valueMax;
		updateTextView();
		changeArrowPosition();
	}

	/**
	 * Value 100 with step 200 and min 0 becomes -100, is clamped to 0, and the minus arrow hides.
	 */
	private void valueBefore() {
		currentValue -=valueStep;
		if (currentValue < valueMin)
			currentValue = valueMin;

		updateTextView();
		changeArrowPosition();
	}

	/**
	 * Detaches the click listeners so the arrows stop changing the value; their visibility is left
	 * as it was.
	 */
	public void disablePicker() {
		int greyColor = mContext.getResources().getColor(com.calberio.design.R.color.grey_dark_light);
		valueNumber.setTextColor(greyColor);
		iconPlus.setOnClickListener(null);
		iconMinus.setOnClickListener(null);
	}

	/**
	 * Re-attaches this layout as the listener for both arrows.
	 */
	public void enablePicker() {
		valueNumber.setTextColor(Color.BLACK);
		iconPlus.setOnClickListener(this);
		iconMinus.setOnClickListener(this);
	}

	public int getCurrentValue() {
		return currentValue;
	}

	public boolean hasPrice() {
		return false;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.ic_minus) {
			valueBefore();
		} else if (id == R.id.ic_plus) {
			valueAfter();
		}
	}

	/**
	 * Needed after the setters, because they only store values.
	 */
	public void refreshText() {
		updateTextView();
		changeArrowPosition();
	}

	/**
	 * Not clamped to min or max; call refreshText to show it.
	 */
	public void setCurrentValue(int currentValue) {
		this.currentValue = currentValue;
	}

	public void setRoadInfos(RoadInfos roadInfos) {
		throw null;
	}

	public void setValueMax(int valueMax) {
		this.valueMax = valueMax;
	}

	public void setValueMin(int valueMin) {
		this.valueMin = valueMin;
	}

	public void setValueStep(int valueStep) {
		this.valueStep = valueStep;

	}

}
