/*
 * A SimpleDateFormat whose pattern is either passed in directly or read from string resources by
 * one of two int codes; setDateFormat(Context, int) picks the resource and can be called again to
 * switch the pattern.
 */
package com.is.android.tools.date;

import android.content.Context;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;

public class DateFormat extends SimpleDateFormat {

	@IntDef({
		ISO8601,
		YMD
	})

	@Retention(RetentionPolicy.SOURCE)
	public @interface IDateFormat{}

	public DateFormat(String template) {
		super(template);
	}

	public static DateFormat newInstance(Context context, @IDateFormat int format) {
		return new DateFormat(context, format);
	}

	public void setDateFormat(String dateFormat) {
		applyPattern(dateFormat);
	}

	public static final int ISO8601 = 0;

	public static final int YMD = 1;

	public DateFormat(Context context, @IDateFormat int ID) {
		super();
		setDateFormat(context, ID);
	}

	public void setDateFormat(Context context, @IDateFormat int ID) {
		// Any code other than YMD, including ISO8601 or an unlisted value, falls back to the ISO
		// 8601 resource pattern.
		if (ID == YMD) {
			applyPattern(context.getString(com.calberio.core.R.string.date_format_ymd));
		} else {
			applyPattern(context.getString(com.calberio.core.R.string.date_format_iso8601));
		}
	}


}
