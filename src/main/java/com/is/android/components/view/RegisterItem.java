/*
 * A vertical form field that inflates a label, a text input layout and an edit text, reads its
 * hint, input type, focusability and right drawable from XML attributes, and checks its content
 * according to the input type. Every text change goes through an internal watcher. That watcher
 * updates the label, forwards the event to an optional external watcher, and once the text is
 * non-empty turns on error display and calls isValid. isValid picks the email, phone, password,
 * date or required-field check from the stored inputType. Each check may set or clear the error on
 * the input layout, and the shared displayError flag decides whether most of those messages are
 * shown.
 */
package com.is.android.components.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.calberio.log.Timber;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.domain.network.NetworkIds;
import com.is.android.tools.FormTools;
import com.is.android.tools.date.DateTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

public class RegisterItem extends LinearLayout {
	public EditText editText;
	TextView label;
	TextInputLayout inputLayout;
	public Context context;
	TextWatcher watcher;
	/**
	 * Holds the last type from the attribute or setInputType; isValid and isOfType compare against
	 * this value, not the edit text's current type.
	 */
	int inputType;
	String hint;
	int errorMessage;
	/**
	 * Starts false so checks stay silent until the user types or a caller enables it; only
	 * setDisplayError turns it back off.
	 */
	boolean displayError;

	public RegisterItem(Context context) {
		this(context, null);
	}

	public RegisterItem(final Context context, AttributeSet attrs) {
		super(context, attrs);
		// Must be assigned before getLayout, which inflates using this field.
		this.context = context;
		this.displayError = false;

		setOrientation(VERTICAL);
		TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RegistrationItem, 0, 0);
		View v = getLayout();
		label = v.findViewById(R.id.label);
		// inflate with this as root returns this container, so v.getId() is the RegisterItem's own
		// id; adding it to each child id gives several instances on one screen distinct child ids
		// and keeps their saved view state apart, and the lookups by R.id must happen before the
		// renaming.
		label.setId(Math.abs(label.getId() + v.getId()));
		editText = v.findViewById(R.id.editText);
		editText.setId(Math.abs(editText.getId() + v.getId()));
		inputLayout = v.findViewById(R.id.layout);
		inputLayout.setId(Math.abs(inputLayout.getId() + v.getId()));
		// The separate label view shows the hint text, so the layout's own hint and error space
		// start disabled.
		inputLayout.setHintEnabled(false);
		inputLayout.setErrorEnabled(false);

