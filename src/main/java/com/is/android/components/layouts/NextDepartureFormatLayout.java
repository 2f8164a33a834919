/*
 * Hosts one button that toggles the next-departure display between minutes and clock time. The
 * owner calls initView to set the listener and the starting mode, which also sets the icon. Each
 * click flips the mode, refreshes the icon and content description, then notifies the listener
 * with the new mode.
 */
package com.is.android.components.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public class NextDepartureFormatLayout extends LinearLayout {

	private MaterialButton formatButton;
	/**
	 * False until initView sets it, so a click before initView toggles from false to true.
	 */
	private boolean displayInMinutes;
	private NextDepartureFormatCallback listener;

	public NextDepartureFormatLayout(Context context) {
		super(context);
		init(context);
	}

	public NextDepartureFormatLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public NextDepartureFormatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		inflate(context, R.layout.next_departure_format_layout, this);
		formatButton = findViewById(R.id.next_departure_format_button);
		formatButton.setOnClickListener(this::onFormatButtonClick);
	}

	/**
	 * The button is updated before the listener runs, so the callback sees it already matching the
	 * new mode.
	 */
	private void onFormatButtonClick(View v) {
		displayInMinutes = !displayInMinutes;
		updateFormat();
		if (listener != null) {
			listener.onChangeFormatClicked(displayInMinutes);
		}
	}

	/**
	 * Sets the icon and the content description together from the current mode, so the two always
	 * stay in step.
	 */
	private void updateFormat() {
		final Context ctx = formatButton.getContext();
		if (displayInMinutes) {
			formatButton.setIcon(ContextCompat.getDrawable(ctx, R.drawable.ic_hourglass_empty_white_24dp));
			formatButton.setContentDescription(getResources().getString(com.calberio.core.R.string.show_hours_button));
		} else {
			formatButton.setIcon(ContextCompat.getDrawable(ctx, R.drawable.ic_schedule_black_24dp));
			formatButton.setContentDescription(getResources().getString(com.calberio.core.R.string.show_time_button));
		}
	}

	/**
	 * Does not notify the listener; only clicks do.
	 */
	public void initView(NextDepartureFormatCallback listener, boolean displayInMinutes) {
		this.listener = listener;
		this.displayInMinutes = displayInMinutes;
		updateFormat();
	}

	public interface NextDepartureFormatCallback {
		void onChangeFormatClicked(boolean displayInMinutes);
	}
}
