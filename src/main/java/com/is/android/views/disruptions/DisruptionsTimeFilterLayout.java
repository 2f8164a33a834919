/*
 * Offers current, future and Twitter filters as a toggle group in which one button must stay
 * checked. The last checked id is kept and restored whenever a change leaves nothing checked; it
 * starts on the current button. Callers pick current or future, enable or hide buttons, and read
 * which button is checked.
 */
package com.is.android.views.disruptions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.is.android.R;

public class DisruptionsTimeFilterLayout extends MaterialButtonToggleGroup {

    MaterialButton currentRadioButton;
    MaterialButton futureRadioButton;
    MaterialButton twitterRadioButton;
    /**
     * Package-private, so ToggleCheckedListener in the same package can read and update it.
     */
    int lastCheckedButtonId;

    public DisruptionsTimeFilterLayout(Context context) {
        super(context);
        initLayout();
    }

    public DisruptionsTimeFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        inflate(getContext(), R.layout.disruptions_time_filter_layout, this);
        currentRadioButton = findViewById(R.id.time_filter_current_radio_button);
        futureRadioButton = findViewById(R.id.time_filter_future_radio_button);
        twitterRadioButton = findViewById(R.id.time_filter_twitter_radio_button);
        lastCheckedButtonId = currentRadioButton.getId();
        addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                // Unchecking the only checked button leaves NO_ID, so the last button is checked
                // again. For example, unchecking future with nothing else checked re-checks
                // future.
                if (group.getCheckedButtonId() == View.NO_ID) {
                    group.check(lastCheckedButtonId);
                } else {
                    lastCheckedButtonId = group.getCheckedButtonId();
                }
            }
        });
    }

    public void checkItem(boolean current) {
        // Twitter can't be chosen through this method: false means future.
        MaterialButton button = current ? currentRadioButton : futureRadioButton;
        check(button.getId());
    }

    public void enableItems(boolean current, boolean future, boolean twitter) {
        currentRadioButton.setEnabled(current);
        futureRadioButton.setEnabled(future);
        // The Twitter button is hidden rather than disabled, while the other two are only
        // disabled.
        twitterRadioButton.setVisibility(twitter ? VISIBLE : GONE);
    }

    public boolean isCurrentChecked() {
        return currentRadioButton.isChecked();
    }

    public boolean isFutureChecked() {
        return futureRadioButton.isChecked();
    }

    public boolean isTwitterChecked() {
        return twitterRadioButton.isChecked();
    }

    /**
     * Only the three buttons change visibility; the group itself stays visible.
     */
    public void setVisible(boolean visible) {
        currentRadioButton.setVisibility(visible ? VISIBLE : GONE);
        futureRadioButton.setVisibility(visible ? VISIBLE : GONE);
        twitterRadioButton.setVisibility(visible ? VISIBLE : GONE);
    }
}