		try {
			hint = array.getString(R.styleable.RegistrationItem_android_hint);
			if (hint == null) hint = "";
			label.setText(hint.toUpperCase());
			editText.setHint(hint);
			// Defaults to TYPE_NULL when the attribute is absent, and isValid sends that type to
			// date validation.
			inputType = array.getInt(R.styleable.RegistrationItem_android_inputType, InputType.TYPE_NULL);
			editText.setInputType(inputType);
			boolean focus = array.getBoolean(R.styleable.RegistrationItem_android_focusableInTouchMode, true);
			editText.setFocusable(focus);

			Drawable drawableRight = array.getDrawable(R.styleable.RegistrationItem_android_drawableRight);
			editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
		} finally {
			array.recycle();
		}

		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				if (watcher != null) {
					watcher.beforeTextChanged(s, start, count, after);
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Runs before the external watcher so the label already reflects the new text.
				setHintAppearance();

				if (watcher != null) {
					watcher.onTextChanged(s, start, before, count);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (watcher != null) {
					watcher.afterTextChanged(s);
				}

				// After the first non-empty text, errors stay enabled and the content is
				// revalidated on each edit; clearing the text later does not reset displayError.
				if (!s.toString().isEmpty()) {
					displayError = true;
					isValid();
				}
			}
		});

		editText.setOnFocusChangeListener(new FocusChangedHandler());
	}

	public class FocusChangedHandler implements View.OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// The label shows while the field is focused or non-empty and hides only when focus
			// leaves an empty field; setHintAppearance on each edit can still hide it while
			// focused.
			if ((v instanceof EditText) && editText.equals(v)) {
				if (hasFocus) {
					label.setVisibility(VISIBLE);
				} else if (editText.getText().length() > 0) {
					label.setVisibility(VISIBLE);
				} else {
					label.setVisibility(GONE);
				}
			}
		}
	}

	public void setErrorMessage(int message) {
		this.errorMessage = message;
	}

	public void setDisplayError(boolean value) {
		this.displayError = value;
	}

	public int getInputType() {
		return inputType;
	}

	public String getText() {
		return editText.getText().toString();
	}

	public View getLayout() {
		return inflate(context, R.layout.registration_item, this);
	}

	public void setText(String value) {
		editText.setText(value);
		setHintAppearance();
	}

	public void setHint(int hint) {
		editText.setHint(hint);
		label.setText(getContext().getString(hint).toUpperCase());
	}

	public void setText(int value) {
		editText.setText(value);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		editText.setEnabled(enabled);
	}

	public void setInputType(int i) {
		inputType = i;
		editText.setInputType(i);
	}

	public boolean isOfType(int i) {
		return (i == inputType);
	}

	public void setWatcher(TextWatcher watcher) {
		this.watcher = watcher;
	}

	public void setHintAppearance() {
		// Visibility depends only on text length, not on focus.
		if (getText().length() > 0) {
			label.setVisibility(VISIBLE);
		} else {
			label.setVisibility(GONE);
		}
	}

	public boolean isDate() {
		// True only for the exact combined flag value; the class or variation alone returns false
		// here, although isValid treats those as dates too.
		return (editText.getInputType() == (InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE));
	}

	public void manageDateTime(final Fragment fragment) {
		// The date is computed once, when this method runs, as today minus the configured minimum
		// age, and every later click reuses it.
		final int age_min = getResources().getInteger(R.integer.age_registration_allowed);
		Calendar defaultSelectedDate = Calendar.getInstance();
		defaultSelectedDate.add(Calendar.YEAR, -age_min);
		final Date defaultSelectedCalendar = defaultSelectedDate.getTime();

		editText.setClickable(true);
		editText.setOnClickListener(view -> {
			// Each click first shows the age rule as a toast, then opens the picker.
			Toast.makeText(context, context.getString(com.calberio.core.R.string.birthday_age_error, age_min), Toast.LENGTH_SHORT).show();
			DateTools.showDatePicker(fragment, defaultSelectedCalendar, null, defaultSelectedCalendar);
		});
	}

	public boolean isValideDate() {
		final int age_min = getResources().getInteger(R.integer.age_registration_allowed);

		// isEmpty also sets or clears the required-field error.
		if (isEmpty()) {
			return false;
		}

		String value = editText.getText().toString();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
		// Non-lenient parsing rejects impossible dates such as 31-02-2000 instead of rolling them
		// into March.
		simpleDateFormat.setLenient(false);
		try {
			Date date = simpleDateFormat.parse(value);
			final int age = DateTools.getDiffYears(date, new Date());
			// For example, with a minimum of 18, a date giving a difference of 17 years fails, and
			// the over-age message appears only when errors are on.
			boolean valid = age >= age_min;
			if (displayError) {
				inputLayout.setErrorEnabled(!valid);
				inputLayout.setError(valid ? null : getResources().getString(com.calberio.core.R.string.user_must_be_over, age_min));
			}
			return valid;
		} catch (ParseException e) {
			Timber.d(e);
		}

		// Reached only when parsing fails.
		if (displayError) {
			inputLayout.setError(context.getString(com.calberio.core.R.string.error_format_date));
		}
		return false;
	}

	public boolean isValidPhone() {
		if (isEmpty()) {
			return false;
		}

		final String phone = editText.getText().toString().trim();
		final boolean isValid = FormTools.isPhoneValid(phone);

		// The error is cleared when the number is valid or errors are hidden, so a hidden state
		// never keeps an old message.
		inputLayout.setError(isValid || !displayError ? null : context.getString(com.calberio.core.R.string.error_invalid_number_phone));
		return isValid;
	}

	public boolean isValidEmail() {
		if (isEmpty()) {
			return false;
		}

		final String email = editText.getText().toString().trim();
		final boolean isValid = FormTools.isEmailValid(email);

		inputLayout.setError(isValid || !displayError ? null : context.getString(com.calberio.core.R.string.error_invalid_email));
		return isValid;
	}

	public boolean isValidEmailOrPhone() {
		if (isEmpty()) {
			return false;
		}

		final String value = editText.getText().toString().trim();
		final boolean isEmail = FormTools.isEmailValid(value);
		// The phone check runs only when the value is not a valid email.
		final boolean isValid = isEmail || FormTools.isPhoneValid(value);

		inputLayout.setError(isValid || !displayError ? null : context.getString(com.calberio.core.R.string.error_invalid_phone_email));
		return isValid;
	}

	public boolean isPasswordValid() {
		String PASSWORD_REGEX = Parameters.getPasswordRegex(context);
		int PASSWORD_MIN_LENGTH = context.getResources().getInteger(R.integer.password_length);
		boolean isPasswordValid;
		Pattern pattern = null;

		// A configured non-empty regex replaces the length rule; with no regex and a minimum of 8,
		// for example, 'secret' (6 characters) fails.
		if (PASSWORD_REGEX != null && !PASSWORD_REGEX.isEmpty()) {
			pattern = Pattern.compile(PASSWORD_REGEX);
			isPasswordValid = !TextUtils.isEmpty(getText()) && pattern.matcher(getText()).matches();
		} else {
			isPasswordValid = getText().length() >= PASSWORD_MIN_LENGTH;
		}

		if (isPasswordValid) {
			inputLayout.setErrorEnabled(false);
			return true;
		} else {
			// This message is set whatever displayError holds.
			inputLayout.setError(context.getString(com.calberio.core.R.string.signup_password_min_char_error, PASSWORD_MIN_LENGTH));
			return false;
		}
	}

	public boolean isPasswordConfirmationValid(RegisterItem otherPassword) {
		// Compares this field with the other one, and puts any mismatch error on the other field's
		// layout.
		if (!getText().equals(otherPassword.getText())) {
			otherPassword.inputLayout.setError(context.getString(com.calberio.core.R.string.signup_password_confirm_different));
			return false;
		}
		otherPassword.inputLayout.setErrorEnabled(false);
		return true;
	}

	public boolean isEmpty() {
		boolean isEmpty = TextUtils.isEmpty(editText.getText());

		// An empty field with errors on gets a message built from the hint; any other case clears
		// the existing error, so the typed checks start from a clean layout.
		if (isEmpty && displayError) {
			errorMessage = com.calberio.core.R.string.error_field_required_format;
			inputLayout.setError(context.getString(errorMessage, editText.getHint()));
		} else {
			inputLayout.setError(null);
		}

		return isEmpty;
	}

	public boolean isValid() {
		// Cases match exact flag combinations: the class-qualified email type accepts either an
		// email or a phone number, while the bare email variation checks email only and always
		// passes when NetworkIds.isGiro() is true.
		switch (inputType) {
			case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
				return isValidEmailOrPhone();
			case InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
				return NetworkIds.isGiro() ? true : isValidEmail();
			case InputType.TYPE_CLASS_PHONE:
				// Empty or whitespace-only text fails here without calling isEmpty, so no
				// required-field message is set.
				if (editText.getText().toString().trim().isEmpty()) {
					return false;
				} else {
					return isValidPhone();
				}
			case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD:
				return isPasswordValid();
			// No input type, and the date class or variation alone or combined, are all checked as
			// dd-MM-yyyy birth dates.
			case InputType.TYPE_NULL:  // fallthrough
			case InputType.TYPE_DATETIME_VARIATION_DATE:  // fallthrough
			case InputType.TYPE_CLASS_DATETIME:  // fallthrough
			case InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE:
				return isValideDate();
			// Any other type only has to be non-empty.
			default:
				return !isEmpty();
		}
	}

	public void observe(OnClickListener onClickListener) {
		// Replaces any click listener set by manageDateTime, since the edit text holds a single
		// one.
		editText.setClickable(true);
		editText.setOnClickListener(onClickListener);
	}

	public void showError(String error) {
		// Passing null clears the error and collapses its area.
		inputLayout.setErrorEnabled(error != null);
		inputLayout.setError(error);
	}
}
