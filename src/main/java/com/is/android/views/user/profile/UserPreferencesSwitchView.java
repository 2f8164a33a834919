/*
 * Compound view for one preference row: an icon, a label and a switch, with the on and off texts
 * and icons taken from XML attributes. The constructor reads those attributes, inflates the row
 * and calls initComponent. initComponent wires the switch back to setState, so toggling the switch
 * or calling setState directly keeps icon, label and switch in step.
 */
package com.is.android.views.user.profile;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.is.android.R;

@Deprecated
public class UserPreferencesSwitchView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {

    private ImageView mImageView;
    private TextView mTextView;
    private SwitchCompat mSwitch;

    private String mTextOn;
    private String mTextOff;
    private Drawable mImgOn;
    private Drawable mImgOff;

    private Boolean mEditable;
    private Boolean state;

    public UserPreferencesSwitchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Unset attributes give null texts and drawables; editable defaults to true and state to
        // false. The TypedArray is recycled in finally even if reading fails.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.SwitchPreferenceView, 0, 0);
        try {
            mTextOn = typedArray.getString(R.styleable.SwitchPreferenceView_text_on);
            mTextOff = typedArray.getString(R.styleable.SwitchPreferenceView_text_off);
            mImgOff = typedArray.getDrawable(R.styleable.SwitchPreferenceView_img_off);
            mImgOn = typedArray.getDrawable(R.styleable.SwitchPreferenceView_img_on);
            mEditable = typedArray.getBoolean(R.styleable.SwitchPreferenceView_editable, true);
            state = typedArray.getBoolean(R.styleable.SwitchPreferenceView_state, false);
        } finally {
            typedArray.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.user_preferences_switch_view, this, true);
        initComponent();
    }

    private void initComponent() {
        mImageView = (ImageView)findViewById(R.id.ic_preference);
        mTextView = (TextView)findViewById(R.id.txt_preference);
        mSwitch = (SwitchCompat)findViewById(R.id.switch_preference);

        // A non-editable row removes the switch from layout with GONE.
        if (!mEditable) {
            mSwitch.setVisibility(View.GONE);
        }


        // The listener is attached before setState, so the initial state goes through the same
        // path. setChecked with an unchanged value does not call the listener again, which stops
        // the switch-to-setState round trip after one pass.
        mSwitch.setOnCheckedChangeListener(this);
        setState(state);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setState(isChecked);
    }

    /**
     * Must not be given null, because the Boolean is unboxed. Hiding here uses INVISIBLE, so the
     * switch keeps its space, unlike the GONE used at construction.
     */
    public void setEditable(Boolean editable) {
        mEditable = editable;
        if (mEditable) {
            mSwitch.setVisibility(View.VISIBLE);
        } else {
            mSwitch.setVisibility(View.INVISIBLE);
        }
    }

    public void setState(boolean state) {
        this.state = state;
        if (state) {
            mImageView.setBackground(mImgOn);
            mTextView.setText(mTextOn);
            mSwitch.setChecked(true);
        } else {
            mImageView.setBackground(mImgOff);
            mTextView.setText(mTextOff);
            mSwitch.setChecked(false);
        }
    }
}
