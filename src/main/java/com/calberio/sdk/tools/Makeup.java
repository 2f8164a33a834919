/*
 * Collects text into one SpannableStringBuilder. Each append returns a PartialMakeup holding the
 * start and end offsets of that piece, and its style calls set spans on exactly that range.
 * Because the range is fixed, chained style calls keep styling the same piece until the next
 * append. apply copies the builder into a SpannableString.
 */
package com.calberio.sdk.tools;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: each style call applies to the piece appended just before it.
 */
public class Makeup {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public static Makeup create() {
        return new Makeup();
    }

    public PartialMakeup append(CharSequence text) {
        // The start is taken before appending, so a null text appends nothing and gives a piece
        // whose start equals its end.
        int start = builder.length();
        if (text != null) {
            builder.append(text);
        }
        return new PartialMakeup(start, builder.length());
    }

    public SpannableString apply() {
        return new SpannableString(builder);
    }

    /**
     * The last appended piece, which the style calls apply to.
     */
    public class PartialMakeup {
        private final int start;
        private final int end;

        PartialMakeup(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public PartialMakeup append(CharSequence text) {
            return Makeup.this.append(text);
        }

        public PartialMakeup bold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        public PartialMakeup color(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public PartialMakeup size(int size, boolean dip) {
            return span(new AbsoluteSizeSpan(size, dip));
        }

        public SpannableString apply() {
            return Makeup.this.apply();
        }

        private PartialMakeup span(Object what) {
            // Exclusive-exclusive spans do not grow when text is appended right after the piece,
            // so later pieces stay unstyled.
            builder.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }
    }
}
